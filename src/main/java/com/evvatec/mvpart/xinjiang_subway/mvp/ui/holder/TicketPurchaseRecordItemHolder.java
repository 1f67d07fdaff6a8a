/*
 * Binds one ticket purchase record onto a list row. setData writes the creation time, the
 * formatted amount and the ticket type. A switch on the status string then sets the status label's
 * text and colour, and decides whether the end-time row and the remaining-count row are shown. The
 * @BindView fields are filled by the matching binding class before setData runs, and the Context
 * given to the constructor supplies the string and colour resources.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserTicketBean;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;

import me.jessyan.art.base.BaseHolder;

public class TicketPurchaseRecordItemHolder extends BaseHolder<UserTicketBean> {
    @BindView(R.id.item_ticket_purchase_record_type_tv)
    TextView item_ticket_purchase_record_type_tv;
    @BindView(R.id.item_ticket_purchase_record_status_tv)
    TextView item_ticket_purchase_record_status_tv;
    @BindView(R.id.item_ticket_purchase_record_title_tv)
    TextView item_ticket_purchase_record_title_tv;
    @BindView(R.id.item_ticket_purchase_record_status_iv)
    ImageView item_ticket_purchase_record_status_iv;
    @BindView(R.id.item_ticket_purchase_record_time_tv)
    TextView item_ticket_purchase_record_time_tv;
    @BindView(R.id.item_ticket_purchase_record_money_tv)
    TextView item_ticket_purchase_record_money_tv;
    /**
     * The label and value pair inside valid_ll, used only for timed tickets to show the remaining
     * count.
     */
    @BindView(R.id.valid_key_tv)
    TextView valid_key_tv;
    @BindView(R.id.valid_value_tv)
    TextView valid_value_tv;
    @BindView(R.id.times_tv)
    TextView times_tv;
    @BindView(R.id.valid_ll)
    LinearLayout valid_ll;
    @BindView(R.id.item_ticket_purchase_end_time_ll)
    LinearLayout item_ticket_purchase_end_time_ll;
    @BindView(R.id.item_ticket_purchase_end_time_tv)
    TextView item_ticket_purchase_end_time_tv;
    /**
     * Used only for resource lookups (the amount format string and the status colours), so it must
     * be non-null before any setData call.
     */
    private Context mContext;

    public TicketPurchaseRecordItemHolder(View itemView,Context mContext) {
        super(itemView);
        this.mContext=mContext;
    }

    @Override
    public void setData(UserTicketBean data, int position) {
        // The title is cleared here and again in both type branches, so it always ends up empty.
        item_ticket_purchase_record_title_tv.setText("");
        item_ticket_purchase_record_time_tv.setText(data.getCreateTime());
        // The order_amount format string receives getAmount() as its only argument. Its format
        // specifier must fit that value's type, or String.format throws.
        item_ticket_purchase_record_money_tv.setText(String.format(mContext.getResources().getString(R.string.order_amount), data.getAmount()));
        // A topCategory of 1 selects the timed ticket. Any other value, including 0, falls to the
        // single-journey branch.
        if (data.getTopCategory()==1){
            //电子次票
            valid_key_tv.setText("剩余次数:  ");
            valid_value_tv.setText(data.getValidTimes());
            times_tv.setVisibility(View.VISIBLE);
            // The category is passed through SystemManager.getCategory, and its result is placed
            // between "电子次票(" and "次)" to form the type label.
            item_ticket_purchase_record_type_tv.setText(new StringBuilder().append("电子次票(").append(SystemManager.getCategory(data.getCategory())).append("次)").toString());
            item_ticket_purchase_record_title_tv.setText("");
        }else {
            //单程票
            valid_ll.setVisibility(View.GONE);
            item_ticket_purchase_record_type_tv.setText("单程票");
            item_ticket_purchase_record_title_tv.setText("");
        }
        // Hides valid_ll after either branch. Only statuses "1" and "2" on a timed ticket show it
        // again below.
        valid_ll.setVisibility(View.GONE);

        // A switch on a null String throws NullPointerException. Codes not listed here reach
        // default and leave the status label, the icon and the end-time row as they were before
        // this call.
        switch (data.getStatus()) {
            case "0":
                // 0购票待支付
                item_ticket_purchase_record_status_tv.setVisibility(View.VISIBLE);
                item_ticket_purchase_end_time_ll.setVisibility(View.GONE);
                item_ticket_purchase_record_status_iv.setVisibility(View.GONE);
                item_ticket_purchase_record_status_tv.setText("待支付");
                valid_ll.setVisibility(View.GONE);
                item_ticket_purchase_record_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                break;
            case "1":
                // 1 去使用
                item_ticket_purchase_record_status_tv.setVisibility(View.VISIBLE);
                // Statuses "1" and "2" are the only ones that show the end-time row. Each fills it
                // from a different date field.
                item_ticket_purchase_end_time_ll.setVisibility(View.VISIBLE);
                item_ticket_purchase_record_status_iv.setVisibility(View.GONE);
                item_ticket_purchase_record_status_tv.setText("去使用");
                // Only timed tickets get the remaining-count row back for usable tickets.
                if (data.getTopCategory()==1){
                    valid_ll.setVisibility(View.VISIBLE);
                }
                item_ticket_purchase_record_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                item_ticket_purchase_end_time_tv.setText("结束时间："+data.getActivateValidTime());
                break;
            case "2":
                //    2使用中
                item_ticket_purchase_record_status_tv.setVisibility(View.VISIBLE);
                item_ticket_purchase_end_time_ll.setVisibility(View.VISIBLE);
                item_ticket_purchase_record_status_iv.setVisibility(View.GONE);
                item_ticket_purchase_record_status_tv.setText("使用中");
                if (data.getTopCategory()==1){
                    valid_ll.setVisibility(View.VISIBLE);
                }
                item_ticket_purchase_record_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                // An in-use ticket shows getUsedExpiredTime, where status "1" shows
                // getActivateValidTime.
                item_ticket_purchase_end_time_tv.setText("结束时间："+data.getUsedExpiredTime());
                break;
            case "6":
                // 6  激活已过期
                item_ticket_purchase_record_status_tv.setVisibility(View.VISIBLE);
                item_ticket_purchase_end_time_ll.setVisibility(View.GONE);
                item_ticket_purchase_record_status_iv.setVisibility(View.GONE);
                item_ticket_purchase_record_status_tv.setText("激活已过期");
                valid_ll.setVisibility(View.GONE);
                // The lighter grey b3b3b3 is used only by the two expired states, "6" and "7".
                // Status "4" alone gets 3686ff, and every other listed status uses 666666.
                item_ticket_purchase_record_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_b3b3b3));

                break;
            case "5":
                //    5   已退款
                item_ticket_purchase_record_status_tv.setVisibility(View.VISIBLE);
                item_ticket_purchase_record_status_iv.setVisibility(View.GONE);
                item_ticket_purchase_end_time_ll.setVisibility(View.GONE);
                item_ticket_purchase_record_status_tv.setText("已退款");
                valid_ll.setVisibility(View.GONE);
                item_ticket_purchase_record_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));

                break;
            case "3":
                // 3已取消
                item_ticket_purchase_record_status_tv.setVisibility(View.VISIBLE);
                item_ticket_purchase_end_time_ll.setVisibility(View.GONE);
                item_ticket_purchase_record_status_iv.setVisibility(View.GONE);
                item_ticket_purchase_record_status_tv.setText("已取消");
                // valid_ll is already hidden before the switch, so it stays hidden for a cancelled
                // record of either ticket type.
                if (data.getTopCategory()==1){
                    valid_ll.setVisibility(View.GONE);
                }
                item_ticket_purchase_record_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));

                break;
            case "4":
                // 4   退款中
                item_ticket_purchase_record_status_tv.setVisibility(View.VISIBLE);
                item_ticket_purchase_end_time_ll.setVisibility(View.GONE);
                item_ticket_purchase_record_status_iv.setVisibility(View.GONE);
                item_ticket_purchase_record_status_tv.setText("退款中");
                valid_ll.setVisibility(View.GONE);
                item_ticket_purchase_record_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_3686ff));

                break;
            case "7":
                //   7  未在规定时间内完成激活
                item_ticket_purchase_record_status_tv.setVisibility(View.VISIBLE);
                item_ticket_purchase_end_time_ll.setVisibility(View.GONE);
                item_ticket_purchase_record_status_iv.setVisibility(View.GONE);
                item_ticket_purchase_record_status_tv.setText("未在规定时间内完成激活");
                valid_ll.setVisibility(View.GONE);
                item_ticket_purchase_record_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_b3b3b3));

                break;

            // No status views are touched, so a reused row keeps the previous record's status
            // display.
            default:
                break;
        }
    }
}
