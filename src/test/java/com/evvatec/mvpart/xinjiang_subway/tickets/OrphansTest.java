/*
 * Covers screens that are launched straight from their own intents rather than reached through a
 * flow: the payment-method screen's add popup, the site picker, the activation screen for a seeded
 * ticket, and the single-journey record details. Each test launches the screen, taps its main
 * control, and checks the intent it starts or what it shows.
 */
package com.evvatec.mvpart.xinjiang_subway.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.ActivationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.OrderDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.RecordDetailsSingleActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.SelectSiteActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.TicketRecordDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.AddBankCardActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.ChangePaymentMethodActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OrphansTest extends TicketsTest {
    @Test
    public void changePaymentMethodOffersAddingABankCard() {
        ChangePaymentMethodActivity a = launch(ChangePaymentMethodActivity.class);
        click(a, R.id.add_pay);
        // The popup shown by the add button is taken from the shadow application. Tapping its bank
        // card item closes the popup and starts the add-card screen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.add_type_bank_card).performClick();
        assertFalse(popup.isShowing());
        // The started intent is launched itself so that the add-card screen's title can be
        // checked.
        AddBankCardActivity card = launch(AddBankCardActivity.class, waitForStarted(a));
        assertEquals("添加银行卡", text(card, R.id.title_center_text));
    }

    @Test
    public void selectSiteOpensASingleJourneyOrder() {
        SelectSiteActivity a = launch(SelectSiteActivity.class);
        click(a, R.id.select_site_ok_tv);
        Intent i = waitForStarted(a);
        assertEquals(OrderDetailsActivity.class.getName(), i.getComponent().getClassName());
        // The order screen is started with a type extra of "0" here, rather than with the
        // card-type extras that the ticket list passes.
        assertEquals("0", i.getStringExtra("type"));
    }

    @Test
    public void activationShowsTheTicketAndItsRules() throws Exception {
        loggedIn();
        String orderNo = seededTicket();
        ActivationActivity a = launch(ActivationActivity.class, new Intent().putExtra("orderNo", orderNo));
        // Once loaded, the screen shows the seeded ticket's type and price. OK then opens the
        // ticket's details with the same order number.
        waitFor(() -> "地铁一日票".equals(text(a, R.id.activation_type_tv)));
        assertEquals("25.00元", text(a, R.id.activation_money_tv));
        click(a, R.id.activation_ok_tv);
        Intent i = waitForStarted(a);
        assertEquals(TicketRecordDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(orderNo, i.getStringExtra("orderNo"));
    }

    @Test
    public void recordDetailsSingleOpens() {
        // Only checks that the screen does not finish itself right after it is launched.
        assertFalse(launch(RecordDetailsSingleActivity.class).isFinishing());
    }
}
