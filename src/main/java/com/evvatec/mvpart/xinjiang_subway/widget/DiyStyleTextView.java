/*
 * A TextView that, when a color regex is set, wraps every match of it in a ClickableSpan drawn in
 * the stored color before the text is shown. The public setText override routes all text through
 * the private setText with push false. That helper builds the styled copy and returns it for the
 * superclass to store.
 */
package com.evvatec.mvpart.xinjiang_subway.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiyStyleTextView extends AppCompatTextView {

    private String colorRegex = "";
    private int color = 0;
    private ArrayList<Integer> indexArr = new ArrayList<>();
    private ArrayList<String> strArr = new ArrayList<>();

    public DiyStyleTextView(Context context) {
        super(context);
    }

    public DiyStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private DiyStyleTextView setColorRegex(String colorRegex, int color) {
        this.colorRegex = colorRegex;
        this.color = color;
        return this;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // push is false, so the helper does not call super.setText itself. Its result is passed on
        // with the original buffer type.
        super.setText(setText(text,false),type);
    }


    /**
     * 设置富文本
     *
     * @param s 文本
     */
    private CharSequence setText(CharSequence s, Boolean push) {

        if (TextUtils.isEmpty(s)) {
            if (push) {
                super.setText(s);
            }

            return s;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(s);


        // TextUtils.isEmpty treats null as empty. A setText call from the superclass constructor,
        // made before field initializers set colorRegex, therefore skips the regex and never
        // touches the still-null lists.
        if (!TextUtils.isEmpty(colorRegex)) {

            // The lists still hold the matches from the previous call, so they are cleared first.
            // Index i of both lists describes the same match.
            indexArr.clear();
            strArr.clear();

            Pattern p=Pattern.compile(colorRegex);
            Matcher m=p.matcher(s);
            while (m.find()){
                strArr.add(m.group());
                indexArr.add(m.start());
            }

            for (int i = 0; i < indexArr.size(); i++) {
                int start = indexArr.get(i);
                String keyword = strArr.get(i);
                ssb.setSpan(new TextViewClickSpan(keyword), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

        if (push) {
            super.setText(ssb);
        }
        return ssb;
    }

    /**
     * SpannableString 点击事件
     */
    private class TextViewClickSpan extends ClickableSpan {

        public TextViewClickSpan(String str) {
            super();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(color);       //设置文字颜色
        }

        @Override
        public void onClick(View widget) {
        }
    }


}
