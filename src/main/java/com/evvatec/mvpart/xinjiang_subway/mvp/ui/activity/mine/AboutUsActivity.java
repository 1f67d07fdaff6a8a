/*
 * Shows a read-only "about us" page. initData sets the title bar, asks the presenter for the
 * common parameter keyed "plant"/"aboutUs", and wires the back button. The presenter answers
 * through handleMessage. A what-0 message carries a CommonParamBean, which setData unescapes and
 * loads as HTML into the WebView. The page stays blank until that reply arrives.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.AboutUsPresenter;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 关于我们
 */
public class AboutUsActivity extends FloatingBaseActivity<AboutUsPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.about_us_content_web)
    WebView about_us_content_web;

    /**
     * Null until a what-0 message arrives. setData reads it without a check, so it must be
     * assigned before setData runs.
     */
    private CommonParamBean commonParam;

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("关于我们");
        title_back_img.setVisibility(View.VISIBLE);
        // Message.obtain(this, ...) ties the reply to this view, so the result comes back through
        // handleMessage below.
        mPresenter.commonParam(Message.obtain(this,"msg"),"plant","aboutUs");
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    //webView加载内容
    private void setData() {
        // The replacements run in a fixed order, with spaced forms such as "& lt;" handled before
        // the bare " lt;" forms so the leading "&" goes with them. Example:
        // "&lt;p&gt;Hi&lt;/p&gt;" becomes "<p>Hi</p>". None of the patterns contain regex
        // metacharacters, so replaceAll matches them literally.
        String tmpVal = commonParam.getValue();
        tmpVal = tmpVal.replaceAll("&amp;","");
        tmpVal = tmpVal.replaceAll("&quot;","\"");
        tmpVal = tmpVal.replaceAll("& lt;","<");
        tmpVal = tmpVal.replaceAll("&lt;","<");
        tmpVal = tmpVal.replaceAll("& gt;",">");
        tmpVal = tmpVal.replaceAll("&gt;",">");
        tmpVal = tmpVal.replaceAll(" gt;",">");
        tmpVal = tmpVal.replaceAll(" lt;","<");
        // "&nbsp;" must go before "nbsp;", or the bare rule would leave "&" in front of the space.
        tmpVal = tmpVal.replaceAll("&nbsp;"," ");
        tmpVal = tmpVal.replaceAll("nbsp;"," ");
        // The unescaped fragment passes through SystemManager.getHtmlData. The result is loaded as
        // UTF-8 HTML with no base URL and no history URL.
        String ext = SystemManager.getHtmlData(tmpVal);
        about_us_content_web.loadDataWithBaseURL(null, "" + ext, "text/html", "utf-8", null);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public AboutUsPresenter obtainPresenter() {
        return new AboutUsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Throws at once on a null message instead of failing later in the switch.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is acted on. Any other code is ignored and leaves the WebView as it was.
        switch (message.what){
            case 0:
                commonParam = (CommonParamBean)message.obj;
                setData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only click source registered, and it closes the screen.
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
