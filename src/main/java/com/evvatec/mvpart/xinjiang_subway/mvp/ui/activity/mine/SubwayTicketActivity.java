/*
 * Lists the ticket types for the card type passed in the intent. The presenter is asked for the
 * list in initData and sends it back through handleMessage with what == 0. The list is copied into
 * the one ArrayList the adapter also holds. Tapping a row opens OrderDetailsActivity with that
 * row's bean, price and QR type plus the card type. Three fixed text buttons open the same screen
 * carrying only a "type" string.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SubwayTicketBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.SubwayTicketPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.SubwayTicketAdapter;

import java.util.ArrayList;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SubwayTicketActivity extends FloatingBaseActivity<SubwayTicketPresenter> implements IView,View.OnClickListener {


    TextView title_center_text;
    ImageView title_back_img;
    TextView subway_ticket_one_day_money_tv;
    TextView subway_ticket_one_day_tv;
    TextView subway_ticket_three_day_money_tv;
    TextView subway_ticket_three_day_tv;
    TextView subway_ticket_monthly_money_tv;
    TextView subway_ticket_monthly_tv;
    RecyclerView ticket_recycler;

    private SubwayTicketAdapter subwayTicketAdapter;
    /**
     * Card type read from the "card_type" extra; it stays -1 when the activity is started without
     * that extra.
     */
    private int type = 0;
    /**
     * The adapter keeps this same list instance. handleMessage therefore refills it in place,
     * because assigning a new list here would leave the adapter showing the old rows.
     */
    private ArrayList<SubwayTicketBean> subwayTicketBeans = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_subway_ticket;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        title_center_text.setText("地铁购票");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();

        // open() always sets "card_type", so the -1 default is reached only by other ways of
        // starting this screen.
        type = getIntent().getIntExtra("card_type", -1);
        // The reply does not come back here. It arrives later in handleMessage case 0, which fills
        // subwayTicketBeans and refreshes the adapter.
        mPresenter.queryQrTypeInfo(Message.obtain(this,"msg"),"02");

        // The card type is handed to the adapter once, and each row click calls back with the
        // row's position.
        subwayTicketAdapter = new SubwayTicketAdapter(subwayTicketBeans,type,this::startOrderDetailsActivity);
        ticket_recycler.setLayoutManager(new LinearLayoutManager(this));
        ticket_recycler.setAdapter(subwayTicketAdapter);
    }

    private void startOrderDetailsActivity(int position) {

        // The position comes from the adapter, and the adapter shows this same list, so it indexes
        // the bean that was tapped.
        SubwayTicketBean bean = subwayTicketBeans.get(position);
        // The bean is sent whole under "subway_ticket", and its price and QR type are also sent as
        // separate extras.
        startActivity(new Intent(this,OrderDetailsActivity.class)
                .putExtra("card_type",type)
                .putExtra("sale_price",bean.getSalePrice())
                .putExtra("qr_type",bean.getQrType())
                .putExtra("subway_ticket",bean));
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
        subway_ticket_one_day_tv.setOnClickListener(this);
        subway_ticket_three_day_tv.setOnClickListener(this);
        subway_ticket_monthly_tv.setOnClickListener(this);

    }

    @Override
    public SubwayTicketPresenter obtainPresenter() {
        return new SubwayTicketPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0:{
                // This cast assumes the presenter sent an ArrayList of SubwayTicketBean. An empty
                // list clears the screen, and a null obj makes addAll throw.
                ArrayList<SubwayTicketBean> beans = (ArrayList<SubwayTicketBean>) message.obj;
                // The old rows are cleared before the new ones are added, so the list holds only
                // the latest reply.
                subwayTicketBeans.clear();
                subwayTicketBeans.addAll(beans);
                subwayTicketAdapter.notifyDataSetChanged();
            }break;
            default:
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back_img: {
                finish();
            }break;
            case R.id.subway_ticket_one_day_tv: {
                // These buttons send only a "type" string ("1", "3" or "4") and no card_type,
                // unlike the list rows.
                startActivity(new Intent(this,OrderDetailsActivity.class)
                        .putExtra("type","1"));
            }break;
            case R.id.subway_ticket_three_day_tv: {
                startActivity(new Intent(this,OrderDetailsActivity.class)
                        .putExtra("type","3"));
            }break;
            case R.id.subway_ticket_monthly_tv: {
                startActivity(new Intent(this,OrderDetailsActivity.class)
                        .putExtra("type","4"));
            }break;
            default:
        }

    }

    /**
     * Starts this screen with the given card type as the "card_type" extra, which initData reads.
     */
    public static void open(Context context,int type){
        Intent intent = new Intent(context,SubwayTicketActivity.class);
        intent.putExtra("card_type",type);
        context.startActivity(intent);
    }


}
