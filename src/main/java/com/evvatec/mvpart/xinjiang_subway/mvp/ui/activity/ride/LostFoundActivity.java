/*
 * Runs the lost-and-found screen, which holds a list of lost items, a service phone number, and a
 * notice dialog that leads on to reporting a loss. initData sets up the list and fires three
 * presenter requests. Their results come back through handleMessage, keyed by msg.what, which
 * fills the list, builds the notice dialog, or stores and shows the phone entry. The dialog and
 * phone fields stay null until their results arrive, and onClick checks for that before using
 * them.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.LostFoundPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.LostFoundShowAdapter;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class LostFoundActivity extends FloatingBaseActivity<LostFoundPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.lost_found_report_loss_rl)
    RelativeLayout lost_found_report_loss_rl;
    @BindView(R.id.lost_found_seeking_check_rl)
    RelativeLayout lost_found_seeking_check_rl;
    @BindView(R.id.lost_found_show_rv)
    RecyclerView lost_found_show_rv;
    @BindView(R.id.lost_found_service_phone_tv)
    TextView lost_found_service_phone_tv;

    /**
     * This is the list handed to the adapter, and case 0 of handleMessage empties and refills it.
     */
    private List<LostBean> mData = new ArrayList<>();
    private LostFoundShowAdapter lostFoundShowAdapter;
    private String name = "";
    private CommonParamBean common;//服务电话

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null when no "name" extra was passed. TextUtils.isEmpty covers
        // that case, so the default title set next stays.
        name = getIntent().getStringExtra("name");

        title_center_text.setText("失物招领");
        title_back_img.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(name)) {
            title_center_text.setText(name);
        }

        // The adapter must exist before lostFound is called, since case 0 of handleMessage calls
        // notifyDataSetChanged on it.
        ArtUtils.configRecyclerView(lost_found_show_rv, new LinearLayoutManager(this));
        lostFoundShowAdapter = new LostFoundShowAdapter(mData);
        lost_found_show_rv.setAdapter(lostFoundShowAdapter);
        //失物招领
        mPresenter.lostFound(Message.obtain(this, "msg"));
        // Each of the three requests gets its own Message aimed at this view, so each reply
        // arrives separately in handleMessage.
        mPresenter.commonParam(Message.obtain(this, "msg"), "rule", "lossRule");
        mPresenter.commonParamPhone(Message.obtain(this, "msg"), "server", "servicePhone");
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        lost_found_report_loss_rl.setOnClickListener(this);
        lost_found_seeking_check_rl.setOnClickListener(this);
        lost_found_service_phone_tv.setOnClickListener(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_lost_found;
    }

    @Override
    public LostFoundPresenter obtainPresenter() {
        return new LostFoundPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        // msg.what selects how msg.obj is read: 0 as a List<LostBean>, 1 as the notice parameter
        // and 2 as the phone parameter. A mismatched obj fails the cast with ClassCastException,
        // and other codes are ignored.
        switch (msg.what) {
            case 0:
                // Clearing first means a repeat load, such as the one in onRestart, replaces the
                // list instead of appending to it.
                mData.clear();
                List<LostBean> obj = (List<LostBean>) msg.obj;
                mData.addAll(obj);
                lostFoundShowAdapter.notifyDataSetChanged();
                break;
            case 1:
                CommonParamBean data = (CommonParamBean) msg.obj;
                // This builds the notice dialog but does not show it; the dialog appears only when
                // the report-loss row is tapped.
                showUserNoticeDialog(data);
                break;
            case 2:
                // The result is kept in a field because the phone-text click dials
                // common.getValue() later.
                common = (CommonParamBean) msg.obj;
                lost_found_service_phone_tv.setText(common.getValue());
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the list is reloaded on return, and only for a logged-in user; the rule and phone
        // results from initData are kept.
        if (LoginUserInfoUtil.isLogin()) {
            //失物招领
            mPresenter.lostFound(Message.obtain(this, "msg"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.lost_found_report_loss_rl:
                // dialog stays null until a case 1 message has arrived, so an early tap does
                // nothing.
                if (dialog != null) {
                    dialog.show();
                }
                break;
            case R.id.lost_found_seeking_check_rl:
                startActivity(new Intent(this, LookupQueryActivity.class));
                break;
            case R.id.lost_found_service_phone_tv:
                // This is the same guard: until the case 2 message arrives there is no number to
                // call.
                if (common != null) {
                    SystemManager.callPhone(this,common.getValue());
                }
                break;
        }
    }

    /**
     * This is the notice dialog built by showUserNoticeDialog, and a later case 1 message replaces
     * it with a new one.
     */
    AlertDialog dialog;

    //显示用户须知弹框；
    private void showUserNoticeDialog(CommonParamBean data) {
        // Builds a cancelable dialog from dialog_user_notice, using the description as the title
        // and the unescaped value as web content. Refuse only closes the dialog, while agree opens
        // ReportLossActivity and then closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_user_notice, null);
        builder.setView(inflate);
        builder.setCancelable(true);

        WebView contentWeb = inflate.findViewById(R.id.dialog_user_notice_content_web);
        TextView titleTv = inflate.findViewById(R.id.dialog_user_notice_title_tv);
        TextView refuseTv = inflate.findViewById(R.id.dialog_user_notice_refuse_tv);
        TextView agreeTv = inflate.findViewById(R.id.dialog_user_notice_agree_tv);

        titleTv.setText(data.getDescription());

        // Spaced variants like "& lt;" are replaced before " lt;", otherwise a stray "&" would
        // remain. "&nbsp;" goes before "nbsp;" for the same reason. "&amp;" is dropped entirely.
        // For example, "&lt;p&gt;" becomes "<p>".
        String contentHtml = SystemManager.getHtmlData(data.getValue().replaceAll("&amp;", "").replaceAll("&quot;", "\"")
                .replaceAll("& lt;", "<").replaceAll("&lt;", "<").replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<")
                .replaceAll("&nbsp;", " ").replaceAll("nbsp;", " "));

        // The content is loaded as UTF-8 text/html with no base URL, after
        // SystemManager.getHtmlData has processed the unescaped text.
        contentWeb.loadDataWithBaseURL(null, "" + contentHtml, "text/html", "utf-8", null);

        dialog = builder.create();
        refuseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        agreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LostFoundActivity.this, ReportLossActivity.class));
                dialog.dismiss();
            }
        });
    }

}
