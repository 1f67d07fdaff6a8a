/*
 * Types a place name into the address search, picks a result and checks that it comes back as the
 * activity result. It then relaunches the screen to see the pick kept in history and hidden again
 * by the clear button. History persists between instances, so a launch after clearing still shows
 * no history.
 */
package com.evvatec.mvpart.xinjiang_subway.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.amap.api.services.core.PoiItem;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.AddressSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class AddressSearchActivityTest extends StationsTest {
    @Test
    public void searchesPlacesKeepsThePickInHistoryAndClearsIt() {
        AddressSearchActivity activity = launch(AddressSearchActivity.class, new Intent().putExtra("address", ""));
        ((EditText) activity.findViewById(R.id.address_search_input_edt)).setText("红山");
        waitFor(() -> shows(activity, "红山公园"));
        clickRow(activity.findViewById(R.id.address_search_search_rv), "红山公园");
        ShadowActivity shadow = shadowOf(activity);
        // 1080 is the result code that the fare screen's test also uses when it hands a picked
        // address back.
        assertEquals(1080, shadow.getResultCode());
        PoiItem picked = shadow.getResultIntent().getParcelableExtra("addressBean");
        assertEquals("红山公园", picked.getTitle());
        // The picked place's latitude must survive the round trip through the parcelable result.
        assertEquals(43.8060, picked.getLatLonPoint().getLatitude(), 1e-6);

        AddressSearchActivity again = launch(AddressSearchActivity.class, new Intent().putExtra("address", ""));
        View history = again.findViewById(R.id.address_search_history_ll);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertTrue(shows(history, "红山公园"));
        click(again, R.id.address_search_clear_history_tv);
        assertEquals(View.GONE, history.getVisibility());
        // A third launch, this time without the address extra, confirms that the cleared history
        // stayed empty.
        assertEquals(View.GONE, launch(AddressSearchActivity.class).findViewById(R.id.address_search_history_ll).getVisibility());
    }
}
