package com.evvatec.mvpart.xinjiang_subway;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import me.jessyan.art.integration.AppManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import subway.backend.SubwayBackend;

/** Base of the screen tests: one backend replacement per sandbox, a clean event bus, waiting for requests. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected static SubwayBackend backend;
    private static final Map<Object, Long> IO_WORK = new ConcurrentHashMap<>();
    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 1000) * 10000);

    @Before
    public void startBackend() throws Exception {
        IO_WORK.clear();
        RxJavaPlugins.setIoSchedulerHandler(AppTest::counted);
        if (backend == null) {
            backend = SubwayBackend.start();
        }
        // Screens of earlier tests stay in the static bus and activity list; each test starts with none.
        Field f = EventBus.class.getDeclaredField("subscribers");
        f.setAccessible(true);
        ((List<?>) f.get(EventBus.getDefault())).clear();
        AppManager.getAppManager().getActivityList().clear();
    }

    /** Lets the answers still on their way reach this test's screens, not the next test's main looper. */
    @After
    public void letAnswersLand() {
        settled();
    }

    /** Waits until the app's requests (its io work) are done and their answers reached the screens. */
    protected static void settled() {
        waitFor(() -> {
            if (ioBusy()) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return !ioBusy();
        });
    }

    /** Io work that runs, or that was scheduled in the last 2 s and has not started (older: disposed unrun). */
    private static boolean ioBusy() {
        long now = System.currentTimeMillis();
        return IO_WORK.values().stream().anyMatch(since -> since == 0 || now - since < 2000);
    }

    /** Counts each task of Schedulers.io() in IO_WORK (scheduling time; 0 while it runs) until it ends. */
    private static Scheduler counted(Scheduler io) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker w = io.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        Object task = new Object();
                        IO_WORK.put(task, System.currentTimeMillis());
                        return w.schedule(() -> {
                            IO_WORK.put(task, 0L);
                            try {
                                run.run();
                            } finally {
                                IO_WORK.remove(task);
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        w.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return w.isDisposed();
                    }
                };
            }
        };
    }

    /** A mobile number no other test uses. */
    protected static String newMobile() {
        return String.format("139%08d", MOBILES.incrementAndGet());
    }

    /** Idles the main looper until the condition holds (requests run on Retrofit's io thread), at most 20 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    protected static Intent waitForStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        if (!v.performClick()) {
            throw new AssertionError("not clickable: " + activity.getResources().getResourceEntryName(id));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static int rows(Activity activity, int id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /** A finger drag over the view by dy pixels (negative: up, to load more; positive: down, to refresh). */
    protected static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600 + dy, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Passes the slider captcha (widget.BlockPuzzleDialog) shown last: drags its slider onto the gap and lets go. */
    protected static void solveCaptcha() throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        SeekBar bar = (SeekBar) field(d, "seekBar");
        bar.setProgress(Math.round((float) field(field(d, "puzzleView"), "gap") * bar.getMax()));
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Whether some TextView under the activity's window shows this text. */
    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    protected static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Registers a user with the backend replacement and logs in as the app does (token and user kept). */
    protected static String loggedIn(String password) throws Exception {
        String mobile = newMobile();
        post("users/user/getCode", "{\"mobile\":\"" + mobile + "\",\"type\":\"1\",\"captchaVerification\":\"t\"}");
        post("users/user/register", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\",\"code\":\""
                + backend.lastSms(mobile) + "\"}");
        try (Response r = call("users/user/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}")) {
            JsonObject body = JsonParser.parseString(r.body().string()).getAsJsonObject();
            LoginUserInfoUtil.setToken(r.header("token"));
            UserBean user = new Gson().fromJson(body.get("result"), UserBean.class);
            user.setHasAuth(user.getHas_auth());
            LoginUserInfoUtil.setLoginUserInfoBean(user);
        }
        return mobile;
    }

    protected static String loggedIn() throws Exception {
        return loggedIn("abc12345");
    }

    /** Posts to the backend replacement directly, with the app's login token; answers the response body. */
    protected static JsonObject post(String path, String json) throws Exception {
        try (Response r = call(path, json)) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private static Response call(String path, String json) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + path)
                .header("token", LoginUserInfoUtil.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute();
    }
}
