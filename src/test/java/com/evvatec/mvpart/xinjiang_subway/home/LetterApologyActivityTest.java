/*
 * Checks the apology-letter list screen against the backend replacement, once with a logged-in
 * user and once logged out.
 */
package com.evvatec.mvpart.xinjiang_subway.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.LetterApologyDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.LetterApologyActivity;

import org.junit.Test;

public class LetterApologyActivityTest extends HomeTest {
    @Test
    public void listsTheLettersAndOpensTheNewest() throws Exception {
        loggedIn();
        LetterApologyActivity activity = launch(LetterApologyActivity.class, new Intent().putExtra("name", "致歉信"));
        // No row is tapped here: with a logged-in user, loading the list is expected to start the
        // details screen by itself, carrying the title of the backend's letter.
        Intent started = waitForStarted(activity);
        assertEquals(LetterApologyDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("关于一号线列车延误的致歉信", started.getStringExtra("letter_apology_title"));
        assertEquals(2, rows(activity, R.id.letter_apology_rv));
        assertTrue(shows(activity, "一号线"));
    }

    @Test
    public void loggedOutTheLettersStillLoad() {
        LetterApologyActivity activity = launch(LetterApologyActivity.class);
        // No name extra is given on this launch, yet the title bar still shows the same text.
        assertEquals("致歉信", text(activity, R.id.title_center_text));
        // Logged out, the rows arrive after launch, so the count is polled until it reaches two
        // rather than asserted once.
        waitFor(() -> rows(activity, R.id.letter_apology_rv) == 2);
    }
}
