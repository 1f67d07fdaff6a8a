/*
 * Exercises the Ride tab of MainActivity. It checks which panel shows for logged-out, unverified
 * and verified-but-unsigned riders, and it covers the signed QR ride code, the banner, congestion
 * and arrival, offline behaviour and the tool grid. ride() builds a fresh MainActivity into the
 * main field and returns the RideFragment's view, so started() and offline() only work after
 * ride() has run. Rider state is arranged before ride() with loggedIn or verified. Some tests pass
 * inputs through the amap.location and subway.time system properties and clear them in finally
 * blocks, so later tests start without them.
 */
package com.evvatec.mvpart.xinjiang_subway.ride;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.AppTest;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.BannerDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.IntelligentServiceActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.FareInquiryActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.LineInquiryActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.LostFoundActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.OpeningHoursActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SelectPaymentMethodActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.StationFacilitiesActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SubwayInformationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SurroundingExplorationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.VerifiedActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.main.RideFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import cn.hutool.crypto.BCUtil;
import cn.hutool.crypto.asymmetric.SM2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class RideFragmentTest extends AppTest {
    /**
     * Holds the controller of the last MainActivity built by ride(); it stays null until ride()
     * runs.
     */
    private ActivityController<MainActivity> main;

    /** Starts the app's main screen and taps the Ride tab; answers the Ride tab's view. */
    private View ride() {
        // setup() takes the activity through create, start and resume, so the fragment's view
        // exists once the tab is clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.ride_fl);
        // The tab is found by type among the attached fragments; if none is a RideFragment the
        // test fails with an AssertionError instead of returning null.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof RideFragment) return f.getView();
        }
        throw new AssertionError("no ride tab");
    }

    private static String verified() throws Exception {
        // Sets hasAuth to 1 both on the backend record and on the locally stored login user, so
        // both sources agree that the rider is verified.
        String mobile = loggedIn();
        backend.findByMobile(mobile).hasAuth = "1";
        UserBean u = LoginUserInfoUtil.getLoginUserInfoBean();
        u.setHasAuth("1");
        // The changed bean is written back through setLoginUserInfoBean, not only changed in
        // place.
        LoginUserInfoUtil.setLoginUserInfoBean(u);
        return mobile;
    }

    private static void tap(View v) {
        // performClick returns false when the view has no click listener, so the assertion catches
        // a tap on a dead view; idling the main looper then runs any work the click posted.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String started() {
        // Reads the next activity started from the main screen, which is why ride() must have set
        // main first.
        return waitForStarted(main.get()).getComponent().getClassName();
    }

    private static int rows(View v, int id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) v.findViewById(id)).getAdapter();
        // A list without an adapter counts as zero rows, so waitFor can poll before the list is
        // loaded.
        return a == null ? 0 : a.getItemCount();
    }

    @Test
    public void loggedOutShowsLoginPanelAndToolsAskForLogin() {
        View v = ride();
        waitFor(() -> v.findViewById(R.id.fragment_ride_logout_ll).isShown());
        tap(v.findViewById(R.id.fragment_ride_fare_inquiry_rl));
        // A tool tap while logged out opens a dialog whose login button, like the panel's own
        // login button, must start LoginActivity.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.to_login));
        assertEquals(LoginActivity.class.getName(), started());
        tap(v.findViewById(R.id.to_login));
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void unverifiedShowsVerifyPanel() throws Exception {
        loggedIn();
        View v = ride();
        waitFor(() -> v.findViewById(R.id.fragment_ride_verified_ll).isShown());
        tap(v.findViewById(R.id.to_open));
        assertEquals(VerifiedActivity.class.getName(), started());
    }

    @Test
    public void verifiedUnsignedShowsSigningPanel() throws Exception {
        verified();
        View v = ride();
        waitFor(() -> v.findViewById(R.id.fragment_ride_signing_ll).isShown());
        tap(v.findViewById(R.id.dialog_signing_to_open));
        assertEquals(SelectPaymentMethodActivity.class.getName(), started());
    }

    @Test
    public void rideCodeIsSignedPayload() throws Exception {
        String mobile = verified();
        View v = ride();
        // A key pair must exist before the code can be signed, so the test waits for it. It then
        // pauses and resumes the activity so the tab passes through resume again with the key
        // present.
        waitFor(() -> LoginUserInfoUtil.getGenerateKey() != null);
        main.pause().resume();
        ImageView iv = v.findViewById(R.id.fragment_ride_qr_code_iv);
        // The image is polled until it is a bitmap 462 pixels wide, the size the pixel copy and
        // decode below assume.
        waitFor(() -> iv.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth() == 462);
        Bitmap bmp = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int[] px = new int[462 * 462];
        bmp.getPixels(px, 0, 462, 0, 0, 462, 462);
        // ZXing decodes the pixels as a pure barcode, and the first byte segment from the result
        // metadata gives the raw encoded bytes without any text decoding.
        byte[] code = ((List<byte[]>) new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(462, 462, px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getResultMetadata().get(ResultMetadataType.BYTE_SEGMENTS)).get(0);
        // The checks below assume this layout: the Base64-decoded server payload, then 4 more
        // bytes, then the byte 0x15, then the signature, which covers the payload and the 4 bytes.
        // For example, with a 20-byte payload, bytes 0–19 are the payload, bytes 0–23 are signed,
        // byte 24 is 0x15 and bytes 25 onward are the signature.
        byte[] payload = Base64.getDecoder().decode(LoginUserInfoUtil.getGenerate().getQrCode());
        assertArrayEquals(payload, Arrays.copyOf(code, payload.length));
        // Bytes 1 to 4 of the payload, read big-endian by ByteBuffer, must equal the backend's
        // numeric user id.
        assertEquals(Integer.parseInt(backend.findByMobile(mobile).id), ByteBuffer.wrap(payload, 1, 4).getInt());
        assertEquals(0x15, code[payload.length + 4]);
        // The public key hex loses its first two characters, and the rest splits into 64-character
        // X and Y halves, which build an SM2 verifier that holds no private key.
        String q = LoginUserInfoUtil.getGenerateKey().getPublicKey().substring(2);
        SM2 sm2 = new SM2(null, BCUtil.toSm2Params(q.substring(0, 64), q.substring(64)));
        // Plain encoding makes the verifier expect the signature as raw r and s values
        // concatenated rather than DER.
        sm2.usePlainEncoding();
        assertTrue(sm2.verify(Arrays.copyOf(code, payload.length + 4), Arrays.copyOfRange(code, payload.length + 5, code.length)));
    }

    @Test
    public void bannerFollowsRiderState() throws Exception {
        verified();
        View v = ride();
        // The banner list must hold two rows before the tap.
        waitFor(() -> rows(v, R.id.fragment_ride_index_rv) == 2);
        tap(v.findViewById(R.id.item_banner_ride_iv));
        Intent i = waitForStarted(main.get());
        assertEquals(BannerDetailsActivity.class.getName(), i.getComponent().getClassName());
        // The tapped banner's intent carries the AdBean as a serializable extra, and for a
        // verified rider its id must be ride-2.
        assertEquals("ride-2", ((AdBean) i.getSerializableExtra("adBean")).getId());
    }

    @Test
    public void congestionAndArrival() throws Exception {
        loggedIn();
        System.setProperty("amap.location", "43.82,87.61");
        View v;
        try {
            v = ride();
        } finally {
            // The location property is only read while the screen starts, so it is cleared right
            // after ride(), even if setup throws.
            System.clearProperty("amap.location");
        }
        // The expected degree comes from the same backend endpoint and is raised to at least 1
        // because it indexes bars by degree - 1. For example, degree 0 becomes 1 and expects bar 1
        // shown, while degree 3 expects bars[2] shown and bars[3] hidden.
        int degree = Math.max(1, Integer.parseInt(post("orders/running/degree", "{}").getAsJsonObject("result").get("degree").getAsString()));
        int[] bars = {R.id.fragment_ride_congestion_iv1, R.id.fragment_ride_congestion_iv2, R.id.fragment_ride_congestion_iv3, R.id.fragment_ride_congestion_iv4};
        waitFor(() -> v.findViewById(bars[degree - 1]).isShown());
        // Every bar after the degree must be hidden; for degree 2, bars 3 and 4 are checked.
        for (int i = degree; i < 4; i++) assertTrue(!v.findViewById(bars[i]).isShown());
        TextView arrival = v.findViewById(R.id.fragment_ride_time_arrival_tv);
        // The arrival text must be either a minute count or the no-information text.
        waitFor(() -> arrival.getText().toString().matches("\\d+min到达|暂无信息"));
        tap(v.findViewById(R.id.fragment_ride_congestion_ll));
        assertTrue(shadowOf(main.get().getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void arrivalCountsDownBySecond() throws Exception {
        loggedIn();
        System.setProperty("amap.location", "43.82,87.61");
        // With a fixed clock time the test expects a minute count rather than the no-information
        // text; both properties are cleared in finally.
        System.setProperty("subway.time", "06:00:00");
        try {
            TextView arrival = ride().findViewById(R.id.fragment_ride_time_arrival_tv);
            waitFor(() -> arrival.getText().toString().endsWith("min到达"));
            int minutes = Integer.parseInt(arrival.getText().toString().replace("min到达", ""));
            // Idling the main looper through two minutes of fake time runs the posted countdown
            // ticks, so 7min到达 must read 5min到达 afterwards.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            assertEquals((minutes - 2) + "min到达", arrival.getText().toString());
        } finally {
            System.clearProperty("amap.location");
            System.clearProperty("subway.time");
        }
    }

    private void offline() {
        // A null active network makes ConnectivityManager report no connection; main is read here,
        // so ride() must have run first.
        shadowOf((ConnectivityManager) main.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void offlinePayChangeBeforeAnyTicketStateClosesThePopup() throws Exception {
        loggedIn();
        View v = ride();
        offline();
        // Offline and before any ticket state has loaded, choosing the times-card option in the
        // pay-change popup must close that popup.
        tap(v.findViewById(R.id.fragment_pay_change));
        PopupWindow popup = shadowOf(main.get().getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.add_type_times_card));
        assertFalse(popup.isShowing());
    }

    @Test
    public void aClosedRideTabNoLongerFollowsTheNetwork() throws Exception {
        loggedIn();
        ride();
        // The screen is fully destroyed before going offline and broadcasting the connectivity
        // change.
        main.pause().stop().destroy();
        offline();
        main.get().getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The test has no assertion: it passes as long as delivering the broadcast and idling the
        // looper throw nothing after the screen is gone.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void toolsOpenTheirScreens() {
        View v = ride();
        RecyclerView rv = v.findViewById(R.id.fragment_ride_utils_rv);
        // Waiting for the holder at position 7 assumes all eight rows are laid out at once,
        // because a row that is not laid out has no holder to tap.
        waitFor(() -> rows(v, R.id.fragment_ride_utils_rv) == 8 && rv.findViewHolderForAdapterPosition(7) != null);
        // The expected screens are listed in adapter order, so position p must start screens[p].
        Class<?>[] screens = {LineInquiryActivity.class, OpeningHoursActivity.class, FareInquiryActivity.class, SubwayInformationActivity.class,
                StationFacilitiesActivity.class, LostFoundActivity.class, IntelligentServiceActivity.class, SurroundingExplorationActivity.class};
        for (int p = 0; p < 8; p++) {
            View item = rv.findViewHolderForAdapterPosition(p).itemView;
            tap(item.findViewById(R.id.item_ride_utils_ll));
            Intent i = waitForStarted(main.get());
            assertEquals(screens[p].getName(), i.getComponent().getClassName());
            String title = ((TextView) item.findViewById(R.id.item_ride_utils_tv)).getText().toString();
            // Some screens receive their title in the title extra and others in name; either way
            // it must equal the label shown on the row.
            assertEquals(title, i.hasExtra("title") ? i.getStringExtra("title") : i.getStringExtra("name"));
        }
    }

    @Test
    public void aToolOfAnotherIdShowsToo() {
        // The test appends a copy of the first tool with id 17 to the backend data and expects a
        // ninth row. The copy is removed in finally so the shared data is restored for other
        // tests.
        JsonArray tools = backend.data().getAsJsonObject("ride").getAsJsonArray("iconRode");
        JsonObject extra = tools.get(0).getAsJsonObject().deepCopy();
        extra.addProperty("id", "17");
        tools.add(extra);
        try {
            View v = ride();
            RecyclerView rv = v.findViewById(R.id.fragment_ride_utils_rv);
            waitFor(() -> rows(v, R.id.fragment_ride_utils_rv) == 9 && rv.findViewHolderForAdapterPosition(8) != null);
        } finally {
            tools.remove(extra);
        }
    }
}
