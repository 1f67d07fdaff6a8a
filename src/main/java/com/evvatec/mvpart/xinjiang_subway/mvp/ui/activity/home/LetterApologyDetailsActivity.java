/*
 * Shows one apology letter: a fixed screen title, the letter's own title, and its HTML body in a
 * WebView. A "got it" button and a back arrow both close the screen. The title and body come from
 * intent extras. The body has HTML entities turned back into characters, is passed through
 * SystemManager.getHtmlData and is loaded into the WebView as a string. The WebView is paused and
 * resumed along with the activity and destroyed with it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home.LetterApologyDetailsPresenter;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class LetterApologyDetailsActivity extends FloatingBaseActivity<LetterApologyDetailsPresenter> implements IView, View.OnClickListener {
    public static final String INTENT_CONTENT_KEY = "letter_apology_content";
    public static final String INTENT_TITLE_KEY = "letter_apology_title";
    /**
     * Set only after the WebView was paused successfully, so onResume resumes it only when a
     * matching pause happened.
     */
    private boolean isOnPause;
    WebView letter_apology_details_content;
    TextView letter_apology_details_got_it_tv;
    TextView letter_apology_details_title;
    ImageView title_back_img;
    TextView title_center_text;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_letter_apology_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.title_center_text.setText("致歉信");
        this.title_back_img.setVisibility(0);
        Intent intent = getIntent();
        // These literals equal INTENT_TITLE_KEY and INTENT_CONTENT_KEY, so senders may use either.
        // A missing extra leaves the title view's layout text, or leaves the WebView empty.
        String title = intent.getStringExtra("letter_apology_title");
        String content = intent.getStringExtra("letter_apology_content");
        if (title != null) {
            this.letter_apology_details_title.setText(title);
        }
        if (content != null) {
            // Order matters: "& lt;" and "& gt;" are replaced before " lt;" and " gt;", otherwise
            // "& lt;" would become "&<". For example, "& lt;b& gt;" becomes "<b>". "&amp;" is
            // dropped rather than turned into "&".
            String data = SystemManager.getHtmlData(content.replaceAll("&amp;", "").replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<").replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<").replaceAll("&nbsp;", " ").replaceAll("nbsp;", " "));
            // Colour 0 is fully transparent, letting the layout's background show behind the page.
            this.letter_apology_details_content.setBackgroundColor(0);
            // The body is handed over as a string of type text/html in UTF-8 rather than fetched
            // from a URL; both the base URL and the history URL are null.
            this.letter_apology_details_content.loadDataWithBaseURL(null, "" + data, "text/html", "utf-8", null);
        }
        initListener();
    }

    private void initListener() {
        this.letter_apology_details_got_it_tv.setOnClickListener(this);
        this.title_back_img.setOnClickListener(this);
    }

    @Override
    public LetterApologyDetailsPresenter obtainPresenter() {
        return new LetterApologyDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        int what = message.what;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.letter_apology_details_got_it_tv || id == R.id.title_back_img) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (this.letter_apology_details_content != null) {
                // The WebView's onPause is looked up by name and invoked. Any failure is printed
                // and swallowed, so the activity's own pause still completes, and isOnPause then
                // stays false.
                this.letter_apology_details_content.getClass().getMethod("onPause").invoke(this.letter_apology_details_content, (Object[]) null);
                this.isOnPause = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resuming only after a recorded pause avoids calling onResume on a WebView that never
            // paused, as on first start.
            if (this.isOnPause) {
                if (this.letter_apology_details_content != null) {
                    this.letter_apology_details_content.getClass().getMethod("onResume").invoke(this.letter_apology_details_content, (Object[]) null);
                }
                this.isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden and destroyed before super.onDestroy. The field is nulled, so the
        // null checks in onPause and onResume skip it afterwards.
        WebView webView = this.letter_apology_details_content;
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            this.letter_apology_details_content.setVisibility(8);
            this.letter_apology_details_content.destroy();
            this.letter_apology_details_content = null;
        }
        this.isOnPause = false;
        super.onDestroy();
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
