/*
 * Checks daily sign-in from the home screen. The first tap must show the success dialog with "+1".
 * A second tap shows only a loading dialog, which closes with no success dialog, and the points
 * total stays "1", so a repeat sign-in on the same day earns nothing.
 */
package com.evvatec.mvpart.xinjiang_subway.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.AppTest;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeSignTest extends AppTest {
    @Test
    public void signsOnceADayForPoints() throws Exception {
        loggedIn();
        MainActivity activity = launch(MainActivity.class);
        click(activity, R.id.fragment_home_sign_iv);

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sign_success_integral_tv) != null);
        Dialog signed = ShadowDialog.getLatestDialog();
        assertEquals("+1", ((TextView) signed.findViewById(R.id.dialog_sign_success_integral_tv)).getText().toString());
        signed.dismiss();

        click(activity, R.id.fragment_home_sign_iv);
        // Taken right after the tap, the latest dialog is the loading one, and the wait ends when
        // it closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        // No success dialog followed the loading one, so the latest dialog still has no points
        // field.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sign_success_integral_tv));
        assertEquals("1", post("scores/api/v1/integral/num", "{}").getAsJsonObject("result").get("integral").getAsString());
    }
}
