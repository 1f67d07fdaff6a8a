/*
 * Shows an unpaid ticket order and lets the user pay for it through Alipay or the CCB payment SDK,
 * or cancel it. initData reads the order number from the Intent and asks OrderNoPayPresenter for
 * the order detail and the enabled payment methods. The presenter answers through handleMessage,
 * where the what code picks the branch: 0 fills the views and starts a one-second countdown, 3
 * shows the payment options, 1 and 4 carry signed data for Alipay or CCB, and 2 confirms a
 * cancellation. Each payment success, cancellation or countdown end posts the TicketUpData event,
 * and success or cancellation also closes the screen.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.tu.loadingdialog.LoadingDailog;
import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CcbPayPlatform;
import com.ccb.ccbnetpay.platform.Platform;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.TimeUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AuthResult;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CcbPayBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PayResult;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PaySelectBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RecordDetailBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignValueBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.OrderNoPayPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.UserAgreementActivity;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;
import com.evvatec.mvpart.xinjiang_subway.util.EscapeUtils;
import com.evvatec.mvpart.xinjiang_subway.util.MD5Util;

import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Views are bound by ButterKnife from the layout returned by initView; the presenter reports back
 * through handleMessage and showMessage, and every clickable view routes through onClick.
 */
public class OrderNoPayActivity extends FloatingBaseActivity<OrderNoPayPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.order_no_pay_type_tv)
    TextView order_no_pay_type_tv;
    @BindView(R.id.order_no_pay_ticket_tv)
    TextView order_no_pay_ticket_tv;
    @BindView(R.id.order_no_pay_Period_ll)
    LinearLayout order_no_pay_Period_ll;
    @BindView(R.id.order_no_pay_Period_tv)
    TextView order_no_pay_Period_tv;
    @BindView(R.id.order_no_pay_price_tv)
    TextView order_no_pay_price_tv;
    @BindView(R.id.order_no_pay_cost_tv)
    TextView order_no_pay_cost_tv;
    @BindView(R.id.order_no_pay_remaining_time_tv)
    TextView order_no_pay_remaining_time_tv;
    @BindView(R.id.order_no_pay_pay_type_tv)
    TextView order_no_pay_pay_type_tv;
    @BindView(R.id.order_no_pay_ticketing_instructions_check)
    CheckBox order_no_pay_ticketing_instructions_check;
    @BindView(R.id.order_no_pay_ticketing_instructions_tv)
    TextView order_no_pay_ticketing_instructions_tv;
    @BindView(R.id.order_no_pay_order_cancel_tv)
    TextView order_no_pay_order_cancel_tv;
    @BindView(R.id.order_no_pay_order_pay_tv)
    TextView order_no_pay_order_pay_tv;
    @BindView(R.id.order_no_pay_alipay_rb)
    RadioButton order_no_pay_alipay_rb;
    @BindView(R.id.order_no_pay_ccb_rb)
    RadioButton order_no_pay_ccb_rb;
    @BindView(R.id.order_no_pay_pay_type_rg)
    RadioGroup order_no_pay_pay_type_rg;

    /**
     * Progress dialog shown only before the cancel request; handleMessage, showMessage or a
     * loadCancel event dismisses it, whichever comes first.
     */
    private LoadingDailog loading;
    /**
     * Sent with every presenter request; getStringExtra gives null if the starting Intent had no
     * orderNo extra.
     */
    private String orderNo;
    /**
     * Set only by handleMessage case 0, and setData reads it, so setData must not run before that
     * message arrives.
     */
    private RecordDetailBean recordDetail;
    /**
     * Rebuilt on each showCancelDialog call, so the button listeners there always dismiss the most
     * recent dialog.
     */
    AlertDialog dialog;
    /**
     * Seconds left to pay, counted down by runnable; it stays 0 until setData copies the server
     * value in.
     */
    private long remainingTime = 0;

    //建行参数
    private String MERCHANTID = "必填";
    /**
     * MERCHANTID, POSID, BRANCHID and PUB are overwritten in ccbPay from the CcbPayBean before any
     * request string is built.
     */
    private String POSID = "必填";
    private String BRANCHID = "必填";
    /**
     * CURCODE, TXCODE, REMARK1, REMARK2, TYPE, GATEWAY, CLIENTIP, REGINFO and REFERER go into both
     * CCB strings as they are, whatever their value.
     */
    private String CURCODE = "01";
    private String TXCODE = "520100";
    private String REMARK1 = "";
    private String REMARK2 = "";
    private String TYPE = "1";
    private String PUB = "必填";
    private String GATEWAY = "";
    private String CLIENTIP = "";
    private String REGINFO = "";
    private String REFERER = "";
    //非必填
    private String INSTALLNUM = ""; //分期
    /**
     * These optional fields, like INSTALLNUM above, are appended only when non-empty; as declared,
     * only THIRDAPPINFO has a value, so it is the one optional field sent.
     */
    private String TIMEOUT = ""; //超时
    private String ISSINSCODE = ""; //银行编号
    private String SMERID = ""; //商户代码
    private String SMERNAME = ""; //商户名字
    private String SMERTYPEID = ""; //商户类型代码
    private String SMERTYPE = ""; //商户类型名称
    private String TRADECODE = ""; //交易代码
    private String TRADENAME = ""; //交易名称
    private String SMEPROTYPE = ""; //商品类型码
    private String PRONAME = ""; //商品名字
    private String FZINFO1 = ""; //辅助信息1
    private String THIRDAPPINFO = "comccbpayxinjiang_subway"; //app应用标识
    private static final String PUBLIC_KEY = "";
    /**
     * msg.what values for mHandler; aliPay sends SDK_PAY_FLAG, and SDK_AUTH_FLAG selects the
     * authorisation branch.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Built on the main thread without an explicit Looper, so it binds to the main looper;
     * aliPay's worker thread sends the SDK result here so the toasts and finish run on the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ArtUtils.makeText(OrderNoPayActivity.this, "支付成功");
                        // Subscribers to the TicketUpData tag learn that the order state changed
                        // before this screen closes.
                        EventBus.getDefault().post("TicketUpData", "TicketUpData");
                        finish();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ArtUtils.makeText(OrderNoPayActivity.this, "支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderNoPayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderNoPayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_no_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("orderNo");
        title_center_text.setText("订单详情");
        title_back_img.setVisibility(View.VISIBLE);
        // Both requests go out together and their replies arrive on their own as codes 0 and 3, so
        // the detail and the payment options can fill in either order.
        mPresenter.recordDetail(me.jessyan.art.mvp.Message.obtain(this, "msg"), orderNo);
        mPresenter.paySelect(me.jessyan.art.mvp.Message.obtain(this, "msg"));
        // Back can dismiss the dialog, but a touch outside it cannot.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false).create();

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        order_no_pay_ticketing_instructions_tv.setOnClickListener(this);
        order_no_pay_order_cancel_tv.setOnClickListener(this);
        order_no_pay_order_pay_tv.setOnClickListener(this);
    }

    private void setData() {
        // TopCategory 1 takes the multi-ride labels, ride count and validity period from
        // SystemManager by category; any other value is treated as a single-journey ticket and the
        // period row is hidden.
        if (recordDetail.getTopCategory() == 1) {//电子次票
            order_no_pay_type_tv.setText("电子次票");
            order_no_pay_ticket_tv.setText("电子次票(" + SystemManager.getCategory(recordDetail.getCategory()) + "次)");
            order_no_pay_Period_tv.setText(SystemManager.getPeriod(recordDetail.getCategory()));
            order_no_pay_Period_ll.setVisibility(View.VISIBLE);
        } else {//单程票
            order_no_pay_type_tv.setText("单程票");
            order_no_pay_ticket_tv.setText("单程票");
            order_no_pay_Period_ll.setVisibility(View.GONE);
        }
        // Amount is shown as the unit price and money as the order total, each appended raw after
        // the currency sign.
        order_no_pay_price_tv.setText("单价¥" + recordDetail.getAmount());
        order_no_pay_cost_tv.setText("¥" + recordDetail.getMoney());

        TimeUtil.getTime(recordDetail.getPayExpireTime(), "yyyy-MM-dd HH:mm:ss");//过期时间
        TimeUtil.getTime();//当前时间
        // Math.abs makes the countdown positive whatever the sign the server sends, e.g.
        // getSeconds() of -120 or 120 both give a 2 minute countdown.
        remainingTime = Math.abs(recordDetail.getSeconds());
        // post runs the first tick at once rather than after a one-second delay.
        handler.post(runnable);
    }

    /**
     * Main-thread Handler for the countdown only, kept apart from mHandler, which carries SDK
     * results.
     */
    Handler handler = new Handler();
    /**
     * Each tick lowers remainingTime and reschedules itself after 1000 ms; e.g. starting at 3 it
     * shows 2, 1, 0 on three ticks, then on the fourth it finds 0, posts TicketUpData and stops
     * rescheduling.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                if (remainingTime > 0) {
                    remainingTime--;
                    order_no_pay_remaining_time_tv.setText("剩余支付时间：" + TimeUtil.formatTimeS2(remainingTime));
                    handler.postDelayed(this, 1000);
                } else {
                    EventBus.getDefault().post("TicketUpData", "TicketUpData");
                }
            } else {
                // Once the activity is finishing the chain stops, and nulling runnable tells
                // onDestroy there is nothing left to remove.
                handler.removeCallbacks(runnable);
                runnable = null;
            }
        }
    };

    /**
     * Lets other components dismiss the loading dialog through an EventBus event tagged
     * loadCancel.
     */
    @Subscriber(tag = "loadCancel")
    public void loadCancel(String cancel) {
        if (loading != null)
            loading.cancel();
    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks stops a countdown tick from touching views after destruction;
        // runnable is null if the finishing branch already stopped it.
        if (runnable != null)
            handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public OrderNoPayPresenter obtainPresenter() {
        // The presenter takes the app component from this context.
        return new OrderNoPayPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Left empty: this screen shows and hides its own loading dialog directly instead of through
     * these hooks.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Presenter errors arrive here; the loading dialog is dismissed so the user is not left
        // waiting.
        ArtUtils.snackbarText(message);
        if (loading != null)
            loading.cancel();
    }

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        // Each presenter reply dismisses the loading dialog first, whatever its code.
        if (loading != null)
            loading.cancel();
        switch (message.what) {
            case 0:
                // Code 0 carries the order detail; storing it before setData is required because
                // setData reads the field.
                recordDetail = (RecordDetailBean) message.obj;
                setData();
                break;
            case 1:
                // Code 1 carries the signed Alipay order string, which is passed straight to the
                // SDK.
                SignValueBean signValueBean = (SignValueBean) message.obj;
                aliPay(signValueBean.getValue());
                break;
            case 2:
                // Code 2 means the cancel request succeeded, so other screens are notified and
                // this one closes.
                ArtUtils.makeText(this, "订单已取消");
                EventBus.getDefault().post("TicketUpData", "TicketUpData");
                finish();
                break;
            case 3:
                List<PaySelectBean> paySelectBean = (List<PaySelectBean>) message.obj;
                // Both options are hidden and unchecked first so only methods in the latest list
                // appear; an empty list leaves neither visible nor checked, and the pay button
                // then sends nothing.
                order_no_pay_alipay_rb.setVisibility(View.GONE);
                order_no_pay_ccb_rb.setVisibility(View.GONE);

                order_no_pay_alipay_rb.setChecked(false);
                order_no_pay_ccb_rb.setChecked(false);

                for (PaySelectBean bean : paySelectBean) {
                    // Type "1" maps to the Alipay button and "2" to the CCB button; is_default "1"
                    // pre-checks that button.
                    if (bean.getType().equals("1")) {
                        order_no_pay_alipay_rb.setVisibility(View.VISIBLE);
                        if (bean.getIs_default().equals("1"))
                            order_no_pay_alipay_rb.setChecked(true);
                    }
                    if (bean.getType().equals("2")) {
                        order_no_pay_ccb_rb.setVisibility(View.VISIBLE);
                        if (bean.getIs_default().equals("1"))
                            order_no_pay_ccb_rb.setChecked(true);
                    }
                }
                break;
            case 4:
                // Code 4 carries the merchant and order fields needed to build the CCB request.
                CcbPayBean ccbPayBean = (CcbPayBean) message.obj;
                ccbPay(ccbPayBean);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.order_no_pay_ticketing_instructions_tv://购票须知
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("title", "购票须知").putExtra("key", "rule").putExtra("type", "ticketRule"));
                break;
            case R.id.order_no_pay_order_cancel_tv:
                showCancelDialog();
                break;
            case R.id.order_no_pay_order_pay_tv:
                // Paying is blocked until the ticketing-rules box is checked.
                if (!order_no_pay_ticketing_instructions_check.isChecked()) {
                    ArtUtils.makeText(this, "请阅读并确认购票须知");
                    return;
                }
                // CCB is tested first, so it wins if both buttons report checked; with neither
                // checked the click does nothing.
                if (order_no_pay_ccb_rb.isChecked()) {
                    mPresenter.ccbReTicket(me.jessyan.art.mvp.Message.obtain(this, "msg"), orderNo);
                } else if (order_no_pay_alipay_rb.isChecked()) {
                    mPresenter.reTicket(me.jessyan.art.mvp.Message.obtain(this, "msg"), orderNo);
                }

                break;
        }
    }

    private void showCancelDialog() {
        // Uses the shared dialog_out_to_app layout, relabelled here as a cancel-order
        // confirmation.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_out_to_app, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView content_tv = view.findViewById(R.id.content_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);

        content_tv.setText("确认取消订单？");
        dialog = builder.create();
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result comes back as handleMessage code 2; the loading dialog is shown after
                // the request is issued and dismissed when any reply arrives.
                mPresenter.cancel(me.jessyan.art.mvp.Message.obtain(OrderNoPayActivity.this, "msg"), orderNo);
                if (loading != null)
                    loading.show();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 调阿里支付
     */
    private void aliPay(String sign) {
        // PayTask.payV2 blocks while the Alipay SDK runs, so it must run off the main thread; the
        // true argument lets the SDK show its own loading view.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderNoPayActivity.this);
                Map<String, String> result = alipay.payV2(sign, true);
                // The result map travels to mHandler as msg.obj, which the SDK_PAY_FLAG branch
                // casts back to a map.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    ///*********************建行支付***************************//
    CcbPayResultListener listener = new CcbPayResultListener() {
        @Override
        public void onSuccess(Map<String, String> map) {
            // 接口请求成功回调
            Log.d(TAG, "接口请求成功 --" + map);
            for (Map.Entry<String, String> m : map.entrySet()) {
                String key = m.getKey();
                String value = m.getValue();
                Log.d(TAG, "key --" + key + "  value --" + value);
            }
            if (!TextUtils.isEmpty(map.get("ERRMSG")))
                ArtUtils.makeText(OrderNoPayActivity.this, map.get("ERRMSG"));
            ArtUtils.makeText(OrderNoPayActivity.this, "支付成功");
            EventBus.getDefault().post("TicketUpData", "TicketUpData");
            finish();
        }

        @Override
        public void onFailed(String s) {
            // 接口请求失败回调
            Log.d(TAG, "接口请求失败 --" + s);
            // The failure text from the SDK is shown to the user as it is, and the screen stays
            // open for another try.
            ArtUtils.makeText(OrderNoPayActivity.this, s);
        }
    };

    /**
     * Builds the CCB parameter string twice: the first copy, which includes PUB, is hashed with
     * MD5 into MAC; the second, without PUB, gets MAC appended and is handed to the SDK for H5
     * payment.
     */
    private void ccbPay(CcbPayBean bean) {
        StringBuffer sb = new StringBuffer();
        String PUBKEY = "";
        if (!TextUtils.isEmpty(bean.getPublicKey())) {
            // Only the last 30 characters of the public key are used; e.g. a 200-character key
            // gives substring(170, 200). An empty or null key leaves PUB empty.
            PUBKEY = bean.getPublicKey().substring(bean.getPublicKey().length() - 30, bean.getPublicKey().length());  //公钥后30位
        }
        // Fields are overwritten on each call, so a repeated payment uses the newest bean's
        // merchant values.
        MERCHANTID = bean.getMerchantId();
        POSID = bean.getPosId();
        BRANCHID = bean.getBranchId();
        PUB = PUBKEY;
        // Field order and content matter because MAC is the hash of this exact text.
        sb.append("MERCHANTID=").append(MERCHANTID)
                .append("&POSID=").append(POSID)
                .append("&BRANCHID=").append(BRANCHID)
                .append("&ORDERID=").append(bean.getOrderId())
                .append("&PAYMENT=").append(bean.getPayment())
                .append("&CURCODE=").append(CURCODE)
                .append("&TXCODE=").append(TXCODE)
                .append("&REMARK1=").append(REMARK1)
                .append("&REMARK2=").append(REMARK2)
                .append("&TYPE=").append(TYPE)
                .append("&PUB=").append(PUB)
                .append("&GATEWAY=").append(GATEWAY)
                .append("&CLIENTIP=").append(CLIENTIP)
                .append("&REGINFO=").append(EscapeUtils.escape(REGINFO))
                .append("&PROINFO=")
                .append("&REFERER=").append(REFERER);

        // Optional fields follow in the same order as in the second string below.
        if (!TextUtils.isEmpty(INSTALLNUM)) {
            sb.append("&INSTALLNUM=").append(INSTALLNUM);
        }
        if (!TextUtils.isEmpty(SMERID)) {
            sb.append("&SMERID=").append(SMERID);
        }
        if (!TextUtils.isEmpty(SMERNAME)) {
            sb.append("&SMERNAME=").append(EscapeUtils.escape(SMERNAME));
        }
        if (!TextUtils.isEmpty(SMERTYPEID)) {
            sb.append("&SMERTYPEID=").append(SMERTYPEID);
        }
        if (!TextUtils.isEmpty(SMERTYPE)) {
            sb.append("&SMERTYPE=").append(EscapeUtils.escape(SMERTYPE));
        }
        if (!TextUtils.isEmpty(TRADECODE)) {
            sb.append("&TRADECODE=").append(TRADECODE);
        }
        if (!TextUtils.isEmpty(TRADENAME)) {
            sb.append("&TRADENAME=").append(EscapeUtils.escape(TRADENAME));
        }
        if (!TextUtils.isEmpty(SMEPROTYPE)) {
            sb.append("&SMEPROTYPE=").append(SMEPROTYPE);
        }
        if (!TextUtils.isEmpty(PRONAME)) {
            sb.append("&PRONAME=").append(EscapeUtils.escape(PRONAME));
        }
        // THIRDAPPINFO is non-empty as declared, so it appears in both strings.
        if (!TextUtils.isEmpty(THIRDAPPINFO)) {
            sb.append("&THIRDAPPINFO=").append(THIRDAPPINFO);
        }
        if (!TextUtils.isEmpty(TIMEOUT)) {
            sb.append("&TIMEOUT=").append(TIMEOUT);
        }
        if (!TextUtils.isEmpty(ISSINSCODE)) {
            sb.append("&ISSINSCODE=").append(ISSINSCODE);
        }
        if (!TextUtils.isEmpty(FZINFO1)) {
            sb.append("&FZINFO1=").append(FZINFO1);
        }
        // The MAC covers the first string, including PUB, which the second string leaves out.
        String MAC = MD5Util.MD5(sb.toString());

        // A new buffer starts the string that is actually sent.
        sb = new StringBuffer();
        sb.append("MERCHANTID=").append(MERCHANTID)
                .append("&POSID=").append(POSID)
                .append("&BRANCHID=").append(BRANCHID)
                .append("&ORDERID=").append(bean.getOrderId())
                .append("&PAYMENT=").append(bean.getPayment())
                .append("&CURCODE=").append(CURCODE)
                .append("&TXCODE=").append(TXCODE)
                .append("&REMARK1=").append(REMARK1)
                .append("&REMARK2=").append(REMARK2)
                .append("&TYPE=").append(TYPE)
                .append("&GATEWAY=").append(GATEWAY)
                .append("&CLIENTIP=").append(CLIENTIP)
                .append("&REGINFO=").append(EscapeUtils.escape(REGINFO))
                .append("&PROINFO=").append(EscapeUtils.escape(REGINFO))
                .append("&REFERER=").append(REFERER);
        // Same optional-field block as in the signed string, so those fields match in both.
        if (!TextUtils.isEmpty(INSTALLNUM)) {
            sb.append("&INSTALLNUM=").append(INSTALLNUM);
        }
        if (!TextUtils.isEmpty(SMERID)) {
            sb.append("&SMERID=").append(SMERID);
        }
        if (!TextUtils.isEmpty(SMERNAME)) {
            sb.append("&SMERNAME=").append(EscapeUtils.escape(SMERNAME));
        }
        if (!TextUtils.isEmpty(SMERTYPEID)) {
            sb.append("&SMERTYPEID=").append(SMERTYPEID);
        }
        if (!TextUtils.isEmpty(SMERTYPE)) {
            sb.append("&SMERTYPE=").append(EscapeUtils.escape(SMERTYPE));
        }
        if (!TextUtils.isEmpty(TRADECODE)) {
            sb.append("&TRADECODE=").append(TRADECODE);
        }
        if (!TextUtils.isEmpty(TRADENAME)) {
            sb.append("&TRADENAME=").append(EscapeUtils.escape(TRADENAME));
        }
        if (!TextUtils.isEmpty(SMEPROTYPE)) {
            sb.append("&SMEPROTYPE=").append(SMEPROTYPE);
        }
        if (!TextUtils.isEmpty(PRONAME)) {
            sb.append("&PRONAME=").append(EscapeUtils.escape(PRONAME));
        }
        if (!TextUtils.isEmpty(THIRDAPPINFO)) {
            sb.append("&THIRDAPPINFO=").append(THIRDAPPINFO);
        }
        if (!TextUtils.isEmpty(TIMEOUT)) {
            sb.append("&TIMEOUT=").append(TIMEOUT);
        }
        if (!TextUtils.isEmpty(ISSINSCODE)) {
            sb.append("&ISSINSCODE=").append(ISSINSCODE);
        }
        if (!TextUtils.isEmpty(FZINFO1)) {
            sb.append("&FZINFO1=").append(FZINFO1);
        }
        // MAC goes last, after every other parameter.
        sb.append("&MAC=").append(MAC);
        // H5_PAY selects the SDK's web payment page; success or failure comes back through
        // listener.
        new CcbPayPlatform.Builder()
                .setActivity(OrderNoPayActivity.this)
                .setListener(listener) // 实现 CcbPayResultListener
                .setParams(sb.toString()) //设置请求参数
                .setPayStyle(Platform.PayStyle.H5_PAY) //设置为H5支付
                .build()
                .pay();
    }
}
