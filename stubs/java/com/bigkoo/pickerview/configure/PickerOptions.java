// Stand-in for Android-PickerView's PickerOptions: the settings the builders gather for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentConfirm = "确定", textContentCancel = "取消", textContentTitle = "";
    public int textColorConfirm = 0xFF057DFF, textColorCancel = 0xFF057DFF, textColorTitle = Color.BLACK;
    public int bgColorWheel = Color.WHITE;
    public int textSizeSubmitCancel = 17, textSizeTitle = 18;
    public boolean cancelable = true;
    public boolean isCenterLabel = true;
    public boolean cyclic1, cyclic2, cyclic3;
    public int option1, option2, option3;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
}
