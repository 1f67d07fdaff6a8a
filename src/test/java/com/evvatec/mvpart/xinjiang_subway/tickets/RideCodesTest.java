/*
 * Checks the ride tab's QR code on the main screen. ride() marks the logged-in user verified,
 * opens MainActivity on the ride tab and returns the RideFragment's view. code() decodes the
 * Base64 QR payload held by LoginUserInfoUtil, and the tests read its byte 0 as the code kind: 1
 * for the normal code, 2 once the times code is chosen. The first test activates a ticket before
 * switching to the times code; the second switches tabs with no active ticket and expects the
 * no-code tips.
 */
package com.evvatec.mvpart.xinjiang_subway.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.main.RideFragment;

import java.nio.ByteBuffer;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class RideCodesTest extends TicketsTest {
    /** A verified user (as the real-name check leaves one); answers the Ride tab's view of the app's main screen. */
    private static View ride() throws Exception {
        // The flag is set both on the backend record and, below, on the stored bean, so the server
        // answers and the locally read user agree before MainActivity is built.
        backend.findByMobile(loggedIn()).hasAuth = "1";
        UserBean u = LoginUserInfoUtil.getLoginUserInfoBean();
        u.setHasAuth("1");
        LoginUserInfoUtil.setLoginUserInfoBean(u);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ride_fl);
        settled();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RideFragment) return f.getView();
        }
        throw new AssertionError("no ride tab");
    }

    /**
     * performClick is true only when a click listener ran; idling the main looper then runs posted
     * work, such as showing a dialog, before the next step.
     */
    private static void tap(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ByteBuffer code() {
        // Before any code exists, a one-byte zeroed buffer is returned, so get(0) reads 0 and the
        // wait conditions stay false instead of throwing.
        return LoginUserInfoUtil.getGenerate() == null ? ByteBuffer.allocate(1)
                : ByteBuffer.wrap(Base64.getDecoder().decode(LoginUserInfoUtil.getGenerate().getQrCode()));
    }

    @Test
    public void timesTicketCodeFromTheBottomSheet() throws Exception {
        View v = ride();
        activate(seededTicket());
        ImageView iv = v.findViewById(R.id.fragment_ride_qr_code_iv);
        waitFor(() -> LoginUserInfoUtil.getGenerateKey() != null && iv.getDrawable() != null && code().get(0) == 1);
        // Kept for an identity check: the wait below passes only once the ImageView holds a
        // different Drawable object.
        Drawable normal = iv.getDrawable();
        tap(v.findViewById(R.id.fragment_ride_selected_qr_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.fragment_ride_times_code_tv));
        waitFor(() -> code().get(0) == 2 && iv.getDrawable() != normal);
        ByteBuffer code = code();
        // ByteBuffer reads big-endian by default: bytes 1 to 4 must hold the user id, and bytes 13
        // to 16 the value 10.
        assertEquals(Integer.parseInt(LoginUserInfoUtil.getLoginUserInfoBean().getId()), code.getInt(1));
        assertEquals(10, code.getInt(13));
        assertEquals("电子次票码", ((TextView) v.findViewById(R.id.fragment_ride_selected_qr_tv)).getText().toString());
    }

    @Test
    public void timesTabWithoutATicketInUseShowsNoCode() throws Exception {
        View v = ride();
        waitFor(() -> LoginUserInfoUtil.getGenerateKey() != null && code().get(0) == 1);
        tap(v.findViewById(R.id.ride_tickets_code_fl));
        TextView tips = v.findViewById(R.id.fragment_ride_no_code_tips_tv);
        waitFor(() -> "停止销售次票".equals(tips.getText().toString()) && tips.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, v.findViewById(R.id.fragment_ride_no_code_ll).getVisibility());
        assertEquals(1, code().get(0));
    }

    /** Activates a ticket of the logged-in user, as its detail screen does. */
    private static void activate(String orderNo) throws Exception {
        // The orderNo is pasted into the JSON unescaped, so it must hold no quote; activate needs
        // both it and the id from the detail answer.
        String id = post("orders/api/v1/ticketDetail/detail", "{\"orderNo\":\"" + orderNo + "\"}").getAsJsonObject("result").get("id").getAsString();
        post("orders/api/v1/userTicket/activate", "{\"orderNo\":\"" + orderNo + "\",\"orderId\":\"" + id + "\"}");
    }
}
