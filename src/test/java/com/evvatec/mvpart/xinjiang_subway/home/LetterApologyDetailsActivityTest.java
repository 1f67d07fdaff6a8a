/*
 * Opens the letter details screen straight from an intent holding a title and an HTML body, then
 * checks that the title is shown and that the confirm button closes the screen.
 */
package com.evvatec.mvpart.xinjiang_subway.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evvatec.mvpart.xinjiang_subway.AppTest;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.MetroApplication;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.LetterApologyDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LetterApologyDetailsActivityTest extends AppTest {
    @Test
    public void showsTheLetterFromTheIntentAndClosesOnGotIt() {
        // Guards that Robolectric built the app's own Application class, so the screen runs with
        // the app's real setup and not a bare default application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MetroApplication);
        LetterApologyDetailsActivity activity = launch(LetterApologyDetailsActivity.class,
                new Intent().putExtra("letter_apology_title", "致歉信").putExtra("letter_apology_content", "<p>列车晚点</p>"));

        assertEquals("致歉信", text(activity, R.id.letter_apology_details_title));
        click(activity, R.id.letter_apology_details_got_it_tv);
        assertTrue(activity.isFinishing());
    }
}
