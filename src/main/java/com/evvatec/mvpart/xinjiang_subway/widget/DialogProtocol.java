/*
 * Builds a consent dialog whose body text carries two colored clickable links. Each link opens
 * UserAgreementActivity with extras that select either the user agreement or the privacy policy. A
 * check box must be ticked before the OK button reports onSure to the registered
 * OnDialogClickListener, and Cancel reports onCancel. Views are looked up only after onCreate has
 * set the layout, so initView and setSsb run from there. The two link listeners are field
 * initializers that already exist by then.
 */
package com.evvatec.mvpart.xinjiang_subway.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.UserAgreementActivity;
import com.evvatec.mvpart.xinjiang_subway.util.ToastUtil;
import com.evvatec.mvpart.xinjiang_subway.views.ClickableSpanNoUnderline;
import com.evvatec.mvpart.xinjiang_subway.views.OnClickableSpanClickListener;

public class DialogProtocol extends Dialog implements View.OnClickListener {

    private Context mContext;

    private TextView content_tv;
    private TextView cancel_tv;
    private TextView ok_tv;
    private RelativeLayout close_rl;

    private TextView tv_xieyi;

    private SmoothCheckBox smooth_check;


    private OnDialogClickListener onDialogClickListener;

    public DialogProtocol(Context context) {
        super(context, R.style.TransparentDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById in initView finds nothing until this layout is set, so it must come first.
        setContentView(R.layout.dialog_protocol);

        initView();
    }

    private void initView() {
        content_tv = findViewById(R.id.dialog_protocol_content_tv);
        cancel_tv = findViewById(R.id.dialog_protocol_cancel_tv);
        ok_tv = findViewById(R.id.dialog_protocol_ok_tv);
        close_rl = findViewById(R.id.close_rl);
        smooth_check = findViewById(R.id.smooth_check);

        tv_xieyi = findViewById(R.id.tv_xieyi);

        cancel_tv.setOnClickListener(this);
        ok_tv.setOnClickListener(this);
        // Tapping the agreement label toggles the check box, so the user does not have to hit the
        // box itself.
        tv_xieyi.setOnClickListener((v) -> {
            smooth_check.setChecked(!smooth_check.isChecked(), true);
        });
        setSsb();
    }
    private void setSsb() {
        SpannableStringBuilder spannable = new SpannableStringBuilder("请你务必审慎阅读、充分理解“用户协议与隐私政策”各条款。你可阅读《用户协议》与《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。");
        String string = spannable.toString();
        //ClickableSpanNoUnderline - 去除下划线的ClickableSpan
       int color = ContextCompat.getColor(mContext, R.color.color_3586ff);
        // indexOf skips the earlier quoted mention, which lacks the book-title brackets, and finds
        // the bracketed link text. The span runs from there over its six characters, brackets
        // included.
        spannable.setSpan(new ClickableSpanNoUnderline("《用户协议》", color, agreementListener), string.indexOf("《用户协议》"), string.indexOf("《用户协议》") + "《用户协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ClickableSpanNoUnderline("《隐私政策》", color, privacyListener), string.indexOf("《隐私政策》"), string.indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        content_tv.setText(spannable);
        // Without LinkMovementMethod the TextView does not dispatch touches to the ClickableSpans,
        // so neither link would react.
        content_tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
    private OnClickableSpanClickListener agreementListener = new OnClickableSpanClickListener() {
        @Override
        public void onClick(View widget, ClickableSpanNoUnderline what) {
            // The extras key and type tell UserAgreementActivity which document to show. The
            // privacy link below differs only in type and title.
            mContext.startActivity(new Intent(mContext, UserAgreementActivity.class).putExtra("title","Metro丝路行用户协议").putExtra("key","plant").putExtra("type","userRule"));

        }
    };

    private OnClickableSpanClickListener privacyListener = new OnClickableSpanClickListener() {
        @Override
        public void onClick(View widget, ClickableSpanNoUnderline what) {
            mContext.startActivity(new Intent(mContext, UserAgreementActivity.class).putExtra("title","Metro丝路行隐私政策").putExtra("key","plant").putExtra("type","userIntimity"));
        }
    };


    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.dialog_protocol_cancel_tv:
                if (onDialogClickListener != null) {
                    onDialogClickListener.onCancel();
                }
                break;
            case R.id.dialog_protocol_ok_tv:
                // Returning here skips the dismiss call, so the dialog stays open until the box is
                // ticked.
                if(!smooth_check.isChecked()){
                    ToastUtil.TextToast(getContext(),"请先勾选协议");
                    return;
                }
                if (onDialogClickListener != null) {
                    onDialogClickListener.onSure();
                }
                break;
        }
        // Reached after either button. With no listener registered the dialog still closes.
        dismiss();
    }

    public interface OnDialogClickListener {
        void onCancel();

        void onSure();
    }

}
