/*
 * Checks that the screen shown after the ride service opens is titled 乘车, and that both its OK
 * button and the back key start MainActivity.
 */
package com.evvatec.mvpart.xinjiang_subway.ride;

import static org.junit.Assert.assertEquals;

import com.evvatec.mvpart.xinjiang_subway.AppTest;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SuccessfulOpeningActivity;

import org.junit.Test;

public class SuccessfulOpeningActivityTest extends AppTest {
    @Test
    public void okAndBackGoToMain() throws Exception {
        loggedIn();
        SuccessfulOpeningActivity a = launch(SuccessfulOpeningActivity.class);
        assertEquals("乘车", text(a, R.id.title_center_text));
        click(a, R.id.successful_opening_ok_tv);
        assertEquals(MainActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
        // The back key is pressed on the same instance after OK and must also lead to
        // MainActivity, not just close the screen.
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
    }
}
