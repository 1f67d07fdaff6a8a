/*
 * Shows the purchase success screen, whose two tip lines depend on the "type" intent extra. Type
 * "0" sets fixed pickup tips at once. Types "1", "3" and "4" ask PurchaseSuccessPresenter for a
 * refund parameter, and handleMessage then receives a CommonParamBean from which setData builds
 * the activation tip. The back key, the back icon and the confirm button all lead to
 * MyAccountActivity.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.PurchaseSuccessPresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 购票成功
 */
public class PurchaseSuccessActivity extends FloatingBaseActivity<PurchaseSuccessPresenter> implements IView, View.OnClickListener {


    /**
     * Package-private so that PurchaseSuccessActivity_ViewBinding in the same package can assign
     * the bound views.
     */
    ImageView title_back_img;
    TextView purchase_success_tips1_tv;
    TextView purchase_success_tips2_tv;
    TextView purchase_success_ok_tv;
    private String type = "";
    private CommonParamBean commonParam;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_purchase_success;
    }

    @Override
    public void initData( Bundle savedInstanceState) {

        // The extra must be present, since a switch on a null String throws NullPointerException.
        // Values other than 0, 1, 3 and 4 match no case and leave the tips as laid out.
        type = getIntent().getStringExtra("type");
        title_back_img.setVisibility(View.VISIBLE);
        purchase_success_tips1_tv.setVisibility(View.GONE);
        purchase_success_tips2_tv.setVisibility(View.GONE);
        switch (type){
            case "0":
                purchase_success_tips1_tv.setText("该订单只支持在起点站取票");
                purchase_success_tips2_tv.setText("单程票取出后，仅在本站当日有效");
                break;
            case "1":
                // Each key asks for a different parameter; the reply arrives later in
                // handleMessage, not here.
                mPresenter.commonParam(Message.obtain(this, "msg"), "set", "oneRefundTicket");
                break;
            case "3":
                mPresenter.commonParam(Message.obtain(this, "msg"), "set", "threeRefundTicket");
                break;
            case "4":
                mPresenter.commonParam(Message.obtain(this, "msg"), "set", "monthRefundTicket");
                break;
        }

        initListener();
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
        purchase_success_ok_tv.setOnClickListener(this);
    }

    private void setData(){
        purchase_success_tips1_tv.setText("前往订单详情进行激活使用");
        // The value is used as a day count: a value of 3 gives "3个自然日未激活，系统将会自动退款".
        purchase_success_tips2_tv.setText(commonParam.getValue() +"个自然日未激活，系统将会自动退款");
    }

    @Override
    public PurchaseSuccessPresenter obtainPresenter() {
        return new PurchaseSuccessPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage( String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage( Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Only what 0 is handled, and obj is expected to be a CommonParamBean. setData
                // must run after commonParam is set because it reads its value.
                commonParam = (CommonParamBean) message.obj;
                setData();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first, then MyAccountActivity is started.
        super.onBackPressed();
        startActivity(new Intent(this, MyAccountActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both ids fall through to the same branch, which starts MyAccountActivity without
            // calling finish.
            case R.id.title_back_img://返回按钮
            case R.id.purchase_success_ok_tv://确定按钮
                startActivity(new Intent(this, MyAccountActivity.class));
                break;
        }
    }
}
