/*
 * Shows a paged list of the user's ticket purchase orders for one type, fetched through the
 * presenter's userTicket call with a 1-based page number sent as a string. initData reads the type
 * argument, attaches the RecyclerView to an adapter over mData, requests page 1 and then wires the
 * listeners. Pull-to-refresh, load-more and the TicketUpData event all make the same call again.
 * Replies arrive in handleMessage under what 0, which replaces mData on page 1 and appends on
 * later pages; showMessage ends any pending refresh or load. page is shared state: it is advanced
 * before a load-more and stepped back when that load reports a message or brings no rows.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserTicketBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.TicketPurchaseRecordPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.OrderNoPayActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.TicketRecordDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.TicketPurchaseRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class TicketPurchaseRecordFragment extends BaseFragment<TicketPurchaseRecordPresenter> implements IView {

    SmartRefreshLayout fragment_ticket_purchase_record_srl;
    RecyclerView fragment_ticket_purchase_record_rv;
    RelativeLayout fragment_ticket_purchase_record_no_data_rl;
    private TicketPurchaseRecordAdapter ticketPurchaseRecordAdapter;

    private String type;
    /**
     * Passed to the adapter in initData and changed in place by handleMessage before
     * notifyDataSetChanged; click positions index straight into it.
     */
    private List<UserTicketBean> mData = new ArrayList<>();
    /**
     * Page of the latest request: set to 1 on refresh, raised before load-more, lowered when a
     * load-more ends in showMessage or returns no rows, so the next load-more asks for that page
     * again.
     */
    private int page = 1;

    /**
     * The type is stored under the "type" key, which initData reads back with getString; a String
     * is Serializable, so both calls see the same value.
     */
    public static TicketPurchaseRecordFragment newInstance(String type) {
        TicketPurchaseRecordFragment fragment = new TicketPurchaseRecordFragment();
        Bundle args = new Bundle();
        args.putSerializable("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_purchase_record, container, false);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance; every later request reuses this type.
        type = getArguments().getString("type");
        ArtUtils.configRecyclerView(fragment_ticket_purchase_record_rv, new LinearLayoutManager(getContext()));
        ticketPurchaseRecordAdapter = new TicketPurchaseRecordAdapter(mData, getContext());
        fragment_ticket_purchase_record_rv.setAdapter(ticketPurchaseRecordAdapter);

        // Message.obtain ties the request to this view, and the reply is handled in handleMessage
        // under what 0.
        mPresenter.userTicket(Message.obtain(this, "msg"),type,page+"");

        initListener();
    }

    private void initListener() {
        ticketPurchaseRecordAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Status "0" opens the unpaid-order screen; "1" and any other status go to the
                // details screen, and both pass only the order number.
                switch (mData.get(position).getStatus()){
                    case "0":
                        startActivity(new Intent(getContext(), OrderNoPayActivity.class).putExtra("orderNo",mData.get(position).getOrderNo()));
                        break;
                    case "1":
                    default:
                        startActivity(new Intent(getContext(), TicketRecordDetailsActivity.class).putExtra("orderNo",mData.get(position).getOrderNo()));
                        break;
                }
            }
        });
        fragment_ticket_purchase_record_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; showMessage or an empty reply in handleMessage rolls
                // it back.
                page = page + 1;
                mPresenter.userTicket(Message.obtain(TicketPurchaseRecordFragment.this, "msg"),type,page+"");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes handleMessage clear mData before adding the reply.
                page = 1;
                mPresenter.userTicket(Message.obtain(TicketPurchaseRecordFragment.this, "msg"),type,page+"");
            }
        });
    }

    /**
     * Event-bus hook on the TicketUpData tag: the string payload is ignored and the list reloads
     * from page 1 like a refresh, though the layout is not in the Refreshing state.
     */
    @Subscriber(tag = "TicketUpData")
    private void ticketUpData(String string) {
        page = 1;
        mPresenter.userTicket(Message.obtain(this, "msg"),type,page+"");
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
        // Ends whichever action is pending so the layout does not stay in Refreshing or Loading.
        if (fragment_ticket_purchase_record_srl.getState() == RefreshState.Refreshing) {
            fragment_ticket_purchase_record_srl.finishRefresh();
        }
        if (fragment_ticket_purchase_record_srl.getState() == RefreshState.Loading) {
            // Undoes the load-more increment: a message while loading page 3 leaves page at 2, and
            // the next load-more asks for page 3 again.
            page = page - 1;
            fragment_ticket_purchase_record_srl.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // 处理响应成功后的代码如关闭刷新动画等
                if (fragment_ticket_purchase_record_srl.getState() == RefreshState.Refreshing) {
                    fragment_ticket_purchase_record_srl.finishRefresh();
                }
                if (fragment_ticket_purchase_record_srl.getState() == RefreshState.Loading) {
                    fragment_ticket_purchase_record_srl.finishLoadMore();
                }
                // obj must be a non-null List of UserTicketBean, since size and addAll are called
                // on it.
                List<UserTicketBean> list = (List<UserTicketBean>) message.obj;
                // Page 1 replaces the list; on later pages an empty reply steps page back, e.g.
                // page 4 with no rows sets page to 3, so the next request is page 4 again.
                if (page == 1) {
                    mData.clear();
                } else if (list.size() == 0) {
                    page = page - 1;
                }

                mData.addAll(list);
                // Chooses between the list and the no-data view by the total rows held, not by
                // this page alone.
                if (mData == null || mData.size() == 0) {
                    fragment_ticket_purchase_record_srl.setVisibility(View.GONE);
                    fragment_ticket_purchase_record_no_data_rl.setVisibility(View.VISIBLE);
                } else {
                    fragment_ticket_purchase_record_srl.setVisibility(View.VISIBLE);
                    fragment_ticket_purchase_record_no_data_rl.setVisibility(View.GONE);
                }
                ticketPurchaseRecordAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public TicketPurchaseRecordPresenter obtainPresenter() {
        // Builds the presenter from the app component reached through the hosting activity.
        return new TicketPurchaseRecordPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }
}
