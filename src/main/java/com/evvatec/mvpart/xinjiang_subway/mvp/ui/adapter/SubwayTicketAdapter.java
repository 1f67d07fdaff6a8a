/*
 * Shows purchasable subway tickets in a RecyclerView, one item_ticket row per SubwayTicketBean.
 * Binding picks a card picture and a type code from the ticket's times value. It then fills in the
 * name, price and validity texts, and wires the buy view to the caller's OnButtonClickListener
 * with the row's position. Binding also writes the type back into the bean, so items in the shared
 * list change as their rows are shown.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SubwayTicketBean;

import java.util.ArrayList;

public class SubwayTicketAdapter extends RecyclerView.Adapter<SubwayTicketAdapter.TicketViewHolder> {


    /**
     * The list is held by reference and never copied. Changes the caller makes to it appear on
     * screen only after a notify call on this adapter.
     */
    private ArrayList<SubwayTicketBean> subwayTicketBeans;

    private int cardType;

    private OnButtonClickListener onButtonClickListener;

    public SubwayTicketAdapter(ArrayList<SubwayTicketBean> subwayTicketBeans, int cardType, OnButtonClickListener onButtonClickListener) {
        this.subwayTicketBeans = subwayTicketBeans;
        this.cardType = cardType;
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, so RecyclerView attaches the row itself.
        View ticketView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket, parent, false);
        TicketViewHolder ticketViewHolder = new TicketViewHolder(ticketView);
        return ticketViewHolder;
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int position) {
        // times is parsed again in every branch, and a null or non-numeric value throws
        // NumberFormatException. Tiers go by hundreds: below 200 is type 1, 200 to 299 is type 2,
        // and so on up to 600 to 699 as type 6, with 700 or more as type 7. For example, "350"
        // fails the < 200 and < 300 tests and passes < 400, giving type "3" and card_3. Negative
        // values fall into type 1.
        SubwayTicketBean subwayTicketBean = subwayTicketBeans.get(position);
        if (Integer.valueOf(subwayTicketBean.getTimes()) < 200) {
            subwayTicketBean.setType("1");
            holder.ticket_pic_iv.setImageResource(R.mipmap.card_1);
        } else if (Integer.valueOf(subwayTicketBean.getTimes()) < 300) {
            subwayTicketBean.setType("2");
            holder.ticket_pic_iv.setImageResource(R.mipmap.card_2);
        } else if (Integer.valueOf(subwayTicketBean.getTimes()) < 400) {
            subwayTicketBean.setType("3");
            holder.ticket_pic_iv.setImageResource(R.mipmap.card_3);
        } else if (Integer.valueOf(subwayTicketBean.getTimes()) < 500) {
            subwayTicketBean.setType("4");
            holder.ticket_pic_iv.setImageResource(R.mipmap.card_4);
        } else if (Integer.valueOf(subwayTicketBean.getTimes()) < 600) {
            subwayTicketBean.setType("5");
            holder.ticket_pic_iv.setImageResource(R.mipmap.card_5);
        } else if (Integer.valueOf(subwayTicketBean.getTimes()) < 700) {
            subwayTicketBean.setType("6");
            holder.ticket_pic_iv.setImageResource(R.mipmap.card_6);
        } else {
            subwayTicketBean.setType("7");
            holder.ticket_pic_iv.setImageResource(R.mipmap.card_7);
        }

        holder.card_type_tv.setText(subwayTicketBeans.get(position).getQrChName());
        holder.subway_ticket_monthly_money_tv.setText(subwayTicketBeans.get(position).getSalePrice());
        // This line and the next both show getLogicValidity, once as a count and once in days. For
        // example, "30" gives "次票 30次" and "(使用期限：30天)".
        holder.txt_times.setText("次票 " + subwayTicketBeans.get(position).getLogicValidity() + "次");
        holder.subway_ticket_monthly_period_tv.setText(String.format("(使用期限：%s天)", subwayTicketBeans.get(position).getLogicValidity()));
        // The lambda keeps the position this row was bound at, and the listener receives that
        // index into subwayTicketBeans.
        holder.subway_ticket_monthly_tv.setOnClickListener(view -> {
            onButtonClickListener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // Returns the list's size, which is 0 when the list is empty. A null list throws
        // NullPointerException.
        return subwayTicketBeans.isEmpty() ? 0 : subwayTicketBeans.size();
    }

    public class TicketViewHolder extends RecyclerView.ViewHolder {

        TextView title_tv;
        TextView content_tv;
        LinearLayout title_ll;
        TextView card_type_tv;
        TextView card_time_tv;
        TextView subway_ticket_monthly_money_tv;
        TextView subway_ticket_monthly_tv;
        ImageView ticket_pic_iv;
        TextView txt_times;
        TextView subway_ticket_monthly_period_tv;

        /**
         * Each view is looked up once per holder and reused on every bind. An id missing from the
         * inflated layout leaves its field null.
         */
        public TicketViewHolder(View view) {
            super(view);

            card_type_tv = view.findViewById(R.id.card_type_tv);
            card_time_tv = view.findViewById(R.id.card_time_tv);
            subway_ticket_monthly_money_tv = view.findViewById(R.id.subway_ticket_monthly_money_tv);
            subway_ticket_monthly_tv = view.findViewById(R.id.subway_ticket_monthly_tv);
            title_ll = view.findViewById(R.id.title_ll);
            title_tv = view.findViewById(R.id.title_tv);
            content_tv = view.findViewById(R.id.content_tv);
            ticket_pic_iv = (ImageView) view.findViewById(R.id.ticket_pic_iv);
            txt_times = (TextView) view.findViewById(R.id.txt_times);
            subway_ticket_monthly_period_tv = (TextView) view.findViewById(R.id.subway_ticket_monthly_period_tv);
        }
    }

    /**
     * Implemented by the screen that shows the tickets. The position it receives indexes the
     * adapter's ticket list.
     */
    public interface OnButtonClickListener {
        //在购买按钮点击做相应处理
        public void onClick(int position);
    }
}
