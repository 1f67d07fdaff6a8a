/*
 * Shows ticket purchase records in four tabs. Each tab is a TicketPurchaseRecordFragment created
 * with its own status code: "1", "2", "3" or "5". A MagicIndicator tab strip is tied to a
 * ViewPager, and both open on the tab given by the "index" extra. The titles and fragments live in
 * two lists that line up by position. The navigator counts orderTitles and the pager counts
 * mFragments, so both lists must stay the same length and order.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.TicketPurchaseRecordPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.mine.TicketPurchaseRecordFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TicketPurchaseRecordActivity extends FloatingBaseActivity<TicketPurchaseRecordPresenter> implements IView,View.OnClickListener {


    TextView title_center_text;
    ImageView title_back_img;
    MagicIndicator ticket_purchase_record_mi;
    ViewPager ticket_purchase_record_vp;

    private CommonNavigator commonNavigator;
    /**
     * Pager pages in tab order; ContentViewPagerAdapter serves them straight from this list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles; entry i labels mFragments entry i.
     */
    private List<String> orderTitles = new ArrayList<>();
    private int current_position = 0; //默认选择第一项
    /**
     * Tab to open, taken from the "index" extra with a default of 0. It should fall within 0 to 3
     * to match the four tabs.
     */
    private int index = 0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ticket_purchase_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        index = getIntent().getIntExtra("index",0);
        title_center_text.setText("购票记录");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
        setData();

    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
    }

    private void setData(){
        orderTitles.add("待支付");
        orderTitles.add("待使用");
        orderTitles.add("使用中");
        orderTitles.add("已完成");
        commonNavigator = new CommonNavigator(this);
        // Each status code string is passed to its fragment exactly as written, so the fourth tab
        // uses "5", not "4".
        mFragments.add(TicketPurchaseRecordFragment.newInstance("1"));
        mFragments.add(TicketPurchaseRecordFragment.newInstance("2"));
        mFragments.add(TicketPurchaseRecordFragment.newInstance("3"));
        mFragments.add(TicketPurchaseRecordFragment.newInstance("5"));

        // A limit of 4 (the tab count) keeps all four fragments alive while the user switches
        // tabs, so no page is torn down and rebuilt.
        ticket_purchase_record_vp.setOffscreenPageLimit(orderTitles.size());
        // The fragments are already in mFragments at this point, which the adapter needs because
        // it reads that list for its count and items.
        ticket_purchase_record_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        ticket_purchase_record_vp.setCurrentItem(current_position);

        // Adjust mode spreads the four titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        ticket_purchase_record_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(orderTitles.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Passing false switches pages without the smooth-scroll animation.
                        ticket_purchase_record_vp.setCurrentItem(index, false);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is 20dp by 2dp, converted to pixels. MODE_EXACTLY keeps it at that
                // fixed width instead of matching the title width.
                indicator.setLineWidth(UIUtil.dip2px(TicketPurchaseRecordActivity.this, 20));
                indicator.setLineHeight(UIUtil.dip2px(TicketPurchaseRecordActivity.this, 2));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context,R.color.color_3686ff));
                return indicator;
            }
        });
        // The navigator must be set before onPageSelected is called, or the indicator has no
        // titles to highlight.
        ticket_purchase_record_mi.setNavigator(commonNavigator);
        ticket_purchase_record_mi.onPageSelected(current_position);
        // After bind, page swipes in the pager drive the tab strip's selection and scrolling.
        ViewPagerHelper.bind(ticket_purchase_record_mi, ticket_purchase_record_vp);
        // The tab strip and the pager are both moved to the requested tab so they agree. With
        // index 0 this repeats the earlier selection of current_position.
        ticket_purchase_record_mi.onPageSelected(index);
        ticket_purchase_record_vp.setCurrentItem(index, false);
    }

    @Override
    public TicketPurchaseRecordPresenter obtainPresenter() {
        return new TicketPurchaseRecordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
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
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // what == 1 is accepted but does nothing, and other codes are ignored too.
            case 1: {}break;
            default:
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back_img: {
                finish();
            }break;
            default:
        }
    }

    /**
     * An inner class, so it reads the activity's mFragments directly. FragmentPagerAdapter keeps
     * the fragments in the fragment manager, so each one is taken from the list only when first
     * needed.
     */
    class ContentViewPagerAdapter extends FragmentPagerAdapter {
        public ContentViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


}
