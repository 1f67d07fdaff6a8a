/*
 * Lets the user pick a recharge amount, either from preset radio buttons spread over two
 * RadioGroups or by typing into an edit box, and pays it through the Alipay SDK. The money field
 * holds the current choice: the radio listener and the text watcher write it, and the confirm
 * button reads it. The edit flag tells onCheckedChanged whether the groups were last cleared by
 * typing. Confirming sends money to the presenter's recharge call. Its what-0 reply carries a sign
 * string, which aliPay hands to PayTask on a worker thread. The result is posted to mHandler on
 * the main thread, which toasts and finishes on success.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AuthResult;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PayResult;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignValueBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.AccountRechargePresenter;

import java.util.Map;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 账户充值
 */
public class AccountRechargeActivity extends FloatingBaseActivity<AccountRechargePresenter> implements IView, View.OnClickListener, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.account_recharge_rg1)
    RadioGroup account_recharge_rg1;
    @BindView(R.id.account_recharge_rg2)
    RadioGroup account_recharge_rg2;
    @BindView(R.id.account_recharge_ten_rb)
    RadioButton account_recharge_ten_rb;
    @BindView(R.id.account_recharge_other_amount_edt)
    EditText account_recharge_other_amount_edt;
    @BindView(R.id.account_recharge_ok_tv)
    TextView account_recharge_ok_tv;

    /**
     * Defaults to "10" to match the ten-yuan button checked in initData. An empty string means
     * nothing is chosen, and the confirm button refuses it.
     */
    private String money = "10";//充值金额
    /**
     * Set to true by typing and reset by the next preset tap. While it is true, that first preset
     * tap leaves the typed text in the box. The next preset tap empties the box.
     */
    private boolean edit = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("账户充值");
        title_back_img.setVisibility(View.VISIBLE);
        // The button is checked before initListener attaches the listeners, so onCheckedChanged
        // does not run here and money keeps its default "10".
        account_recharge_ten_rb.setChecked(true);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        account_recharge_ok_tv.setOnClickListener(this);
        account_recharge_rg1.setOnCheckedChangeListener(this);
        account_recharge_rg2.setOnCheckedChangeListener(this);
        account_recharge_other_amount_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text becomes the amount after trimming, with no further checks.
                // Both groups are then cleared so no preset looks selected. Whitespace-only input
                // such as "  " trims to "", which confirming rejects. Empty text sets money to ""
                // as well.
                if (s.length() > 0){
                    edit = true;
                    money = s.toString().trim();
                    account_recharge_rg2.clearCheck();
                    account_recharge_rg1.clearCheck();
                }else{
                    money = "";
                }
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_recharge;
    }

    @Override
    public AccountRechargePresenter obtainPresenter() {
        return new AccountRechargePresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what){
            case 0:
                // The bean's value is the order string passed unchanged to PayTask.
                SignValueBean bean = (SignValueBean)message.obj;
                aliPay(bean.getValue());
                break;
            default:
                break;
        }
    }

    /**
     * payV2 blocks until the payment flow ends, so it runs on a new thread. The result map goes to
     * mHandler because the toast and finish() must run on the main thread. The true argument asks
     * PayTask to show its own loading UI.
     */
    private void aliPay(final String sign){
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(AccountRechargeActivity.this);
                Map<String, String> result = alipay.payV2(sign, true);

                // This is android.os.Message from the imports; the presenter's message type is
                // spelled out in full in handleMessage above.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * These are the what codes that mHandler switches on. aliPay posts SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Built during field initialisation with the no-argument constructor, so it binds to the
     * looper of the thread creating the activity, the main thread, and runs handleMessage there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ArtUtils.makeText(AccountRechargeActivity.this, "支付成功");
                        // The screen closes only on success. On failure it stays open so the user
                        // can try again.
                        finish();
                    } else {
                        ArtUtils.makeText(AccountRechargeActivity.this, "支付失败");
                    }
                    break;
                }
                // Both branches toast the auth code and differ only in the prefix text.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(AccountRechargeActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(AccountRechargeActivity.this,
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
    public void onClick(View v) {
        // Only the back arrow and the confirm button are registered with this listener.
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.account_recharge_ok_tv://充值
                // A null or empty amount is refused with a prompt; anything else is sent as the
                // string it is.
                if (money == null || money.equals("")){
                    ArtUtils.makeText(this,"请选择或填写充值金额");
                    return;
                }
                // The presenter's reply returns through handleMessage as what 0, which starts the
                // payment.
                mPresenter.recharge(me.jessyan.art.mvp.Message.obtain(this,"msg"),money);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The two groups act as one: a real selection in one clears the other, so at most one
        // preset stays checked. clearCheck reports checkedId -1, which fails the > 0 test and
        // falls to the default branch. So clearing neither recurses nor changes money.
        if (group != null && checkedId > 0) {
            if (group == account_recharge_rg1){
                account_recharge_rg2.clearCheck();
            }else{
                account_recharge_rg1.clearCheck();
            }
            // Re-asserts the selection. RadioGroup.check returns early for an id that is already
            // checked, so the listener does not fire again.
            group.check(checkedId);//将指定的标签checked

        }
        switch (checkedId) {
            case R.id.account_recharge_ten_rb://充值10元
                if (!edit){
                    // money is assigned after setText because clearing the box fires
                    // afterTextChanged, which sets money to "". Assigning first would lose the
                    // preset.
                    account_recharge_other_amount_edt.setText("");
                }
                money = "10";
                edit = false;
                break;
            case R.id.account_recharge_twenty_rb://充值20元
                if (!edit){
                    account_recharge_other_amount_edt.setText("");
                }
                money = "20";
                edit = false;
                break;
            case R.id.account_recharge_fifty_rb://充值50元
                if (!edit){
                    account_recharge_other_amount_edt.setText("");
                }
                money = "50";
                edit = false;
                break;
            case R.id.account_recharge_hundred_rb://充值100元
                if (!edit){
                    account_recharge_other_amount_edt.setText("");
                }
                money = "100";
                edit = false;
                break;
            case R.id.account_recharge_two_hundred_rb://充值200元
                if (!edit){
                    account_recharge_other_amount_edt.setText("");
                }
                money = "200";
                edit = false;
                break;
            default:
                break;
        }
    }
}
