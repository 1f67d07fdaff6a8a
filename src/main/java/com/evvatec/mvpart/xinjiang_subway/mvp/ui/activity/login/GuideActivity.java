/*
 * Shows a three-page introductory banner that does not loop. Each page has a skip label, and the
 * last page also has a button; both open the main screen and close this one. initData puts three
 * entries in mData and then calls initBanner, which hands the list and a holder factory to
 * guide_banner. guide_banner must already be set by GuideActivity_ViewBinding at that point. Each
 * page's background, index image and texts come from LocalImageHolderView.updateUI, which chooses
 * them by page position and ignores the list's strings.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.BaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.login.GuidePresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class GuideActivity extends BaseActivity<GuidePresenter> implements IView, View.OnClickListener {

    /**
     * Null until GuideActivity_ViewBinding assigns it, so the setPages call in initBanner depends
     * on the binding having run before initData.
     */
    ConvenientBanner guide_banner;

    private List<String> mData=new ArrayList<>();


    @Override
    public void initData(Bundle savedInstanceState) {
        // updateUI never reads these strings. Only the list size matters: three entries give
        // positions 0, 1 and 2, one per case of the switch in updateUI. A fourth entry would add a
        // page that no case fills.
        mData.add("");
        mData.add("");
        mData.add("");
        initBanner();
    }

    // 初始化banner
    private void initBanner() {
        // The creator ties every page to the item_guide layout and wraps the inflated view in a
        // LocalImageHolderView. The banner then calls updateUI on that holder for each position.
        guide_banner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_guide;
            }
        }, mData);
        // With looping off, swiping past the third page does not wrap back to the first, so the
        // last page stays the end of the guide.
        guide_banner.setCanLoop(false);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }



    @Override
    public GuidePresenter obtainPresenter() {
        return new GuidePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }
    @Override
    public void onClick(View v) {


    }



    /**
     * Declared as an inner class rather than a static one so its click listeners can call the
     * activity's startActivity and finish.
     */
    public class LocalImageHolderView extends Holder<String> {
        private ImageView bg_iv;
        private ImageView index_iv;
        private TextView jump_tv;
        private TextView title_tv;
        private TextView content_tv;
        private TextView experience_tv;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // All six ids must exist in item_guide, because updateUI calls methods on every one of
            // these views without null checks.
            bg_iv=itemView.findViewById(R.id.item_guide_bg_iv);
            jump_tv=itemView.findViewById(R.id.item_guide_jump_tv);
            title_tv=itemView.findViewById(R.id.item_guide_title_tv);
            content_tv=itemView.findViewById(R.id.item_guide_content_tv);
            experience_tv=itemView.findViewById(R.id.item_guide_experience_tv);
            index_iv=itemView.findViewById(R.id.item_guide_index_iv);
        }

        @Override
        public void updateUI(String data) {
            // Holders are reused between pages, so each case sets the visibility of both
            // experience_tv and index_iv instead of relying on earlier state. Case 2 hides
            // index_iv, which is why it leaves that image unset. A position outside 0 to 2 matches
            // no case and keeps whatever the holder showed last.
            switch (getLayoutPosition()){
                case 0:
                    experience_tv.setVisibility(View.GONE);
                    index_iv.setVisibility(View.VISIBLE);
                    bg_iv.setImageResource(R.mipmap.bg_guide_1);
                    index_iv.setImageResource(R.mipmap.icon_guide_index_1);
                    title_tv.setText("查找路线");
                    content_tv.setText("详细路线，在线查找");
                    break;
                case 1:
                    experience_tv.setVisibility(View.GONE);
                    index_iv.setVisibility(View.VISIBLE);
                    bg_iv.setImageResource(R.mipmap.bg_guide_2);
                    index_iv.setImageResource(R.mipmap.icon_guide_index_2);
                    title_tv.setText("在线购票");
                    content_tv.setText("随时随地，购买车票");
                    break;
                case 2:
                    experience_tv.setVisibility(View.VISIBLE);
                    index_iv.setVisibility(View.GONE);
                    bg_iv.setImageResource(R.mipmap.bg_guide_3);
                    title_tv.setText("扫码乘车");
                    content_tv.setText("手机扫码，方便快捷");
                    break;
            }
            // A new listener replaces the old one each time updateUI runs. Calling finish after
            // startActivity removes the guide from the back stack, so pressing back on the main
            // screen does not return here.
            jump_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转主页
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    finish();
                }
            });
            experience_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转主页
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    finish();
                }
            });
        }
    }
}
