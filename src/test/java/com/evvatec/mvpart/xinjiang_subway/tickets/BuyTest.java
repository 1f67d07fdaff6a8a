/*
 * Exercises ticket buying: the account screen's entries, the list of ticket types, the order
 * screen with each payment choice and its check on the purchase instructions, the payment-type
 * chooser and the success screen. The backend is checked by counting the user's unpaid orders,
 * which shows whether tapping pay left an order behind. In these paths payment either fails or is
 * cancelled, so a created order stays unpaid.
 */
package com.evvatec.mvpart.xinjiang_subway.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SubwayTicketBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.MyAccountActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.OrderDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.PurchaseSuccessActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.SelectPaymentTypeActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.SubwayTicketActivity;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class BuyTest extends TicketsTest {
    /**
     * Builds the order screen the way the ticket list would. The type-02 ticket info is fetched
     * from the backend, parsed into SubwayTicketBean with Gson, and passed along with card type 2,
     * its sale price and its QR type.
     */
    private static OrderDetailsActivity orderDetails() throws Exception {
        SubwayTicketBean bean = new Gson().fromJson(first("users/api/userRode/queryQrTypeInfo/02", "{}"), SubwayTicketBean.class);
        return launch(OrderDetailsActivity.class, new Intent().putExtra("card_type", 2).putExtra("sale_price", bean.getSalePrice())
                .putExtra("qr_type", bean.getQrType()).putExtra("subway_ticket", bean));
    }

    private static int unpaidOrders() throws Exception {
        // Counts the entries of the user's type-1 order list on the first page of ten, which these
        // tests treat as the unpaid orders. More than ten would still count as ten.
        return post("orders/api/v1/userTicket", "{\"type\":\"1\",\"pageNow\":\"1\",\"pageSize\":\"10\"}").getAsJsonArray("result").size();
    }

    @Test
    public void myAccountOpensTicketsAndTimeCards() {
        MyAccountActivity a = launch(MyAccountActivity.class);
        click(a, R.id.my_account_subway_ticket_rl);
        // The ticket entry starts its screen with card type 1, and the time-card entry starts
        // SubwayTicketActivity with card type 2.
        assertEquals(1, waitForStarted(a).getIntExtra("card_type", -1));
        click(a, R.id.time_card_rl);
        Intent i = waitForStarted(a);
        assertEquals(SubwayTicketActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("card_type", -1));
    }

    @Test
    public void choosingATicketListsTheTypesAndOpensTheOrder() throws Exception {
        loggedIn();
        Activity a = launch(SubwayTicketActivity.class, new Intent().putExtra("card_type", 2));
        RecyclerView list = a.findViewById(R.id.ticket_recycler);
        // Seven rows are awaited for card type 2.
        waitFor(() -> rows(list) == 7);
        // Tapping the first row's buy view starts the order screen with that type's QR type and
        // price, while the list stays on screen.
        row(list, 0).findViewById(R.id.subway_ticket_monthly_tv).performClick();
        Intent i = waitForStarted(a);
        assertEquals(OrderDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1241", i.getStringExtra("qr_type"));
        assertEquals("25.00", i.getStringExtra("sale_price"));
        assertTrue(shows(a, "电子次票100次"));
    }

    @Test
    public void buyingWithAlipayMakesAnUnpaidOrder() throws Exception {
        loggedIn();
        OrderDetailsActivity a = orderDetails();
        // Alipay is checked by default once the screen has loaded.
        waitFor(() -> ((RadioButton) a.findViewById(R.id.order_details_alipay_rb)).isChecked());
        assertEquals("电子次票10次(10次)", text(a, R.id.order_details_ticket_tv));
        assertEquals("30天", text(a, R.id.order_details_period_tv));
        ((CheckBox) a.findViewById(R.id.order_details_ticketing_instructions_check)).setChecked(true);
        // Ticking the instructions turns the pay button's label into a countdown that starts with
        // 确认支付(.
        waitFor(() -> text(a, R.id.order_details_pay_tv).startsWith("确认支付("));
        // Eleven seconds of looper time let that countdown finish, after which the button is
        // clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(a.findViewById(R.id.order_details_pay_tv).isClickable());
        click(a, R.id.order_details_pay_tv);
        // Alipay payment fails in the test, yet the order it created remains, so one unpaid order
        // is counted.
        waitForToast("支付失败");
        assertEquals(1, unpaidOrders());
    }

    @Test
    public void buyingWithCcbFailsAndLeavesTheOrderUnpaid() throws Exception {
        loggedIn();
        // The user is first marked as having read the buying rules. Here the button is awaited as
        // clickable without advancing the clock.
        post("users/api/user/hasReadBuyTicketRole", "{}");
        OrderDetailsActivity a = orderDetails();
        waitFor(() -> ((RadioButton) a.findViewById(R.id.order_details_alipay_rb)).isChecked());
        ((RadioButton) a.findViewById(R.id.order_details_ccb_rb)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.order_details_ticketing_instructions_check)).setChecked(true);
        waitFor(() -> a.findViewById(R.id.order_details_pay_tv).isClickable());
        // With the CCB option chosen, payment ends as cancelled by the user, and the order is
        // still left unpaid.
        click(a, R.id.order_details_pay_tv);
        waitForToast("用户取消支付");
        assertEquals(1, unpaidOrders());
    }

    @Test
    public void buyingNeedsTheInstructionsRead() throws Exception {
        loggedIn();
        OrderDetailsActivity a = orderDetails();
        // Paying before the instructions box is ticked only shows a toast, and the zero count
        // shows that no order was made.
        click(a, R.id.order_details_pay_tv);
        waitForToast("请阅读并确认购票须知");
        assertEquals(0, unpaidOrders());
    }

    @Test
    public void choosingThePayTypeComesBackToTheOrder() throws Exception {
        loggedIn();
        OrderDetailsActivity a = orderDetails();
        click(a, R.id.order_details_pay_type_ll);
        // The chooser is started for a result. Robolectric only records that start, so the test
        // launches the chooser itself with the same intent.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SelectPaymentTypeActivity.class.getName(), request.intent.getComponent().getClassName());
        SelectPaymentTypeActivity chooser = launch(SelectPaymentTypeActivity.class, request.intent);
        click(chooser, R.id.select_payment_alipay_rl);
        // The chooser's result code and data are handed back by hand, and this is what makes the
        // order screen update its pay-type label.
        shadowOf(a).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("支付宝", text(a, R.id.order_details_pay_type_tv));
    }

    @Test
    public void purchaseSuccessTellsWhenUnactivatedTicketsAreRefunded() {
        // With type "1" the screen tells about the automatic refund of tickets that are not
        // activated within three calendar days.
        PurchaseSuccessActivity a = launch(PurchaseSuccessActivity.class, new Intent().putExtra("type", "1"));
        waitFor(() -> "3个自然日未激活，系统将会自动退款".equals(text(a, R.id.purchase_success_tips2_tv)));
        assertEquals("前往订单详情进行激活使用", text(a, R.id.purchase_success_tips1_tv));
        // The OK button leads back to MyAccountActivity.
        click(a, R.id.purchase_success_ok_tv);
        assertEquals(MyAccountActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
    }
}
