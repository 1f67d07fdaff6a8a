/*
 * Shows the details of one ride record, selected by the order number passed in the intent, and
 * lets the user pay for an unfinished ride. initData reads the "type" and "orderNo" extras and
 * sets up the status row. It then asks the presenter for the ride detail and for an ad. The
 * presenter's replies arrive in handleMessage, keyed by the value of what: 0 fills the fields
 * through setData, 1 starts an Alipay payment with the returned sign, and 2 shows the ad. The
 * payment runs on a background thread, and its result returns to the main thread through mHandler,
 * which closes the page on success.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.StringUtils;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdRodeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AuthResult;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PayResult;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignValueBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.ItineraryDetailsPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.LinkUrlActivity;
import com.evvatec.mvpart.xinjiang_subway.tools.AdApiHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 行程详情页面
 */
public class ItineraryDetailsActivity extends FloatingBaseActivity<ItineraryDetailsPresenter> implements IView,
        View.OnClickListener {

    /**
     * Message.what codes used only between the payment thread and mHandler; they are separate from
     * the what codes of the presenter messages read in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * These view fields are package-private so that ItineraryDetailsActivity_ViewBinding can
     * assign them, and its unbind sets them back to null.
     */
    ImageView title_back_img;
    TextView title_center_text;
    TextView itinerary_details_pay_tv;
    TextView itinerary_details_status_tv;
    TextView itinerary_details_money_tv;
    TextView itinerary_details_start_station_tv;
    TextView itinerary_details_start_time_tv;
    TextView itinerary_details_end_station_tv;
    TextView itinerary_details_end_time_tv;
    TextView itinerary_details_pay_type_tv;
    TextView itinerary_details_time_tv;
    TextView itinerary_details_order_no_tv;
    LinearLayout itinerary_details_time_piece_ll;
    TextView itinerary_details_time_piece_tv;
    ImageView itinerary_details_ad_iv;

    private String type = "";  //0 已完成；1、2 未完成，2 为超时订单
    /**
     * Both type and orderNo are replaced from intent extras in initData, so these empty defaults
     * only hold before then; orderNo is sent with every detail and payment request.
     */
    private String orderNo = "";

    /**
     * rodeBean is set by handleMessage case 0 and read by setData. adRodeBean stays null until an
     * ad reply with at least one item arrives, and onClick ignores ad taps while it is null.
     */
    private RodeBean rodeBean;
    private AdRodeBean adRodeBean;
    private ViewTreeObserver vto;
    private int bannerWidth = 0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_itinerary_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The caller must supply "type": the switch and the type.equals calls below dereference
        // it.
        type = getIntent().getStringExtra("type");
        orderNo = getIntent().getStringExtra("orderNo");

        title_center_text.setText("记录详情");
        title_back_img.setVisibility(View.VISIBLE);

        // "0" hides the pay button and shows the grey completed text, while "1" and "2" show the
        // button with blue text. Any other value leaves both views as the layout defines them.
        switch (type) {
            case "0":
                itinerary_details_pay_tv.setVisibility(View.GONE);
                itinerary_details_status_tv.setText("已完成");
                itinerary_details_status_tv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                break;
            case "1":
            case "2":
                itinerary_details_pay_tv.setVisibility(View.VISIBLE);
                itinerary_details_status_tv.setText("未完成");
                itinerary_details_status_tv.setTextColor(ContextCompat.getColor(this, R.color.color_3686ff));
                break;
        }

        // Posts the string "journey" under the tag "journey" on the default EventBus each time
        // this page opens, which notifies subscribers of that tag.
        EventBus.getDefault().post("journey", "journey");

        itinerary_details_ad_iv.setVisibility(View.GONE);     //进页面默认将广告隐藏等广告请求回来再显示
        // Type "2" uses the overtime detail request and every other type uses the normal one;
        // handleMessage reads either reply as a RodeBean under what 0.
        if (type.equals("2")) {
            mPresenter.overTimeRodeDetail(me.jessyan.art.mvp.Message.obtain(this, "msg"), orderNo);
        } else {
            mPresenter.rodeDetail(me.jessyan.art.mvp.Message.obtain(this, "msg"), orderNo);
        }

        // The ad request runs alongside the detail request, so the two replies may reach
        // handleMessage in either order.
        mPresenter.adRode(me.jessyan.art.mvp.Message.obtain(this, "msg"));

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        itinerary_details_pay_tv.setOnClickListener(this);
        itinerary_details_ad_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.itinerary_details_ad_iv) {
            if (adRodeBean != null){
                // For category "4" the ad's url is used as the mini program id and
                // smallProgramLink as the page path. The empty id argument means toMiniProgram
                // reports no ad click. Other categories open the url in LinkUrlActivity.
                if (adRodeBean.getCategory().equals("4")){
                    toMiniProgram(adRodeBean.getUrl(),adRodeBean.getSmallProgramLink(),"");
                }else {
                    startActivity(new Intent(this, LinkUrlActivity.class)
                            .putExtra("title", adRodeBean.getTitle())
                            .putExtra("link_url", adRodeBean.getUrl()));
                }
            }
        } else if (id == R.id.itinerary_details_pay_tv) {
            // Type "2" pays the overtime fee and other types pay the route. A reply under what 1
            // carries the signed order string that aliPay hands to the payment SDK.
            if (type.equals("2")) {
                mPresenter.overtimeFeePay(me.jessyan.art.mvp.Message.obtain(this, "msg"), orderNo);
            } else {
                mPresenter.routePay(me.jessyan.art.mvp.Message.obtain(this, "msg"), orderNo);
            }
        } else if (id == R.id.title_back_img) {
            finish();
        }
    }

    /**
     * Requires rodeBean to be set. The amount shows payMoney, or timepiece when payMoney is empty,
     * followed by "元". Payment type "3" replaces it with the one-deduction text. Example: payMoney
     * "" and timepiece "2.5" give "2.5元", but with payType "3" the text becomes "扣费1次".
     */
    private void setData(){
        if (TextUtils.isEmpty(rodeBean.getPayMoney())){
            itinerary_details_money_tv.setText(rodeBean.getTimepiece()+"元");
        }else {
            itinerary_details_money_tv.setText(rodeBean.getPayMoney()+"元");
        }

        if (rodeBean.getPayType() != null && rodeBean.getPayType().equals("3")){
            itinerary_details_money_tv.setText("扣费1次");
        }else {
            if (TextUtils.isEmpty(rodeBean.getPayMoney())){
                itinerary_details_money_tv.setText(rodeBean.getTimepiece()+"元");
            }else {
                itinerary_details_money_tv.setText(rodeBean.getPayMoney()+"元");
            }
        }
        itinerary_details_start_station_tv.setText("进站：" + rodeBean.getStartStand());
        itinerary_details_start_time_tv.setText(rodeBean.getInboundTime());
        itinerary_details_end_station_tv.setText("出站：" + rodeBean.getEndStand());
        itinerary_details_end_time_tv.setText(rodeBean.getOutboundTime());
        itinerary_details_time_tv.setText(rodeBean.getCreateTime());
        itinerary_details_order_no_tv.setText(rodeBean.getOrderNo());

        // The time-piece row is shown only for a non-null, non-empty timepiece, whose value is
        // formatted by StringUtils.floadFormatStrTwoPoint before "元" is added.
        if (rodeBean.getTimepiece() != null && !rodeBean.getTimepiece().equals("")) {
            itinerary_details_time_piece_ll.setVisibility(View.VISIBLE);
            itinerary_details_time_piece_tv.setText(StringUtils.floadFormatStrTwoPoint(rodeBean.getTimepiece())+"元");
        } else {
            itinerary_details_time_piece_ll.setVisibility(View.GONE);
        }

        // An empty or null payType shows the unpaid label. Values other than "0", "1" and "3"
        // leave the label as it was.
        if (!TextUtils.isEmpty(rodeBean.getPayType())) {
            switch (rodeBean.getPayType()) {
                case "0":   //未支付
                    itinerary_details_pay_type_tv.setText("未支付");
                    break;
                case "1":   //支付宝支付
                    itinerary_details_pay_type_tv.setText("支付宝支付");
                    break;
                case "3":   //电子卡支付
                    itinerary_details_pay_type_tv.setText("电子卡支付");
                    break;
            }
        } else {
            itinerary_details_pay_type_tv.setText("未支付");
        }
    }

    @Override
    public ItineraryDetailsPresenter obtainPresenter() {
        return new ItineraryDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Dispatches presenter replies by what: 0 carries a RodeBean, 1 a SignValueBean, and 2 a list
     * of ads. Other codes are ignored.
     */
    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                rodeBean = (RodeBean) message.obj;
                setData();
                break;
            case 1:
                SignValueBean signValueBean = (SignValueBean) message.obj;
                aliPay(signValueBean.getValue());
                break;
            case 2:
                // Only the first ad in the list is used. A null or empty list leaves the ad
                // hidden, as initData set it, and adRodeBean stays null.
                List list = (List) message.obj;
                if (list != null && list.size() != 0) {
                    adRodeBean = (AdRodeBean) list.get(0);
                    // Status "1" shows the ad and loads its image with Glide. Any other status
                    // keeps it hidden, but a tap is still ignored only while adRodeBean is null.
                    if (adRodeBean.getStatus().equals("1")) {
                        itinerary_details_ad_iv.setVisibility(View.VISIBLE);
                        Glide.with(ItineraryDetailsActivity.this).load(adRodeBean.getImagePath()).into(itinerary_details_ad_iv);
                    } else {
                        itinerary_details_ad_iv.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * PayTask.payV2 blocks until the user finishes the payment screen, so it runs on its own
     * thread. The result map is handed to mHandler with SDK_PAY_FLAG so that toasts and finish()
     * run on the main thread.
     */
    private void aliPay(String sign) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(ItineraryDetailsActivity.this);
            Map<String, String> result = alipay.payV2(sign, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the raw result map from payV2, and its status string alone
                    // decides success. On success the page is closed, and on any other status it
                    // stays open so the user can pay again.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ArtUtils.makeText(ItineraryDetailsActivity.this, "支付成功");
                        finish();
                    } else {
                        ArtUtils.makeText(ItineraryDetailsActivity.this, "支付失败");
                    }
                    break;
                }
                // Builds an AuthResult from the map and shows a toast that includes the auth code
                // in both the success and failure cases.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(ItineraryDetailsActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ItineraryDetailsActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Builds a launch request for the release build of the mini program. The path is set only when
     * it is non-empty, and the ad click is reported to AdApiHelper only when id is non-empty.
     */
    private void toMiniProgram(String userName,String path,String id){
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        if (!TextUtils.isEmpty(path)){
            req.path = path;       // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // 可选打开 开发版，体验版和正式版
        api.sendReq(req);

        if (!TextUtils.isEmpty(id)){
            AdApiHelper.adClick(this,id);
        }
    }

}
