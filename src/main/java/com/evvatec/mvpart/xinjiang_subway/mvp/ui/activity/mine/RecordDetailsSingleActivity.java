/*
 * Screen that inflates its layout and builds a presenter but loads nothing: initData and both
 * loading hooks are empty and every presenter message falls through, so only showMessage has a
 * visible effect, putting the text in a snackbar.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.RecordDetailsSinglePresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class RecordDetailsSingleActivity extends FloatingBaseActivity<RecordDetailsSinglePresenter> implements IView {



    @Override
    public RecordDetailsSinglePresenter obtainPresenter() {
        // The presenter receives the app-wide component taken from this activity's context.
        return new RecordDetailsSinglePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_record_details_single;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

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
        // Every what value, known or unknown, ends in default and is ignored; a new code needs its
        // own case above it.
        switch (message.what) {
            default:
                break;
        }
    }
}
