/*
 * Shows the activation screen for one ticket order, whose number comes from the intent extra
 * "orderNo". initData sends two presenter requests: the ticket detail, and the "rule"/"actRule"
 * common parameter. handleMessage handles each reply on its own, so neither depends on the other
 * having arrived. A what-0 reply fills the type and amount labels, and a what-1 reply loads the
 * rule text as HTML into the WebView. Confirming opens TicketRecordDetailsActivity for the same
 * order and closes this screen. The lifecycle overrides pause, resume and destroy the WebView
 * along with the activity.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RecordDetailBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.ActivationPresenter;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;

import java.lang.reflect.Method;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 *  激活
 */
public class ActivationActivity extends FloatingBaseActivity<ActivationPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.activation_type_tv)
    TextView activation_type_tv;
    @BindView(R.id.activation_money_tv)
    TextView activation_money_tv;
    @BindView(R.id.activation_content_web)
    WebView activation_content_web;
    @BindView(R.id.activation_ok_tv)
    TextView activation_ok_tv;

    private RecordDetailBean recordDetail;
    private CommonParamBean commonParam;

    /**
     * Read once in initData and reused for both the detail request and the confirm navigation. It
     * is null if the extra is missing.
     */
    private String orderNo;//订单号

    @Override
    public void initData(Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("orderNo");
        title_center_text.setText("激活");
        title_back_img.setVisibility(View.VISIBLE);
        mPresenter.ticketDetail(Message.obtain(this,"msg"),orderNo);
        mPresenter.commonParam(Message.obtain(this,"msg"),"rule","actRule");
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        activation_ok_tv.setOnClickListener(this);
    }

    private void setData(){
        // Maps category "1", "2" and "3" to flags 0 to 2, then flags to labels. Any other category
        // leaves flag -1, so the type label keeps its layout text. Example: category "3" gives
        // flag 2, the monthly-pass label. getCategory must not return null, because a switch on a
        // null String throws NullPointerException.
        int flag = -1;
        switch (recordDetail.getCategory()){
            case "1":
                flag = 0;
                break;
            case "2":
                flag = 1;
                break;
            case "3":
                flag = 2;
                break;
        }
        switch (flag){
            case 0:
                activation_type_tv.setText("地铁一日票");
                break;
            case 1:
                activation_type_tv.setText("地铁三日票");
                break;
            case 2:
                activation_type_tv.setText("地铁月票");
                break;
        }
        // The amount is shown as returned, followed by the yuan suffix, with no number formatting.
        activation_money_tv.setText(recordDetail.getAmount()+"元");
    }

    private void setContent(){
        // Uses the same replacement order as the about-us page; the "&nbsp;" rule must stay ahead
        // of the bare "nbsp;" rule.
        String tmpVal = commonParam.getValue();
        tmpVal = tmpVal.replaceAll("&amp;","");
        tmpVal = tmpVal.replaceAll("&quot;","\"");
        tmpVal = tmpVal.replaceAll("& lt;","<");
        tmpVal = tmpVal.replaceAll("&lt;","<");
        tmpVal = tmpVal.replaceAll("& gt;",">");
        tmpVal = tmpVal.replaceAll("&gt;",">");
        tmpVal = tmpVal.replaceAll(" gt;",">");
        tmpVal = tmpVal.replaceAll(" lt;","<");
        tmpVal = tmpVal.replaceAll("&nbsp;"," ");
        tmpVal = tmpVal.replaceAll("nbsp;"," ");
        String ext = SystemManager.getHtmlData(tmpVal);
        activation_content_web.loadDataWithBaseURL(null, "" + ext, "text/html", "utf-8", null);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_activation;
    }

    @Override
    public ActivationPresenter obtainPresenter() {
        return new ActivationPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries the ticket detail and what 1 the rule text. Other codes are ignored.
        switch (message.what){
            case 0:
                recordDetail = (RecordDetailBean)message.obj;
                setData();
                break;
            case 1:
                commonParam = (CommonParamBean)message.obj;
                setContent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.activation_ok_tv:
                // The order number is passed on so the details screen shows the same order.
                // finish() keeps this screen off the back stack.
                Intent intent = new Intent(this,TicketRecordDetailsActivity.class)
                        .putExtra("orderNo",orderNo);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * True only between a successful WebView pause and the next onResume, so onResume never
     * resumes a WebView it did not pause.
     */
    private boolean isOnPause;

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (activation_content_web != null) {
                // WebView.onPause is looked up and invoked by reflection. Any failure is printed,
                // and the activity still finishes pausing.
                Method mt = activation_content_web.getClass().getMethod(
                        "onPause");
                mt.invoke(activation_content_web);
                isOnPause = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The flag is cleared even when the WebView is already null, so a stale pause is not
            // carried forward.
            if (isOnPause) {
                if (activation_content_web != null) {
                    Method mt = activation_content_web.getClass().getMethod(
                            "onResume");
                    mt.invoke(activation_content_web);
                }
                isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {

        // The WebView is hidden and destroyed before super.onDestroy. The field is then nulled so
        // the null checks in later lifecycle calls skip it.
        if (activation_content_web != null) {
            activation_content_web.getSettings().setBuiltInZoomControls(true);
            activation_content_web.setVisibility(View.GONE);
            activation_content_web.destroy();
            activation_content_web = null;
        }

        isOnPause = false;

        super.onDestroy();
    }
}
