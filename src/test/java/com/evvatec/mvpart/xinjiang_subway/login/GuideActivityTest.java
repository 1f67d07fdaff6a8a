/*
 * Checks that the first guide page shows its heading and caption, and that the skip control starts
 * the main screen and closes the guide.
 */
package com.evvatec.mvpart.xinjiang_subway.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.GuideActivity;

import org.junit.Test;

public class GuideActivityTest extends LoginTest {
    @Test
    public void guidePagesLeadToMain() {
        GuideActivity a = launch(GuideActivity.class);
        assertTrue(shows(a, "查找路线"));
        assertTrue(shows(a, "详细路线，在线查找"));
        click(a, R.id.item_guide_jump_tv);
        assertEquals(MainActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
        // The guide must finish itself, so that going back from main does not return to it.
        assertTrue(a.isFinishing());
    }
}
