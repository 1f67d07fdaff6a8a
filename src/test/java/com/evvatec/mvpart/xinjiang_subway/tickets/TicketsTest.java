package com.evvatec.mvpart.xinjiang_subway.tickets;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.AppTest;
import com.google.gson.JsonObject;

/** Helpers of the ticket area's tests. */
abstract class TicketsTest extends AppTest {
    /** The row view at the position, after laying the list out. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The first item of a list answer of the logged-in user. */
    static JsonObject first(String path, String json) throws Exception {
        return post(path, json).getAsJsonArray("result").get(0).getAsJsonObject();
    }

    /** The user's seeded ticket, paid and not yet activated. */
    static String seededTicket() throws Exception {
        return first("orders/api/v1/userTicket", "{\"type\":\"2\",\"pageNow\":\"1\",\"pageSize\":\"10\"}").get("orderNo").getAsString();
    }

    /** A new ticket order of the first ticket type, left unpaid. */
    static String newOrder() throws Exception {
        post("orders/api/v1/alipay/ticket", "{\"orderType\":\"1\",\"num\":\"1\",\"qrType\":\"1241\",\"salePrice\":\"25.00\"}");
        return first("orders/api/v1/userTicket", "{\"type\":\"1\",\"pageNow\":\"1\",\"pageSize\":\"10\"}").get("orderNo").getAsString();
    }

    /** The orderNo of the user's ride in the list (notPayList, payedList). */
    static String ride(String list) throws Exception {
        return post("orders/api/v3/rode", "{\"pageNow\":\"1\",\"pageSize\":\"10\"}").getAsJsonObject("result")
                .getAsJsonArray(list).get(0).getAsJsonObject().get("orderNo").getAsString();
    }
}
