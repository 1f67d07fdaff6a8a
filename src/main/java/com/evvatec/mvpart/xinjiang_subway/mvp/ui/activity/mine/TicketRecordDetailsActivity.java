/*
 * Shows the details of one ticket order, identified by the "orderNo" intent extra, and lets the
 * user request a refund or activate the ticket. initData asks the presenter for the details, and
 * the presenter answers through handleMessage. A what of 0 stores the RecordDetailBean and calls
 * setData to fill the views; a what of 1 (refund) or 2 (activation) posts a "TicketUpData" event
 * and closes the screen. setData, onClick, showRefundDialog and refreshTime all read recordDetail,
 * so they rely on a what 0 reply having arrived first. One loading dialog is shown when a refund
 * or activation request starts, and it is cancelled on any reply, message or "loadCancel" event.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RecordDetailBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.TicketRecordDetailsPresenter;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;
import com.evvatec.mvpart.xinjiang_subway.util.TimeChangeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements IView so that presenter results arrive through handleMessage and showMessage. It also
 * acts as the click listener for the back image, the refund button and the activation button.
 */
public class TicketRecordDetailsActivity extends FloatingBaseActivity<TicketRecordDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.ticket_record_details_ticket_tv)
    TextView ticket_record_details_ticket_tv;
    @BindView(R.id.ticket_record_details_price_tv)
    TextView ticket_record_details_price_tv;
    @BindView(R.id.ticket_record_details_cost_tv)
    TextView ticket_record_details_cost_tv;
    @BindView(R.id.ticket_record_details_status_tv)
    TextView ticket_record_details_status_tv;
    @BindView(R.id.ticket_record_details_pay_type_tv)
    TextView ticket_record_details_pay_type_tv;
    @BindView(R.id.ticket_record_details_order_time_tv)
    TextView ticket_record_details_order_time_tv;
    @BindView(R.id.ticket_record_details_order_number_tv)
    TextView ticket_record_details_order_number_tv;
    @BindView(R.id.ticket_record_details_refund_tv)
    TextView ticket_record_details_refund_tv;
    @BindView(R.id.ticket_record_details_tips_tv)
    TextView ticket_record_details_tips_tv;
    @BindView(R.id.ticket_record_details_activation_tv)
    TextView ticket_record_details_activation_tv;
    @BindView(R.id.ticket_record_details_end_time_ll)
    LinearLayout ticket_record_details_end_time_ll;
    @BindView(R.id.ticket_record_details_end_time_tv)
    TextView ticket_record_details_end_time_tv;
    @BindView(R.id.ticket_type_title)
    TextView ticket_type_title;
    @BindView(R.id.valid_tv)
    TextView valid_tv;


    /**
     * Built in initData. It can be dismissed with the back key but not by touching outside it.
     */
    private LoadingDailog loading;
    /**
     * Stays null until handleMessage receives a what 0 reply. After that it is the only source of
     * display data and request ids.
     */
    private RecordDetailBean recordDetail;
    /**
     * Holds "" until initData runs; after that it holds whatever getStringExtra returned, which is
     * null when the extra is absent.
     */
    private String orderNo = "";
    /**
     * Kept in a field because the anonymous button listeners in showRefundDialog need to dismiss
     * it.
     */
    AlertDialog dialog;
    /**
     * Set only by refreshTime for in-use tickets with topCategory 2. onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ticket_record_details;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("orderNo");
        title_center_text.setText("订单详情");
        title_back_img.setVisibility(View.VISIBLE);
        // The detail request is sent before the loading dialog exists, so the initial load never
        // shows the dialog. The reply arrives later as what 0.
        mPresenter.ticketDetail(Message.obtain(this,"msg"),orderNo);
        // The same dialog instance is shown for both refund and activation requests.
        // handleMessage, showMessage and loadCancel all cancel it.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        initListener();
    }

    /**
     * 为按钮设置监听
     */
    private void initListener(){
        title_back_img.setOnClickListener(this);
        ticket_record_details_refund_tv.setOnClickListener(this);
        ticket_record_details_activation_tv.setOnClickListener(this);
    }

    /**
     * 设置数据
     */
    private void setData(){
        // A topCategory of 1 is labelled as a counted ticket, and its ride count comes from
        // SystemManager.getCategory. Every other value falls to the single-journey label.
        if(recordDetail.getTopCategory() == 1){
            ticket_type_title.setText("电子次票");
            ticket_record_details_ticket_tv.setText("电子次票("+ SystemManager.getCategory(recordDetail.getCategory())+"次)");
        }else{
            ticket_type_title.setText("单程票");
            ticket_record_details_ticket_tv.setText("单程票");
        }
        // The same amount fills both the unit-price and the total-cost views; no quantity is
        // applied. For example, an amount of 3 shows as ¥3 in both.
        ticket_record_details_price_tv.setText("单价\u00a5"+recordDetail.getAmount());
        ticket_record_details_cost_tv.setText("\u00a5"+recordDetail.getAmount());
        ticket_record_details_order_time_tv.setText(recordDetail.getCreateTime());
        ticket_record_details_order_number_tv.setText(recordDetail.getOrderNo());
        // The end-time row is hidden first, and only statuses "1" and "2" make it visible again. A
        // status outside "1" to "7" matches no case and leaves the other views at their layout
        // state.
        ticket_record_details_end_time_ll.setVisibility(View.GONE);
        switch (recordDetail.getStatus()){
            case "1":
                //待使用
                ticket_record_details_refund_tv.setVisibility(View.GONE);
                ticket_record_details_tips_tv.setVisibility(View.GONE);
                ticket_record_details_end_time_ll.setVisibility(View.VISIBLE);
                ticket_record_details_activation_tv.setVisibility(View.GONE);
                ticket_record_details_status_tv.setText("待使用");
                ticket_record_details_status_tv.setTextColor(ContextCompat.getColor(this,R.color.color_ffb32d));
                // For a pending ticket, the end-time row shows the activation deadline, not the
                // usage expiry.
                ticket_record_details_end_time_tv.setText(recordDetail.getActivateValidTime());
                break;
            case "2":
                //使用中
                ticket_record_details_refund_tv.setVisibility(View.GONE);
                ticket_record_details_tips_tv.setVisibility(View.GONE);
                ticket_record_details_end_time_ll.setVisibility(View.VISIBLE);
                ticket_record_details_activation_tv.setVisibility(View.GONE);
                ticket_record_details_status_tv.setText("使用中");
                // "2" is the only status that reveals valid_tv. What it shows then depends on
                // topCategory.
                valid_tv.setVisibility(View.VISIBLE);
                ticket_record_details_status_tv.setTextColor(ContextCompat.getColor(this,R.color.color_b3b3b3));
                // topCategory 2 gets a live countdown to the valid time. topCategory 1 instead
                // shows the remaining ride count through the valid_times format string.
                if(recordDetail.getTopCategory() == 2){
                    refreshTime(recordDetail.getValidTime());
                }else if(recordDetail.getTopCategory() == 1){
                    valid_tv.setText(String.format(getString(R.string.valid_times), recordDetail.getValidTimes()));
                }
                // For an in-use ticket, the end-time row shows the usage expiry time.
                ticket_record_details_end_time_tv.setText(recordDetail.getUsedExpiredTime());
                break;
            case "3":
                //交易关闭
                ticket_record_details_refund_tv.setVisibility(View.GONE);
                ticket_record_details_tips_tv.setVisibility(View.GONE);
                ticket_record_details_activation_tv.setVisibility(View.GONE);
                ticket_record_details_status_tv.setText("交易关闭");
                ticket_record_details_status_tv.setTextColor(ContextCompat.getColor(this,R.color.color_b3b3b3));
                break;
            case "4":
                //退款中
                ticket_record_details_refund_tv.setVisibility(View.GONE);
                ticket_record_details_tips_tv.setVisibility(View.GONE);
                ticket_record_details_activation_tv.setVisibility(View.GONE);
                ticket_record_details_status_tv.setText("退款中");
                ticket_record_details_status_tv.setTextColor(ContextCompat.getColor(this,R.color.color_3686ff));
                break;
            case "5":
                //已退款
                ticket_record_details_refund_tv.setVisibility(View.GONE);
                ticket_record_details_tips_tv.setVisibility(View.GONE);
                ticket_record_details_activation_tv.setVisibility(View.GONE);
                ticket_record_details_status_tv.setText("已退款");
                ticket_record_details_status_tv.setTextColor(ContextCompat.getColor(this,R.color.color_b3b3b3));
                break;
            case "6":
                //激活已过期
                ticket_record_details_refund_tv.setVisibility(View.GONE);
                ticket_record_details_tips_tv.setVisibility(View.GONE);
                ticket_record_details_activation_tv.setVisibility(View.GONE);
                ticket_record_details_status_tv.setText("激活已过期");
                ticket_record_details_status_tv.setTextColor(ContextCompat.getColor(this,R.color.color_b3b3b3));
                break;
            case "7":
                //未在规定时间内完成激活
                ticket_record_details_refund_tv.setVisibility(View.GONE);
                ticket_record_details_tips_tv.setVisibility(View.GONE);
                ticket_record_details_activation_tv.setVisibility(View.GONE);
                ticket_record_details_status_tv.setText("未在规定时间内完成激活");
                ticket_record_details_status_tv.setTextColor(ContextCompat.getColor(this,R.color.color_b3b3b3));
                break;
        }
        // The pay type is compared as a string: "1" and "2" map to two named payment channels, and
        // any other value shows the balance label.
        if(recordDetail.getPayType().equals("1")){
            ticket_record_details_pay_type_tv.setText("支付宝");
        }else if(recordDetail.getPayType().equals("2")) {
            ticket_record_details_pay_type_tv.setText("建行龙支付");
        }else{
            ticket_record_details_pay_type_tv.setText("余额");
        }


    }

    /**
     * Runs when an event with tag "loadCancel" is posted; the string payload is ignored. It only
     * cancels the loading dialog.
     */
    @Subscriber(tag = "loadCancel")
    public void loadCancel(String msg){
        if(loading!=null){
            loading.cancel();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the text in a snackbar and also ends the loading dialog, so a request reported this
     * way does not leave the dialog spinning.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if(loading!=null){
            loading.cancel();
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // The dialog is cancelled before the switch, so every presenter reply ends it, including a
        // what value that matches no case.
        if(loading!=null){
            loading.cancel();
        }
        switch (message.what){
            case 0:
                recordDetail = (RecordDetailBean) message.obj;
                setData();
                break;
            case 1:
                ArtUtils.makeText(TicketRecordDetailsActivity.this,"退票申请成功");
                // The same string serves as both the payload and the tag, so only subscribers of
                // "TicketUpData" receive it. The screen then closes.
                EventBus.getDefault().post("TicketUpData","TicketUpData");
                finish();
                break;
            case 2:
                ArtUtils.makeText(TicketRecordDetailsActivity.this,"激活成功");
                EventBus.getDefault().post("TicketUpData","TicketUpData");
                finish();
                break;
        }
    }

    @Override
    public TicketRecordDetailsPresenter obtainPresenter() {
        return new TicketRecordDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that its ticks no longer touch valid_tv after the screen is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ticket_record_details_activation_tv:
                //激活
                mPresenter.activate(Message.obtain(this,"msg"),orderNo,recordDetail.getId());
                if(loading!=null){
                    loading.show();
                }
                break;
            case R.id.ticket_record_details_refund_tv:
                //退票
                showRefundDialog();
                break;
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    /**
     * 退票Dialog
     */
    private void showRefundDialog(){
        // A fresh dialog and view are built on each refund click, using the R.style.dialog theme.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_order_refund, null);
        builder.setView(mView);
        builder.setCancelable(true);
        TextView dialog_order_refund_money_tv = (TextView) mView.findViewById(R.id.dialog_order_refund_money_tv);
        final TextView dialog_order_refund_cancel_tv = (TextView) mView.findViewById(R.id.dialog_order_refund_cancel_tv);
        final TextView dialog_order_refund_ok_tv = (TextView) mView.findViewById(R.id.dialog_order_refund_ok_tv);
        // Offers the full order amount as the refund.
        dialog_order_refund_money_tv.setText("退款金额：\uffe5"+recordDetail.getAmount());
        // Assigned before the listeners are attached; both listeners read this field when they are
        // clicked.
        dialog = builder.create();
        dialog_order_refund_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_order_refund_ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refund result comes back through handleMessage as what 1. The dialog is
                // dismissed right after the request is sent.
                mPresenter.ticketRefund(Message.obtain(TicketRecordDetailsActivity.this,"msg"),orderNo);
                if(loading!=null){
                    loading.show();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 刷新时间
     */
    private void refreshTime(final String validTime){

        // The null check and the parse read recordDetail's valid time, while the ticks format the
        // validTime parameter. setData passes the same value for both.
        if(recordDetail.getValidTime() == null){
            return;
        }

        // The expected format is "yyyy-MM-dd HH:mm:ss". If parsing fails, m stays 0 and valid_tv
        // is hidden.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long m = 0L;
        try {
            Date date = simpleDateFormat.parse(recordDetail.getValidTime());
            // m is the number of milliseconds left. For example, a valid time two hours ahead
            // gives about 7,200,000, so the timer runs for two hours.
            m = date.getTime() - System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(m<=0){
            if(valid_tv!=null){
                valid_tv.setVisibility(View.GONE);
                return;
            }
        }
        // Ticks every 1000 ms. Each tick recomputes the text from the current time through
        // TimeChangeUtils.getTimeExpend and does not use the remaining-millis argument.
        countDownTimer = new CountDownTimer(m,1000){

            @Override
            public void onTick(long l) {
                if(valid_tv!=null){
                    valid_tv.setText(String.format(getString(R.string.valid_day), TimeChangeUtils.getTimeExpend(new Date(
                            System.currentTimeMillis()), validTime)));
                }
            }

            @Override
            public void onFinish() {
                // When the countdown reaches zero, the remaining-time text is hidden.
                if(valid_tv!=null){
                    valid_tv.setVisibility(View.GONE);
                }
                cancel();
            }
        }.start();
    }
}
