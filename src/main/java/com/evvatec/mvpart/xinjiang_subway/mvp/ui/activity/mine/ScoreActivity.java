/*
 * Rating screen with two choices: one opens the feedback screen, the other sends the user to an
 * app-market page for this package. initData sets the title, shows the back arrow and registers
 * this activity as click listener for the back arrow and both choices. onClick routes by view id,
 * and no presenter message code has a case of its own.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.ScorePresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ScoreActivity extends FloatingBaseActivity<ScorePresenter> implements IView,View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.score_bad_comment_tv)
    TextView score_bad_comment_tv;
    @BindView(R.id.score_bad_rate_tv)
    TextView score_bad_rate_tv;

    @Override
    public ScorePresenter obtainPresenter() {
        // The presenter receives the app-wide component taken from this activity's context.
        return new ScorePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_score;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("评分");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        score_bad_comment_tv.setOnClickListener(this);
        score_bad_rate_tv.setOnClickListener(this);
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
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.score_bad_comment_tv:
                // Starts the feedback screen on top, while this screen stays in the back stack.
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.score_bad_rate_tv:
                gotoRate();
                break;
            case R.id.title_back_img:
                finish();
                break;
        }
    }


    private void gotoRate() {
        // The link is built from getPackageName(), so it always points at the running
        // application's own listing.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // When no installed app handles the market link, startActivity throws
        // ActivityNotFoundException; it is caught and a toast tells the user that no app market is
        // installed, and the screen stays open.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ArtUtils.makeText(this, "尚未安装应用市场，无法评分");
        }
    }
}
