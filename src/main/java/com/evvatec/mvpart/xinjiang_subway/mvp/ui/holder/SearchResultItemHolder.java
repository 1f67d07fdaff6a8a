/*
 * Renders one lost-and-found search result. The order number and the submit time each appear
 * behind a fixed label prefix, and one of three status labels is chosen by the status code string.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostFoundBean;

import me.jessyan.art.base.BaseHolder;

public class SearchResultItemHolder extends BaseHolder<LostFoundBean> {
    /**
     * The five view fields are package-private so the binding class can set them.
     */
    TextView item_search_result_number_tv;
    TextView item_search_result_time_tv;
    TextView item_search_result_status1_tv;
    TextView item_search_result_status2_tv;
    TextView item_search_result_status3_tv;

    public SearchResultItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(LostFoundBean data, int position) {
        // String concatenation turns a null order number into the text "null" rather than failing.
        item_search_result_number_tv.setText("寻单号："+data.getOrderNo());
        item_search_result_time_tv.setText("提交时间："+data.getCreateTime());
        // status must be non-null, since a switch on a null String throws NullPointerException.
        String status = data.getStatus();
        // Show only the status label matching the order status
        switch (status) {
            // Codes are compared as strings: "0" shows the first label, "1" the second and "2" the
            // third. Any other value, such as "3", matches no case and changes no visibility.
            case "0":
                item_search_result_status1_tv.setVisibility(View.VISIBLE);
                item_search_result_status2_tv.setVisibility(View.GONE);
                item_search_result_status3_tv.setVisibility(View.GONE);
                break;
            case "1":
                item_search_result_status1_tv.setVisibility(View.GONE);
                item_search_result_status2_tv.setVisibility(View.VISIBLE);
                item_search_result_status3_tv.setVisibility(View.GONE);
                break;
            case "2":
                item_search_result_status1_tv.setVisibility(View.GONE);
                item_search_result_status2_tv.setVisibility(View.GONE);
                item_search_result_status3_tv.setVisibility(View.VISIBLE);
                break;
        }
    }
}
