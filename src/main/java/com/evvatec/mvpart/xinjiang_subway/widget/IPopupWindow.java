/*
 * A PopupWindow subclass that shows one of three inflated layouts and dims the host activity's
 * window while it is open. defaultDialog makes a full-width, focusable instance, and one init
 * method then inflates a layout, wires its clicks and sets it as content. showAtLocation drops the
 * activity window's alpha to 0.5 before showing, and dismiss puts it back to 1.0. The notice flag
 * links the two dismiss overloads: dismiss(true) skips the dismiss listener for that one call
 * only.
 */
package com.evvatec.mvpart.xinjiang_subway.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;

public class IPopupWindow extends PopupWindow{
    private Activity activity;
    private OnDismissListener listener;

    private boolean notice;

    /**
     * The init methods called after this may override the width, animation and focus set here.
     */
    static public IPopupWindow defaultDialog(Activity activity) {
        IPopupWindow popupWindow = new IPopupWindow(activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.DialogDefaultAnimation);
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    public IPopupWindow(Activity activity) {
        this.activity = activity;
    }

    /**
     * All three code-type buttons share the caller's listener, so it must tell them apart by view
     * id; only the cancel button dismisses from inside.
     */
    public void initPayChangeView(View.OnClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_payment, null);
        TextView btnOfficial = view.findViewById(R.id.add_type_bank_card);
        TextView btnPrivate = view.findViewById(R.id.add_type_day_card);
        TextView btnWeChat = view.findViewById(R.id.add_type_times_card);

        btnOfficial.setText("普通乘车码");
        btnPrivate.setText("日票码");
        btnWeChat.setText("次票码");

        btnOfficial.setOnClickListener(listener);
        btnPrivate.setOnClickListener(listener);
        btnWeChat.setOnClickListener(listener);
        TextView btnCancel = view.findViewById(R.id.add_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }

    /**
     * Focus is turned off here and no close button is wired, so this popup closes only through the
     * caller's code.
     */
    public void initLoginHintView(View.OnClickListener listener) {
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.DialogZoomAnimation);
        setFocusable(false);
        View loginHintView = LayoutInflater.from(activity).inflate(R.layout.dialog_un_login_hint, null);
        loginHintView.findViewById(R.id.to_login).setOnClickListener(listener);
        setContentView(loginHintView);
    }

    /**
     * Focus is left as whatever was set before, such as true from defaultDialog.
     */
    public void initOpenBusView(View.OnClickListener listener) {
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.DialogZoomAnimation);
        View openBusView = LayoutInflater.from(activity).inflate(R.layout.dialog_open_by_bus, null);
        openBusView.findViewById(R.id.to_open).setOnClickListener(listener);
        openBusView.findViewById(R.id.im_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(openBusView);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Trace: dismiss(true) sets notice, so the listener is skipped and notice resets to false,
        // and a later plain dismiss() notifies again; with a null listener the else branch just
        // clears notice.
        if (!notice && listener != null) {
            listener.onDismiss(this);
        } else {
            notice = false;
        }
        // Alpha is restored on every dismissal, whichever branch ran.
        setAlpha(1.0f);
    }

    public void dismiss(boolean notice) {
        this.notice = notice;
        this.dismiss();
    }


    public interface OnDismissListener {
        void onDismiss(PopupWindow pop);
    }

    public OnDismissListener getListener() {
        return listener;
    }

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }


    // 设置显示的透明度
    private void setAlpha(float alpha) {
        // Changes the host activity's window attributes, not the popup's own; FLAG_DIM_BEHIND is
        // added on each call and is never cleared here.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
