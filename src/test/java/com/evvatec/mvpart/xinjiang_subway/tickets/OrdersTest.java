/*
 * Covers the user's ticket orders: the tabbed record screen, the unpaid-order screen with its pay
 * and cancel actions, and the ticket details screen with activation and refund. newOrder yields an
 * order that shows up in the to-pay tab, and seededTicket yields one that shows up in the to-use
 * tab. After each action the order's status is read from the backend detail endpoint: a failed
 * payment leaves "0", cancelling gives "3", activating gives "2" and a refund request gives "4".
 */
package com.evvatec.mvpart.xinjiang_subway.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.OrderNoPayActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.TicketPurchaseRecordActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.TicketRecordDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrdersTest extends TicketsTest {
    private static String status(String orderNo) throws Exception {
        // Reads an order's status, as a string, from the backend's detail endpoint.
        return post("orders/api/v1/ticketDetail/detail", "{\"orderNo\":\"" + orderNo + "\"}").getAsJsonObject("result").get("status").getAsString();
    }

    @Test
    public void ticketOrdersListTheTicketsByTabAndOpenOne() throws Exception {
        loggedIn();
        String unpaid = newOrder(), seeded = seededTicket();
        TicketPurchaseRecordActivity a = launch(TicketPurchaseRecordActivity.class, new Intent().putExtra("index", 1));
        Fragment[] tabs = new Fragment[4];
        // Tabs are sorted by their type argument: "1235".indexOf maps 1, 2, 3 and 5 to slots 0 to
        // 3. A type 2 fragment therefore lands in tabs[1], whatever order the fragment manager
        // lists the fragments in.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) tabs["1235".indexOf(f.getArguments().getString("type"))] = f;
        RecyclerView toPay = tabs[0].getView().findViewById(R.id.fragment_ticket_purchase_record_rv);
        RecyclerView toUse = tabs[1].getView().findViewById(R.id.fragment_ticket_purchase_record_rv);
        settled();
        // There is one order in each of the first two tabs, the unpaid one to pay and the seeded
        // ticket to use, while the type 5 tab shows its no-data view.
        assertEquals(1, rows(toPay));
        assertEquals(1, rows(toUse));
        assertEquals(View.VISIBLE, tabs[3].getView().findViewById(R.id.fragment_ticket_purchase_record_no_data_rl).getVisibility());
        assertEquals("去使用", ((TextView) row(toUse, 0).findViewById(R.id.item_ticket_purchase_record_status_tv)).getText().toString());
        assertEquals("电子次票(10次)", ((TextView) row(toUse, 0).findViewById(R.id.item_ticket_purchase_record_type_tv)).getText().toString());
        // Each row opens the screen for its state and passes its own order number: the ticket
        // details for the ticket to use, and the unpaid-order screen for the order to pay.
        row(toUse, 0).performClick();
        Intent i = waitForStarted(a);
        assertEquals(TicketRecordDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(seeded, i.getStringExtra("orderNo"));
        row(toPay, 0).performClick();
        i = waitForStarted(a);
        assertEquals(OrderNoPayActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(unpaid, i.getStringExtra("orderNo"));
    }

    @Test
    public void payingAPendingOrderLeavesItUnpaid() throws Exception {
        loggedIn();
        String orderNo = newOrder();
        OrderNoPayActivity a = launch(OrderNoPayActivity.class, new Intent().putExtra("orderNo", orderNo));
        settled();
        assertEquals("单价¥25.00", text(a, R.id.order_no_pay_price_tv));
        // The remaining time is only checked to be non-empty, because it depends on when the order
        // was made.
        assertTrue(text(a, R.id.order_no_pay_remaining_time_tv).length() > 0);
        assertEquals("电子次票(10次)", text(a, R.id.order_no_pay_ticket_tv));
        assertEquals("30天", text(a, R.id.order_no_pay_Period_tv));
        click(a, R.id.order_no_pay_order_pay_tv);
        // Pay is refused with this toast until the instructions box is ticked, just as on the
        // order details screen.
        waitForToast("请阅读并确认购票须知");
        ((CheckBox) a.findViewById(R.id.order_no_pay_ticketing_instructions_check)).setChecked(true);
        click(a, R.id.order_no_pay_order_pay_tv);
        waitForToast("支付失败");
        // The failed payment leaves the order at status "0".
        assertEquals("0", status(orderNo));
    }

    @Test
    public void cancellingAPendingOrderClosesIt() throws Exception {
        loggedIn();
        String orderNo = newOrder();
        OrderNoPayActivity a = launch(OrderNoPayActivity.class, new Intent().putExtra("orderNo", orderNo));
        click(a, R.id.order_no_pay_order_cancel_tv);
        // The dialog's confirm view is clicked directly. The cancel then shows its toast and
        // finishes the screen, and the backend reports status "3".
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitForToast("订单已取消");
        assertTrue(a.isFinishing());
        assertEquals("3", status(orderNo));
    }

    @Test
    public void ticketDetailShowsThePaidTicket() throws Exception {
        loggedIn();
        TicketRecordDetailsActivity a = launch(TicketRecordDetailsActivity.class, new Intent().putExtra("orderNo", seededTicket()));
        waitFor(() -> "待使用".equals(text(a, R.id.ticket_record_details_status_tv)));
        // The seeded ticket was paid by Alipay, costs ¥25.00 and waits to be used.
        assertEquals("电子次票(10次)", text(a, R.id.ticket_record_details_ticket_tv));
        assertEquals("支付宝", text(a, R.id.ticket_record_details_pay_type_tv));
        assertEquals("¥25.00", text(a, R.id.ticket_record_details_cost_tv));
    }

    @Test
    public void activatingATicketPutsItInUse() throws Exception {
        loggedIn();
        String orderNo = seededTicket();
        TicketRecordDetailsActivity a = launch(TicketRecordDetailsActivity.class, new Intent().putExtra("orderNo", orderNo));
        waitFor(() -> "待使用".equals(text(a, R.id.ticket_record_details_status_tv)));
        click(a, R.id.ticket_record_details_activation_tv);
        waitForToast("激活成功");
        assertEquals("2", status(orderNo));
        // A fresh screen is launched to see the state after activation: in use with ten rides
        // left. A second activation from it is refused.
        TicketRecordDetailsActivity again = launch(TicketRecordDetailsActivity.class, new Intent().putExtra("orderNo", orderNo));
        waitFor(() -> "使用中".equals(text(again, R.id.ticket_record_details_status_tv)));
        assertEquals("剩余次数：10次", text(again, R.id.valid_tv));
        click(again, R.id.ticket_record_details_activation_tv);
        waitForToast("该车票不可激活");
    }

    @Test
    public void refundingATicketAsksForIt() throws Exception {
        loggedIn();
        String orderNo = seededTicket();
        TicketRecordDetailsActivity a = launch(TicketRecordDetailsActivity.class, new Intent().putExtra("orderNo", orderNo));
        waitFor(() -> "待使用".equals(text(a, R.id.ticket_record_details_status_tv)));
        click(a, R.id.ticket_record_details_refund_tv);
        // Confirming in the refund dialog sends the request, after which the backend reports
        // status "4".
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_order_refund_ok_tv).performClick();
        waitForToast("退票申请成功");
        assertEquals("4", status(orderNo));
    }
}
