/*
 * Lets the user choose how many points to redeem and shows an explanation page for the redemption.
 * initData reads the point balance from the intent, shows it and asks the presenter for a
 * parameter; the reply comes back through handleMessage, which stores it and renders it as HTML in
 * a WebView. The minus and plus buttons keep a counter between 1 and the balance, and the confirm
 * button sends that counter to the presenter; reply code 0 shows a toast, posts a refresh event
 * and closes the screen.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.RedeemPresenter;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class RedeemActivity extends FloatingBaseActivity<RedeemPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.redeem_integral_tv)
    TextView redeem_integral_tv;
    @BindView(R.id.redeem_down_iv)
    ImageView redeem_down_iv;
    @BindView(R.id.redeem_num_tv)
    TextView redeem_num_tv;
    @BindView(R.id.redeem_add_iv)
    ImageView redeem_add_iv;
    @BindView(R.id.redeem_ok_tv)
    TextView redeem_ok_tv;
    @BindView(R.id.redeem_content_web)
    WebView redeem_content_web;

    /**
     * Point balance from the "integral" intent extra; the plus button parses it with
     * Integer.parseInt, so it must hold a decimal integer or a NumberFormatException is thrown.
     */
    private String integral = "";
    /**
     * Quantity to redeem, held between 1 and the parsed balance by the click handlers.
     */
    private int num = 1;
    /**
     * Set only by message code 1 and read by setContent, which therefore must not run before that
     * message arrives.
     */
    private CommonParamBean commonParam;

    @Override
    public RedeemPresenter obtainPresenter() {
        return new RedeemPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_redeem;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        integral = getIntent().getStringExtra("integral");
        title_center_text.setText("积分兑换");
        title_back_img.setVisibility(View.VISIBLE);

        redeem_integral_tv.setText(integral + "积分");
        redeem_num_tv.setText(num + "");
        // The Message is bound to this view so the presenter's reply reaches handleMessage, where
        // code 1 carries the requested parameter in obj.
        mPresenter.commonParam(Message.obtain(this, "msg"), "score", "convertExplain");

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        redeem_down_iv.setOnClickListener(this);
        redeem_add_iv.setOnClickListener(this);
        redeem_ok_tv.setOnClickListener(this);
    }

    private void setContent() {
        // Order matters. "& lt;" and "&nbsp;" must be replaced before " lt;" and "nbsp;",
        // otherwise a stray "&" stays in front of the result. "&amp;" is removed, not turned into
        // "&".
        String 	title_text =  commonParam.getValue()
                .replaceAll("&amp;","")
                .replaceAll("&quot;", "\"")
                .replaceAll("& lt;", "<")
                .replaceAll("&lt;", "<")
                .replaceAll("& gt;", ">")
                .replaceAll("&gt;", ">")
                .replaceAll(" gt;", ">")
                .replaceAll(" lt;", "<")
                .replaceAll("&nbsp;", " ")
                .replaceAll("nbsp;", " ");
        // Traced example: "&lt;b&gt;Hi&amp;nbsp;" loses "&amp;" to give "&lt;b&gt;Hinbsp;", then
        // becomes "<b>Hinbsp;", and finally "<b>Hi " once "nbsp;" turns into a space.
        String data = SystemManager.getHtmlData(title_text);
        redeem_content_web.loadDataWithBaseURL(null,data+"","text/html","utf-8",null);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                ArtUtils.makeText(this,"兑换成功");
                // Posts the string with the tag "upDataUser"; only subscribers registered for that
                // tag receive it.
                EventBus.getDefault().post("upDataUser","upDataUser");
                finish();
                break;
            case 1:
                commonParam = (CommonParamBean) message.obj;
                setContent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.redeem_down_iv:
                // Example with a balance of "3": plus presses move num 1, 2, 3 and then hold at 3,
                // and minus presses stop at 1. The label is rewritten on every press, even when
                // the value stays the same.
                if (num > 1) {
                    num--;
                }
                redeem_num_tv.setText(num + "");
                break;
            case R.id.redeem_add_iv:
                if (num < Integer.parseInt(integral)) {
                    num++;
                }
                redeem_num_tv.setText(num + "");
                break;
            case R.id.redeem_ok_tv:
                // The quantity is sent as a decimal string, and the outcome comes back through
                // handleMessage as code 0.
                mPresenter.convert(Message.obtain(this, "msg"), num + "");
                break;
        }
    }
}
