/*
 * Confirms one subway ticket order and pays for it. open packs the ticket bean and card type into
 * the intent, and initData reads them back, fills the views and asks the presenter for the payment
 * methods on offer. The presenter answers through handleMessage with a numeric what code. The pay
 * button stays disabled until the purchase-rule checkbox is ticked and the hasReadBuyTicketRole
 * reply allows it. A tap then asks the presenter for a CcbPayBean (passed to ccbPay) or a signed
 * string (passed to aliPay, whose result returns through mHandler); balance payment comes in as a
 * "BalancePay" EventBus event carrying the PIN.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AuthResult;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CcbPayBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.HasReadBuyTicketRoleBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PayResult;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PaySelectBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignValueBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SubwayTicketBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.OrderDetailsPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.UserAgreementActivity;
import com.evvatec.mvpart.xinjiang_subway.util.Base64Utils;
import com.evvatec.mvpart.xinjiang_subway.util.EscapeUtils;
import com.evvatec.mvpart.xinjiang_subway.util.MD5Util;
import com.evvatec.mvpart.xinjiang_subway.util.RSAUtils;

import java.security.PublicKey;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class OrderDetailsActivity extends FloatingBaseActivity<OrderDetailsPresenter> implements IView, View.OnClickListener {

    /**
     * Progress dialog built at the end of initData; it stays null if the intent has no
     * "subway_ticket" extra, which is why every show and cancel below checks for null first.
     */
    private LoadingDailog loading;
    TextView title_center_text;
    ImageView title_back_img;

    LinearLayout order_details_pay_type_ll;//支付方式
    TextView order_details_pay_type_tv;//选择后的支付方式
    TextView order_details_ticket_tv;
    TextView order_details_ticketing_instructions_tv;
    CheckBox order_details_ticketing_instructions_check;
    LinearLayout order_details_validity_period_ll;//有效期
    TextView order_details_price_tv;
    TextView order_details_number_tv;
    TextView order_details_cost_tv;
    TextView order_details_pay_tv;
    TextView order_details_type_tv;
    TextView order_details_period_tv;

    RadioGroup order_details_pay_type_rg;
    RadioButton order_details_ccb_rb;//建行
    RadioButton order_details_alipay_rb;//支付宝

    /**
     * Card type from the "card_type" extra: 1 shows 时长票 and pays through presenter.balance, 2
     * shows 电子次票, and -1 means the extra was missing.
     */
    private int cardType;
    /**
     * Passed unchanged as the "type" extra to PurchaseSuccessActivity on every success path;
     * nothing in this class reassigns it.
     */
    private String type = "1";
    /**
     * Set from the "payType" extra returned by SelectPaymentTypeActivity; onClick refuses to pay
     * while it is null or empty.
     */
    private String payType = "1";
    private String orderType = "";//增值类型
    /**
     * The default is replaced in initData by the "qr_type" extra, so it becomes null when the
     * activity starts without that extra.
     */
    private String qrType = "1100";//票种
    private String salePrice = "0";
    private HasReadBuyTicketRoleBean hasReadBuyTicketRoleBean;


    /**
     * what codes for mHandler: PAY carries the PayTask result map and AUTH carries an
     * authorization result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Values marked 必填 are overwritten from the CcbPayBean in ccbPay before any string is built;
     * the empty optional fields further down are skipped by the isEmpty checks there.
     */
    private String MERCHANTID = "必填";// 商户代码
    private String POSID = "必填";// 商户柜台代码
    private String BRANCHID = "必填";// 分行代码
    private String CURCODE = "01";
    private String TXCODE = "520100";// 交易代码
    private String REMARK1 = "";// 备注
    private String REMARK2 = "";// 备注
    private String TYPE = "1";// 接口类型
    private String PUB = "必填";// 公钥后30位
    private String GATEWAY = "";// 网关类型
    private String CLIENTIP = "";// 持卡人IP
    private String REGINFO = "";// 客户信息
    private String REFERER = "";// 商户URL
    private String INSTALLNUM = "";// 期数
    private String TIMEOUT = "";// 支付超时
    private String ISSINSCODE = "";// 分期行代码
    private String SMERID = "";// 商户号
    private String SMERNAME = "";// 商户名称
    private String SMERTYPEID = "";// 商户类别号
    private String SMERTYPE = "";// 商户类别
    private String TRADECODE = "";// 交易编号
    private String TRADENAME = "";// 交易名称
    private String SMEPROTYPE = "";// 服务类型
    private String PRONAME = "";// 服务名称
    private String FZINFO1 = "";// 分账信息域
    /**
     * The only optional CCB field with a preset value, so it is always appended to both parameter
     * strings in ccbPay.
     */
    private String THIRDAPPINFO = "comccbpayxinjiang_subway";// 第三方应用信息



    /**
     * Shared by ccbPay and authorize as the CcbPayPlatform callback. Success and failure are
     * reported here rather than through handleMessage.
     */
    CcbPayResultListener listener = new CcbPayResultListener() {
        @Override
        public void onSuccess(Map<String, String> result) {
            Log.d(TAG, "接口请求成功 --" + result);
            // Logs every key and value the platform returned, which helps when matching a field
            // name such as ERRMSG.
            for (Map.Entry entry : result.entrySet()) {
                Log.d(TAG, "key --" + entry.getKey() + "  value --" + entry.getValue());
            }
            // A non-empty ERRMSG is toasted first, and the flow still goes on to the success toast
            // and screen below.
            if (!TextUtils.isEmpty(result.get("ERRMSG")))
                ArtUtils.makeText(OrderDetailsActivity.this, result.get("ERRMSG"));

            ArtUtils.makeText(OrderDetailsActivity.this, "支付成功");
            // finish removes this screen after the success screen starts, so Back does not return
            // to a paid order.
            startActivity(new Intent(OrderDetailsActivity.this, PurchaseSuccessActivity.class).putExtra("type", type));
            finish();

        }

        @Override
        public void onFailed(String error) {
            // The error text from the platform is shown to the user unchanged.
            Log.d(TAG, "接口请求失败 --" + error);
            ArtUtils.makeText(OrderDetailsActivity.this, error);
        }
    };





    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout used by the base activity; the view fields above are expected to be bound from it
        // before initData runs.
        return R.layout.activity_order_details;
    }



    /**
     * Fields used only by authorize; TERMNO1, TERMNO2 and ORDERID are empty until it runs, and
     * ORDERID is set there.
     */
    private String TXCODE2 = "520100";// 交易代码
    private String MERFLAG = "1";// 实时扣款标识
    private String AMOUNT = "";
    private String TERMNO1 = "";// 入闸站点编号
    private String TERMNO2 = "";// 出闸站点编号
    private String AUTHNO = "";// 准退授权号
    private String SIGNTYPE = "MD5";// 签名方式
    private String ORDERID = "";// 商户订单号


    /**
     * Builds a two-stage request for CcbPayPlatform.authorize. The first string, which includes
     * PUB, is MD5-hashed into sign. The second leaves PUB out, adds TERMNO1, TERMNO2, THIRDAPPINFO
     * and SIGNTYPE, and ends with SIGN, so only the hash of PUB is sent. The result arrives at
     * listener.
     */
    private void authorize() {
        String publicKey = CCB_PUBLIC_KEY.substring(420);
        MERCHANTID = "MERCHANT_ID_PLACEHOLDER";
        POSID = "POS_ID_PLACEHOLDER";
        BRANCHID = "650000000";
        PUB = publicKey;
        // Current epoch milliseconds as the order number, e.g. 1700000000000, so two calls a
        // millisecond or more apart get different IDs.
        ORDERID = "" + System.currentTimeMillis();
        AMOUNT = "0.01";
        AUTHNO = "AUTH_NO_PLACEHOLDER";

        StringBuffer data = new StringBuffer();
        data.append("TXCODE=").append(TXCODE2)
                .append("&MERFLAG=").append(MERFLAG);
        data.append("&MERCHANTID=").append(MERCHANTID);
        data.append("&POSID=").append(POSID);
        data.append("&AMOUNT=").append(AMOUNT);
        data.append("&ORDERID=").append(ORDERID);
        data.append("&BRANCHID=").append(BRANCHID);
        data.append("&AUTHNO=").append(AUTHNO);
        data.append("&PUB=").append(PUB);
        // The sign covers only the fields in data, in that order. Changing a value or the order of
        // the appends changes the hash.
        String sign=MD5Util.MD5(data.toString());

        // Same leading fields in the same order as data, with PUB replaced by the extra terminal,
        // app and signature fields.
        StringBuffer data2 = new StringBuffer();
        data2.append("TXCODE=").append(TXCODE2)
                .append("&MERFLAG=").append(MERFLAG);
        data2.append("&MERCHANTID=").append(MERCHANTID);
        data2.append("&POSID=").append(POSID);
        data2.append("&AMOUNT=").append(AMOUNT);
        data2.append("&ORDERID=").append(ORDERID);
        data2.append("&TERMNO1=").append(TERMNO1);
        data2.append("&TERMNO2=").append(TERMNO2);
        data2.append("&BRANCHID=").append(BRANCHID);
        data2.append("&AUTHNO=").append(AUTHNO);
        data2.append("&THIRDAPPINFO=").append(THIRDAPPINFO);
        data2.append("&SIGNTYPE=").append(SIGNTYPE);
        data2.append("&SIGN=").append(sign);

        CcbPayPlatform platform = (CcbPayPlatform) new CcbPayPlatform
                .Builder()
                .setActivity(this)
                .setListener(listener)
                .setParams(data2.toString())
                .build();
        platform.authorize();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The three extras are read before the "subway_ticket" check, so cardType, qrType and
        // salePrice are set even when the method returns early.
        qrType = getIntent().getStringExtra("qr_type");
        salePrice = getIntent().getStringExtra("sale_price");
        cardType = getIntent().getIntExtra("card_type", -1);
        // Without the bean the screen stays unpopulated: no title, no listeners, no dialog, and
        // the pay button never gets a click handler.
        if (!getIntent().hasExtra("subway_ticket")) {
            return;
        }
        SubwayTicketBean subwayTicketBean = (SubwayTicketBean) getIntent().getSerializableExtra("subway_ticket");
        title_center_text.setText("确认订单");
        title_back_img.setVisibility(View.VISIBLE);
        orderType = subwayTicketBean.getType();
        //支付方式
        mPresenter.paySelect(me.jessyan.art.mvp.Message.obtain(this, "msg"));
        //票卡种类
        if (cardType == 1) {
            order_details_type_tv.setText("时长票");
        } else if (cardType == 2) {
            order_details_type_tv.setText("电子次票");
        }
        order_details_ticket_tv.setText(subwayTicketBean.getQrChName() + "(" + subwayTicketBean.getTimes() + "次)");
        order_details_number_tv.setText("1张");
        // The validity row is made visible and then hidden two lines later, so it ends up GONE,
        // while the pay button stays visible.
        order_details_validity_period_ll.setVisibility(View.VISIBLE);
        order_details_pay_tv.setVisibility(View.VISIBLE);

        order_details_validity_period_ll.setVisibility(View.GONE);
        // Price and total both use the bean's sale price because the quantity is fixed at 1张.
        order_details_price_tv.setText("单价" + "¥" + subwayTicketBean.getSalePrice());
        order_details_cost_tv.setText("¥" + subwayTicketBean.getSalePrice());
        order_details_period_tv.setText(subwayTicketBean.getLogicValidity() + "天");
        // Cancelable by Back but not by touching outside the dialog, so a stray tap cannot dismiss
        // it during a request.
        loading = new LoadingDailog.Builder(OrderDetailsActivity.this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();

        // Listeners are attached only after the views are filled and the dialog exists.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        order_details_pay_tv.setOnClickListener(this);
        order_details_ticketing_instructions_tv.setOnClickListener(this);
        order_details_pay_type_ll.setOnClickListener(this);
        // setOnClickListener makes the view clickable, so this call must come after it to start
        // the button disabled.
        order_details_pay_tv.setClickable(false);
        order_details_ticketing_instructions_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ticking does not enable payment by itself; it asks the presenter whether
                // purchase is allowed, and handleMessage what 2 decides. Unticking disables the
                // button at once.
                if (b) {
                    mPresenter.hasReadBuyTicketRole(me.jessyan.art.mvp.Message.obtain(OrderDetailsActivity.this, "msg"));
                } else {
                    order_details_pay_tv.setBackgroundResource(R.drawable.btn_clickable_false_shape);
                    order_details_pay_tv.setClickable(false);
                }
            }
        });

    }

    // 余额支付
    @Subscriber(tag = "BalancePay")
    public void balancePay(String pin) {
        String passwordJM = "";
        try {
            String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDkzBnfyhTsH9kRSGlI6xeEVBOEmbEkkcFnTc3pgiBpfBU7+hesqPXW8+6nGWs+jw2FCzQhjemj3Sorf+wQTHAa9ja5P2T1J8DJK5dqAJ32NO/7HOPljOfNbBtcuTSIyzTd6AD0qb7ju9YAz/BuUsCFsk3FHuh580m15+b1X3uzMQIDAQAB";
            PublicKey publicKeys = RSAUtils.loadPublicKey(publicKey);
            byte[] encryBytes = RSAUtils.encryptData(pin.getBytes(), publicKeys);
            passwordJM = Base64Utils.encode(encryBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cardType == 1) {
            mPresenter.balance(me.jessyan.art.mvp.Message.obtain(this, "msg"), orderType, "1", passwordJM, qrType, salePrice);
        } else {
            mPresenter.ticket(me.jessyan.art.mvp.Message.obtain(this, "msg"), orderType, "1", qrType, salePrice);
        }
        // The dialog is shown after the request is issued; showMessage or handleMessage cancel it
        // when the presenter replies.
        if (loading != null) {
            loading.show();
        }
    }

    /**
     * EventBus subscriber for tag "loadCancel"; the string argument is ignored and only the dialog
     * is dismissed.
     */
    @Subscriber(tag = "loadCancel")
    public void loadCancel(String pin) {
        if (loading != null) {
            loading.cancel();
        }
    }

    /**
     * Intentionally empty: the dialog is shown and cancelled directly by this activity, not
     * through the IView hooks.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here, so callers must always pass text.
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(this, message);
        if (loading != null) {
            loading.cancel();
        }
    }

    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        if (loading != null) {
            loading.cancel();
        }
        switch (message.what) {
            case 0:
                SignValueBean signValueBean = (SignValueBean) message.obj;
                aliPay(signValueBean.getValue());
                break;
            case 1:
                ArtUtils.makeText(this, "支付成功");
                startActivity(new Intent(this, PurchaseSuccessActivity.class).putExtra("type", type));
                finish();
                break;
            case 2:
                hasReadBuyTicketRoleBean = (HasReadBuyTicketRoleBean) message.obj;
                // A buyTimes other than "1" does not block payment; it delays it. A 10-second
                // CountDownTimer ticking each second shows the remaining whole seconds, e.g. 7500
                // ms left gives 确认支付(7秒), and onFinish re-enables the button.
                if (hasReadBuyTicketRoleBean.getBuyTimes().equals("1")) {//如果等于1，则可以购买
                    order_details_pay_tv.setBackgroundResource(R.drawable.btn_shape);
                    order_details_pay_tv.setClickable(true);
                } else {
                    CountDownTimer timer = new CountDownTimer(10000, 1000) {
                        @Override
                        public void onTick(long l) {
                            // The timer is not tied to the lifecycle, so each callback skips the
                            // view updates once the activity is finishing.
                            if (!isFinishing()) {
                                order_details_pay_tv.setBackgroundResource(R.drawable.btn_clickable_false_shape);
                                order_details_pay_tv.setText("确认支付(" + l / 1000 + "秒)");
                            }

                        }

                        @Override
                        public void onFinish() {
                            if (!isFinishing()) {
                                order_details_pay_tv.setBackgroundResource(R.drawable.btn_shape);
                                order_details_pay_tv.setText("确认支付");
                                order_details_pay_tv.setClickable(true);
                            }

                        }
                    };
                    timer.start();
                }
                break;
            case 3:
                // Both methods are hidden and unchecked first, so only entries in this reply can
                // appear; an empty list leaves no method selected and the pay tap does nothing.
                order_details_alipay_rb.setVisibility(View.GONE);
                order_details_ccb_rb.setVisibility(View.GONE);
                order_details_alipay_rb.setChecked(false);
                order_details_ccb_rb.setChecked(false);
                List<PaySelectBean> paySelectBeans = (List<PaySelectBean>) message.obj;
                for (PaySelectBean paySelectBean : paySelectBeans) {
                    // Type "1" is the 支付宝 button and type "2" the 建行 button; other types are
                    // ignored. is_default "1" pre-checks the button, and if both are defaults the
                    // RadioGroup keeps the one checked last.
                    if (paySelectBean.getType().equals("1")) {
                        order_details_alipay_rb.setVisibility(View.VISIBLE);
                        if (paySelectBean.getIs_default().equals("1")) {
                            order_details_alipay_rb.setChecked(true);
                        }
                    }
                    if (paySelectBean.getType().equals("2")) {
                        order_details_ccb_rb.setVisibility(View.VISIBLE);
                        if (paySelectBean.getIs_default().equals("1")) {
                            order_details_ccb_rb.setChecked(true);
                        }
                    }
                }
                break;
            case 4:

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
            case R.id.order_details_pay_type_ll:
                // Request code 806 pairs with the 898 result code checked in onActivityResult.
                startActivityForResult(new Intent(this, SelectPaymentTypeActivity.class), 806);
                break;
            case R.id.order_details_ticketing_instructions_tv:
                startActivity(new Intent(this, UserAgreementActivity.class)
                        .putExtra("title", "购票须知")
                        .putExtra("key", "rule")
                        .putExtra("type", "ticketRule")
                );
                break;
            case R.id.order_details_pay_tv:
                // Checks run in order: rules accepted, then a payment type. The first failure
                // shows its toast and stops.
                if (!order_details_ticketing_instructions_check.isChecked()) {
                    ArtUtils.makeText(this, "请阅读并确认购票须知");
                    return;
                }
                if (payType == null || payType.equals("")) {
                    ArtUtils.makeText(this, "请选择支付方式");
                    return;
                }
                // Card type 1 does nothing here; it is paid through balancePay instead. For other
                // types the checked radio picks the request: the 建行 button goes to ccbpay
                // (answered as what 4) and the 支付宝 button goes to ticket (answered as what 0 or
                // 1).
                if (cardType != 1) {
                    if (order_details_ccb_rb.isChecked()) {
                        mPresenter.ccbpay(me.jessyan.art.mvp.Message.obtain(this, "msg"), orderType, "1", qrType, salePrice);
                    } else if (order_details_alipay_rb.isChecked()) {
                        mPresenter.ticket(me.jessyan.art.mvp.Message.obtain(this, "msg"), orderType, "1", qrType, salePrice);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 806 request with result 898 counts; a cancelled picker leaves payType and its
        // label as they were.
        if (requestCode == 806 && resultCode == 898) {
            if (data != null) {
                payType = data.getStringExtra("payType");
                // Only "1" and "2" update the label; any other non-null value is kept in payType
                // but leaves the old label.
                switch (payType) {
                    case "1":
                        order_details_pay_type_tv.setText("支付宝");
                        break;
                    case "2":
                        order_details_pay_type_tv.setText("余额");
                        break;
                }
            }
        }
    }

    @Override
    public OrderDetailsPresenter obtainPresenter() {
        return new OrderDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Created while the activity is constructed on the main thread, so it hands aliPay's
     * background result back to the UI thread where views and navigation are allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ArtUtils.makeText(OrderDetailsActivity.this, "支付成功");
                        startActivity(new Intent(OrderDetailsActivity.this, PurchaseSuccessActivity.class).putExtra("type", type));
                        finish();
                    } else {
                        ArtUtils.makeText(OrderDetailsActivity.this, "支付失败");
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
                        Toast.makeText(OrderDetailsActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderDetailsActivity.this,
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
     * 支付宝支付业务
     */
    private void aliPay(final String sign) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailsActivity.this);
                Map<String, String> result = alipay.payV2(sign, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Entry point for this screen. qr_type and sale_price are copied out of the bean as separate
     * extras, and the whole bean travels as the Serializable "subway_ticket" extra that initData
     * requires.
     */
    public static void open(Context context, int type, SubwayTicketBean bean) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("card_type", type);
        intent.putExtra("qr_type", bean.getQrType());
        intent.putExtra("sale_price", bean.getSalePrice());
        intent.putExtra("subway_ticket", bean);
        context.startActivity(intent);
    }




    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDkzBnfyhTsH9kRSGlI6xeEVBOEmbEkkcFnTc3pgiBpfBU7+hesqPXW8+6nGWs+jw2FCzQhjemj3Sorf+wQTHAa9ja5P2T1J8DJK5dqAJ32NO/7HOPljOfNbBtcuTSIyzTd6AD0qb7ju9YAz/BuUsCFsk3FHuh580m15+b1X3uzMQIDAQAB";
    /**
     * Read only by authorize, which uses the substring from index 420 as PUB.
     */
    private static final String CCB_PUBLIC_KEY = "30819c300d06092a864886f70d010101050003818a0030818602818049502399c0cc57a9cc062a6560d387333c8448e63819ff347561888b3259aa60ffe41b7abf58a974ad0479eb3090ffc9381e50ea3c7d406de590ece47a7f3bca4aaf5acf193f7800b45a1a538cfa56a91ccd5a0783b019ee9beda1423d0390f048f22e1478afe7f9faed2a4f9e81acf3e9563c8c5c0a9e70beb07ada5e64cc7d020111+hesqPXW8+6nGWs+jw2FCzQhjemj3Sorf+wQTHAa9ja5P2T1J8DJK5dqAJ32NO/7HOPljOfNbBtcuTSIyzTd6AD0qb7ju9YAz/BuUsCFsk3FHuh580m15+b1X3uzMQIDAQAB";

    //启动非插件 建行支付核心业务
    private void ccbPay(CcbPayBean bean) {

        StringBuffer data = new StringBuffer();

        String publicKey = "";
        // PUB is the last 30 characters of the bean's key, e.g. a 100-char key gives substring(70,
        // 100). A null or empty key leaves PUB "". A non-empty key shorter than 30 characters
        // throws StringIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(bean.getPublicKey()))
            publicKey = bean.getPublicKey().substring(bean.getPublicKey().length() - 30, bean.getPublicKey().length());

        // These overwrite the activity fields, so later requests reuse the last bean's merchant
        // values.
        MERCHANTID = bean.getMerchantId();
        POSID = bean.getPosId();
        BRANCHID = bean.getBranchId();
        PUB = publicKey;

        // 参与MAC计算的参数串
        data.append("MERCHANTID=").append(MERCHANTID)
                .append("&POSID=").append(POSID);
        data.append("&BRANCHID=").append(BRANCHID);
        data.append("&ORDERID=").append(bean.getOrderId());//该值变化
        data.append("&PAYMENT=").append(bean.getPayment());//该值变化
        data.append("&CURCODE=").append(CURCODE);
        data.append("&TXCODE=").append(TXCODE);
        data.append("&REMARK1=").append(REMARK1);
        data.append("&REMARK2=").append(REMARK2);
        data.append("&TYPE=").append(TYPE);
        data.append("&PUB=").append(PUB);
        data.append("&GATEWAY=").append(GATEWAY);
        data.append("&CLIENTIP=").append(CLIENTIP);//该值变化
        // Free-text fields such as REGINFO and the optional names pass through EscapeUtils.escape
        // in both strings, so the hashed text matches what is sent.
        data.append("&REGINFO=").append(EscapeUtils.escape(REGINFO));
        data.append("&PROINFO=");
        data.append("&REFERER=").append(REFERER);

        //非必需字段===================================
        if (!TextUtils.isEmpty(INSTALLNUM)) {
            data.append("&INSTALLNUM=").append(INSTALLNUM);//期数
        }
        if (!TextUtils.isEmpty(SMERID)) {
            data.append("&SMERID=").append(SMERID);//商户号
        }
        if (!TextUtils.isEmpty(SMERNAME)) {
            data.append("&SMERNAME=").append(EscapeUtils.escape(SMERNAME));//商户名称
        }
        if (!TextUtils.isEmpty(SMERTYPEID)) {
            data.append("&SMERTYPEID=").append(SMERTYPEID);//商户类别号
        }
        if (!TextUtils.isEmpty(SMERTYPE)) {
            data.append("&SMERTYPE=").append(EscapeUtils.escape(SMERTYPE));//商户类别
        }
        if (!TextUtils.isEmpty(TRADECODE)) {
            data.append("&TRADECODE=").append(TRADECODE);//交易编号
        }
        if (!TextUtils.isEmpty(TRADENAME)) {
            data.append("&TRADENAME=").append(EscapeUtils.escape(TRADENAME));//交易名称
        }
        if (!TextUtils.isEmpty(SMEPROTYPE)) {
            data.append("&SMEPROTYPE=").append(SMEPROTYPE);//服务类型
        }
        if (!TextUtils.isEmpty(PRONAME)) {
            data.append("&PRONAME=").append(EscapeUtils.escape(PRONAME));//服务名称
        }
        if (!TextUtils.isEmpty(THIRDAPPINFO)) {
            data.append("&THIRDAPPINFO=").append(THIRDAPPINFO);//THIRDAPPINFO
        }
        if (!TextUtils.isEmpty(TIMEOUT)) {
            data.append("&TIMEOUT=").append(TIMEOUT);//支付超时
        }
        if (!TextUtils.isEmpty(ISSINSCODE)) {
            data.append("&ISSINSCODE=").append(ISSINSCODE);//分期行代码
        }
        if (!TextUtils.isEmpty(FZINFO1)) {
            data.append("&FZINFO1=").append(FZINFO1);//分账信息域
        }

        // The hash covers the exact characters of data, so the order and escaping of each append
        // matter.
        String md5 = MD5Util.MD5(data.toString());

        // 提交给建行的参数串，不含PUB
        StringBuffer urlData = new StringBuffer();
        urlData.append("MERCHANTID=").append(MERCHANTID)
                .append("&POSID=").append(POSID);
        urlData.append("&BRANCHID=").append(BRANCHID);
        urlData.append("&ORDERID=").append(bean.getOrderId());
        urlData.append("&PAYMENT=").append(bean.getPayment());
        urlData.append("&CURCODE=").append(CURCODE);
        urlData.append("&TXCODE=").append(TXCODE);
        urlData.append("&REMARK1=").append(REMARK1);
        urlData.append("&REMARK2=").append(REMARK2);
        urlData.append("&TYPE=").append(TYPE);
        urlData.append("&GATEWAY=").append(GATEWAY);
        urlData.append("&CLIENTIP=").append(CLIENTIP);//该值变化
        urlData.append("&REGINFO=").append(EscapeUtils.escape(REGINFO));
        urlData.append("&PROINFO=").append(EscapeUtils.escape(REGINFO));
        urlData.append("&REFERER=").append(REFERER);

        //非必需字段===================================
        if (!TextUtils.isEmpty(INSTALLNUM)) {
            urlData.append("&INSTALLNUM=").append(INSTALLNUM);//期数
        }
        if (!TextUtils.isEmpty(SMERID)) {
            urlData.append("&SMERID=").append(SMERID);//商户号
        }
        if (!TextUtils.isEmpty(SMERNAME)) {
            urlData.append("&SMERNAME=").append(EscapeUtils.escape(SMERNAME));//商户名称
        }
        if (!TextUtils.isEmpty(SMERTYPEID)) {
            urlData.append("&SMERTYPEID=").append(SMERTYPEID);//商户类别号
        }
        if (!TextUtils.isEmpty(SMERTYPE)) {
            urlData.append("&SMERTYPE=").append(EscapeUtils.escape(SMERTYPE));//商户类别
        }
        if (!TextUtils.isEmpty(TRADECODE)) {
            urlData.append("&TRADECODE=").append(TRADECODE);//交易编号
        }
        if (!TextUtils.isEmpty(TRADENAME)) {
            urlData.append("&TRADENAME=").append(EscapeUtils.escape(TRADENAME));//交易名称
        }
        if (!TextUtils.isEmpty(SMEPROTYPE)) {
            urlData.append("&SMEPROTYPE=").append(SMEPROTYPE);//服务类型
        }
        if (!TextUtils.isEmpty(PRONAME)) {
            urlData.append("&PRONAME=").append(EscapeUtils.escape(PRONAME));//服务名称
        }
        if (!TextUtils.isEmpty(THIRDAPPINFO)) {
            urlData.append("&THIRDAPPINFO=").append(THIRDAPPINFO);//THIRDAPPINFO
        }
        if (!TextUtils.isEmpty(TIMEOUT)) {
            urlData.append("&TIMEOUT=").append(TIMEOUT);//支付超时
        }
        if (!TextUtils.isEmpty(ISSINSCODE)) {
            urlData.append("&ISSINSCODE=").append(ISSINSCODE);//分期行代码
        }
        if (!TextUtils.isEmpty(FZINFO1)) {
            urlData.append("&FZINFO1=").append(FZINFO1);//分账信息域
        }
        // append returns urlData itself, so amp and urlData are the same buffer with MAC as its
        // last field.
        StringBuffer amp = urlData.append("&MAC=").append(md5);

        Platform platform = new CcbPayPlatform.Builder()
                .setActivity(this)
                .setListener(listener)
                .setParams(amp.toString())
                .setPayStyle(Platform.PayStyle.H5_PAY)
                .build();
        // Starts the H5 payment; the outcome comes back to listener, not to handleMessage.
        platform.pay();
    }
}
