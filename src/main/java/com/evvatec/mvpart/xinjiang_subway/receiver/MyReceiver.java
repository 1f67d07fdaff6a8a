/*
 * Receives the push SDK's broadcasts, logs each one with a dump of its extras, and then reacts
 * according to the action. A custom message is parsed from its JSON extra into a NotificationBean
 * and posted on the event bus. An arriving notification and a tapped notification both parse the
 * same extra and start an activity chosen by its "type" field. The helper methods build and start
 * their intents with mContext, the context saved by onReceive, so onReceive must set it before
 * dispatching. A separate public method shows a forced dialog as an overlay window built on the
 * application context.
 */
package com.evvatec.mvpart.xinjiang_subway.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.MetroApplication;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.NotificationBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.MessageListActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.CertificationInformationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.ItineraryDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.LetterApologyActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.MyItineraryActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.TicketPurchaseRecordActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SearchResultActivity;
import com.evvatec.mvpart.xinjiang_subway.util.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 自定义接收器
 */

public class MyReceiver extends BroadcastReceiver {

    /**
     * Log tag shared by every Logger call in this receiver.
     */
    private static final String TAG = "JIGUANG-Example";
    /**
     * Overwritten on every broadcast; the intent-building helpers use this field rather than their
     * own context parameter.
     */
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Set before the dispatch below, because receiveNotification and processCustomMessage
        // start activities through mContext.
        mContext = context;
        try {
            Bundle bundle = intent.getExtras();
            // If the intent carries no extras, bundle is null and printBundle throws here; the
            // catch at the end absorbs it, so nothing is dispatched.
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                // The registration id is only logged and is not stored or sent anywhere.
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                receiveCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the id extra is absent; the id is only logged.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                // Arrival of a notification can itself open a screen, not just a user tap.
                receiveNotification(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // A tapped notification is routed by its "type" field to the matching screen.
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the connection extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra JSON is logged and skipped, adding nothing to the dump.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON key gets its own line; for example,
                    // {"type":"30","orderNo":"A1"} adds two lines, "[type - 30]" and "[orderNo -
                    // A1]", both under the extra key.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the remaining keys are still dumped.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Every other key falls back to the untyped get, so a null value prints as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Kept as a field so the close button's listener can dismiss it; each showVerifiedDialog call
     * replaces it.
     */
    private AlertDialog dialogVerified;

    //强制弹窗
    public void showVerifiedDialog() {
        // Built on the application context, not an activity, which is why the window type must be
        // set below before it can be shown.
        final AlertDialog.Builder builder = new AlertDialog.Builder(MetroApplication.getAppContext(), R.style.dialog);
        final View view = LayoutInflater.from(MetroApplication.getAppContext()).inflate(R.layout.dialog_forced, null);
        builder.setView(view);
        // Cancelable, so back or an outside tap also dismisses it, not only the close icon.
        builder.setCancelable(true);

        ImageView closeIv = view.findViewById(R.id.dialog_forced_close_iv);
        TextView toDetailsTv = view.findViewById(R.id.dialog_forced_to_details_tv);

        // Created before the listener is attached, so dialogVerified is non-null when the listener
        // runs.
        dialogVerified = builder.create();

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogVerified.dismiss();
            }
        });


        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android O onward and TYPE_SYSTEM_ALERT
        // before it; the type must be set before show().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialogVerified.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            dialogVerified.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialogVerified.show();
    }

    // post the custom message to the "showBaseDialog" subscribers
    private void receiveCustomMessage(Context context, Bundle bundle) {
        String msg = bundle.getString("cn.jpush.android.EXTRA");
        String title = bundle.getString("cn.jpush.android.TITLE");
        try {
            // The title comes from its own extra, while content, alert, id and type come from the
            // JSON; optString turns a missing field into "".
            JSONObject jsonObject = new JSONObject(msg);
            NotificationBean notificationBean = new NotificationBean();
            notificationBean.setTitle(title);
            notificationBean.setContent(jsonObject.optString("content"));
            notificationBean.setAlert(jsonObject.optString("alert"));
            notificationBean.setId(jsonObject.optString("id"));
            notificationBean.setType(jsonObject.optString("type"));

            // Only subscribers registered under the "showBaseDialog" tag receive this bean.
            EventBus.getDefault().post(notificationBean, "showBaseDialog");
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void receiveNotification(Context context, Bundle bundle) {
        String msg = bundle.getString("cn.jpush.android.EXTRA");

        try {
            JSONObject jsonObject = new JSONObject(msg);

            Intent intent = null;
            // optString yields "" for a missing type, which matches no case.
            switch (jsonObject.optString("type")) {
                case "30":
                case "32":
                    // Types 30 and 32 open the itinerary details for the pushed order number, with
                    // type "0".
                    intent = new Intent(mContext, ItineraryDetailsActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("orderNo", jsonObject.optString("orderNo"));
                    break;
            }
            // NEW_TASK is required because the activity is started from a receiver context, not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * 处理消息的跳转
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String msg = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject jsonObject = new JSONObject(msg);

            // Maps the notification type to a screen; for example, type "2" opens the purchase
            // records with index 3, and "14" opens them with index 2.
            Intent intent = null;
            switch (jsonObject.optString("type")) {
                case "1"://进入退票
                case "13":
                    intent = new Intent(mContext, TicketPurchaseRecordActivity.class);
                    intent.putExtra("index", 1);
                    break;

                case "2"://进入改签
                    intent = new Intent(mContext, TicketPurchaseRecordActivity.class);
                    intent.putExtra("index", 3);
                    break;

                case "6":
                case "5":
                case "4":
                case "3":
                case "7":
                    // Types 3 to 7 share the message list with type "2", "8" uses "1" and "9" uses
                    // "3"; these extras are strings, unlike the int index extras above.
                    intent = new Intent(mContext, MessageListActivity.class);
                    intent.putExtra("type", "2");
                    break;
                case "8":
                    intent = new Intent(mContext, MessageListActivity.class);
                    intent.putExtra("type", "1");
                    break;
                case "9":
                    intent = new Intent(mContext, MessageListActivity.class);
                    intent.putExtra("type", "3");
                    break;
                case "10":
                    intent = new Intent(mContext, CertificationInformationActivity.class);
                    break;
                case "11":
                    intent = new Intent(mContext, LetterApologyActivity.class);
                    break;
                case "12":
                    intent = new Intent(mContext, SearchResultActivity.class);
                    break;
                case "14":
                    intent = new Intent(mContext, TicketPurchaseRecordActivity.class);
                    intent.putExtra("index", 2);
                    break;
                case "31"://我的行程
                    intent = new Intent(mContext, MyItineraryActivity.class);
                    break;
                case "30":
                case "32":
                    // The same target as receiveNotification, so both arriving and tapping lead to
                    // the itinerary details.
                    intent = new Intent(mContext, ItineraryDetailsActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("orderNo", jsonObject.optString("orderNo"));
                    break;
            }


            // NEW_TASK again, because mContext is the receiver's context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

}
