/*
 * Collects a lost-item report and submits it through the presenter. The user sets the place (lines
 * from a popup grid or a station from a picker), a date, a start and end time, a major and minor
 * item category, and a description of up to 240 characters. All choices live in shared string
 * fields that the picker callbacks write and `lostFoundAdd` reads. The time, station and line
 * pickers are built once in `initData`. The category picker is rebuilt and shown each time the
 * presenter answers with a list; `classtype`, set on the tap that sent the request, decides
 * whether that list is major or minor. Submitting shows a loading dialog, which `showMessage`,
 * `handleMessage` or a "loadCancel` event closes.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.BaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LinesBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostCategoryBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.ReportLossPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.PopupLinesAdapter;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;
import com.evvatec.mvpart.xinjiang_subway.widget.IPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 挂失申请
 */

public class ReportLossActivity extends BaseActivity<ReportLossPresenter> implements IView, View.OnClickListener {

    /**
     * Form views; each row layout is the tap target that opens a chooser, and the text view beside
     * it shows the current choice.
     */
    ImageView title_back_img;
    TextView title_center_text;

    TextView report_loss_name_tv;
    TextView report_loss_phone_tv;

    LinearLayout report_loss_car_rl;
    TextView report_loss_car_tv;

    LinearLayout report_loss_site_rl;
    TextView report_loss_site_tv;

    RelativeLayout report_loss_date_rl;
    TextView report_loss_date_tv;

    RelativeLayout report_loss_start_time_rl;
    TextView report_loss_start_time_tv;

    RelativeLayout report_loss_end_time_rl;
    TextView report_loss_end_time_tv;

    LinearLayout report_loss_big_class_rl;
    TextView report_loss_big_class_tv;

    LinearLayout report_loss_small_class_rl;
    TextView report_loss_small_class_tv;

    EditText report_loss_describe_edt;

    TextView report_loss_text_num_tv;

    Button report_loss_submit_btn;

    private TimePickerView pvDate;
    private OptionsPickerView lostCategoryOptions;
    private OptionsPickerView siteOptions;
    /**
     * Start time comes from a fixed list of strings rather than a time picker, so choosing it can
     * also derive a default end time.
     */
    private OptionsPickerView startTimeOptions;
    private TimePickerView pvEndTime;
    // 选择地点
    private ArrayList<String> site1Items = new ArrayList<>();
    /**
     * One inner list per entry in `site1Items`, index-aligned with it, so
     * `site2Items.get(options1)` holds the stations of the chosen first-level item.
     */
    private ArrayList<ArrayList<String>> site2Items = new ArrayList<>();
    // 选择类别
    private ArrayList<String> lostCategoryItems = new ArrayList<>();
    // 选择开始时间
    private ArrayList<String> startTime1Items = new ArrayList<>();

    private LoadingDailog loading;

    private IPopupWindow lineIPopupWindow;
    private PopupLinesAdapter popupLinesAdapter;
    /**
     * Backs the line popup's adapter; whether a line is selected is stored on each bean, not in a
     * separate set.
     */
    private List<LinesBean> lines = new ArrayList<>();

    // 选择地址还是线路
    private String addressType = "0";
    /**
     * Holds either the comma-joined names of the selected lines or a single station name.
     * `addressType` is set to "1" when lines are confirmed and to "0" when the station picker is
     * opened.
     */
    private String lostAddress = "";
    private String lossDate = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * The major category's name is what gets submitted; its id is only used as the parent when
     * requesting minor categories.
     */
    private String bigClass = "";
    private String bigClassId = "";

    private String smallClass = "";
    private String smallClassId = "";
    private String describe = "";
    /**
     * "0" means the next category list received is for the major category, "1" for the minor. It
     * is set in `onClick` before the request and read when the response arrives.
     */
    private String classtype = "0";

    /**
     * Event-bus subscriber for events tagged "loadCancel"; the payload is ignored and only the
     * loading dialog is closed.
     */
    @Subscriber(tag = "loadCancel")
    public void loadCancel(String response){
        if (loading!=null)loading.cancel();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("挂失申请");
        title_back_img.setVisibility(View.VISIBLE);
        report_loss_name_tv.setText(SystemManager.hideName(LoginUserInfoUtil.getLoginUserInfoBean().getRealName()));
        report_loss_phone_tv.setText(SystemManager.hideMobileNO(LoginUserInfoUtil.getLoginUserInfoBean().getMobile()));
        initListener();
        initLines();
        initSite();
        initTime();
        initStartTime();
        initEndTime();

        loading = new LoadingDailog.Builder(this).setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false).create();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        report_loss_car_rl.setOnClickListener(this);
        report_loss_site_rl.setOnClickListener(this);
        report_loss_date_rl.setOnClickListener(this);
        report_loss_start_time_rl.setOnClickListener(this);
        report_loss_end_time_rl.setOnClickListener(this);
        report_loss_big_class_rl.setOnClickListener(this);
        report_loss_small_class_rl.setOnClickListener(this);
        report_loss_submit_btn.setOnClickListener(this);
        report_loss_describe_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the length before truncation. Typing a 241st character first
                // shows "241/240"; the `setText` below fires this watcher again and the counter
                // settles at "240/240".
                report_loss_text_num_tv.setText(s.length()+"/240");
                Editable editable = report_loss_describe_edt.getText();
                int len = editable.length();
                if(len > 240)
                {
                    // The cursor is read before `setText`, because replacing the text moves it.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0,240);
                    report_loss_describe_edt.setText(newStr);
                    editable = report_loss_describe_edt.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if(selEndIndex > newLen)
                    {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                    ArtUtils.makeText(ReportLossActivity.this,"遗失物品详情限制240字");
                }
            }
        });
    }

    /**
     * Builds the line-selection popup as a three-column grid over `lines`. Tapping a line toggles
     * its flag, and Confirm rebuilds `lostAddress` from the flags. Only one line is added here.
     */
    private void initLines() {
        lineIPopupWindow = IPopupWindow.defaultDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_windows_lines, null);
        TextView cancel_tv = (TextView) view.findViewById(R.id.popup_windows_lines_cancel_tv);
        TextView ok_tv = (TextView) view.findViewById(R.id.popup_windows_lines_ok_tv);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.popup_windows_lines_rv);
        ArtUtils.configRecyclerView(recyclerView,new GridLayoutManager(this,3));
        recyclerView.setAdapter(popupLinesAdapter = new PopupLinesAdapter(lines));
        lines.add(new LinesBean("一号线",false));
        popupLinesAdapter.notifyDataSetChanged();
        popupLinesAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Selections are counted before the toggle, so with three already selected the tap
                // is refused with a toast and nothing changes.
                int linesCount = 0;
                for (int i = 0; i < lines.size(); i++) {
                    if (lines.get(i).isSelect())
                        linesCount++;
                }
                if (linesCount == 3){
                    ArtUtils.makeText(ReportLossActivity.this,"线路只能选择3条");
                    return;
                }
                lines.get(position).setSelect(!lines.get(position).isSelect());
                popupLinesAdapter.notifyDataSetChanged();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without recomputing `lostAddress`. Flags toggled while the popup was open
                // stay set and are counted at the next Confirm.
                lineIPopupWindow.dismiss();
            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the address from scratch. Selected lines A and B give "A,B,", and the
                // trailing comma is then cut to "A,B".
                lostAddress = "";
                for (int i = 0; i < lines.size(); i++) {
                    if (lines.get(i).isSelect())
                        lostAddress += lines.get(i).getLines()+",";
                }
                if (lostAddress != null && !lostAddress.equals("")) {
                    lostAddress = lostAddress.substring(0,lostAddress.length()-1);
                    // Marks the place as lines and clears the station text, so only one kind of
                    // place is shown.
                    addressType = "1";
                    report_loss_site_tv.setText("");
                    report_loss_car_tv.setText(lostAddress);
                } else {
                    // With no line selected, the place falls back to the station text shown, which
                    // is empty if no station was picked; submit then rejects it.
                    if (report_loss_site_tv.getText().toString().trim() != null) {
                        lostAddress = report_loss_site_tv.getText().toString().trim();
                    }
                }
                lineIPopupWindow.dismiss();
                Log.i("lineIPopupWindow",lostAddress);
            }
        });
        lineIPopupWindow.setContentView(view);
    }

    /**
     * 初始化站点
     */
    private void initSite() {
        // Builds a two-level station picker: the first level is the single line, and the second is
        // every station name from the `sites` string array.
        String[] sites = getResources().getStringArray(R.array.sites);
        //选项1
        site1Items.add("一号线");

        //选项2
        ArrayList<String> options2Items_01 = new ArrayList<>();
        for (int i=0;i<sites.length;i++) {
            options2Items_01.add(sites[i]);
        }
        site2Items.add(options2Items_01);

        Collections.reverse(site1Items);
        //条件选择器
        siteOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                lostAddress = "";
                // The station name alone becomes the place. The line text is cleared, but the line
                // popup's selection flags are left as they are.
                lostAddress = site2Items.get(options1).get(option2);
                report_loss_site_tv.setText(lostAddress);
                report_loss_car_tv.setText("");
            }
        }).setContentTextSize(17)
                .setTitleSize(16)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setSubCalSize(16)
                .setTitleText("选择遗失站点")
                .setBgColor(ContextCompat.getColor(this,R.color.white))//设置背景色
                .setTitleColor(ContextCompat.getColor(this,R.color.color_222222))
                .setSubmitColor(ContextCompat.getColor(this,R.color.color_3686ff))
                .setCancelColor(ContextCompat.getColor(this,R.color.color_999999))
                .setContentTextSize(18)//设置滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0,0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .build();

        // A null third level makes the picker two-level.
        siteOptions.setPicker(site1Items, site2Items,null);

    }

    /**
     * 初始化遗失类别
     */
    private void initLostCategory(final List<LostCategoryBean> list) {
        // Runs each time the presenter returns categories. It replaces the item names and rebuilds
        // and shows a fresh picker. The callback captures `list`, so index `options1` maps back to
        // the same bean's id.
        lostCategoryItems.clear();
        for (int i = 0; i < list.size(); i++) {
            lostCategoryItems.add(list.get(i).getName());
        }

        // With an empty list no picker is built; only a toast naming the missing level is shown.
        if (lostCategoryItems.size() == 0) {
            if (classtype.equals("0")) {
                ArtUtils.makeText(this,"暂无物品大类");
            } else {
                ArtUtils.makeText(this,"暂无物品小类");
            }
            return;
        }
        //条件选择器
        lostCategoryOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (classtype.equals("0")) {
                    // Choosing a major category clears the minor one, because minor options are
                    // fetched under the major id.
                    bigClass = lostCategoryItems.get(options1);
                    bigClassId = list.get(options1).getId();
                    report_loss_big_class_tv.setText(bigClass);
                    smallClass = "";
                    smallClassId = "";
                    report_loss_small_class_tv.setText("");
                } else {
                    if (lostCategoryItems.size() == 0)
                        return;
                    smallClass = lostCategoryItems.get(options1);
                    smallClassId = list.get(options1).getId();
                    report_loss_small_class_tv.setText(smallClass);
                }
            }
        }).setContentTextSize(17)
                .setTitleSize(16)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setSubCalSize(16)
                .setBgColor(ContextCompat.getColor(this,R.color.white))//设置背景色
                .setTitleColor(ContextCompat.getColor(this,R.color.color_222222))
                .setSubmitColor(ContextCompat.getColor(this,R.color.color_3686ff))
                .setCancelColor(ContextCompat.getColor(this,R.color.color_999999))
                .setContentTextSize(18)//设置滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0,0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        // The title is set after `build()` because it depends on which level `classtype` says this
        // list is.
        if (classtype.equals("0")) {
            lostCategoryOptions.setTitleText("请选择物品大类");
        } else {
            lostCategoryOptions.setTitleText("请选择物品小类");
        }
        lostCategoryOptions.setPicker(lostCategoryItems, null, null);
        lostCategoryOptions.show();
    }

    /**
     * 初始化时间详情
     */
    private void initTime() {

        //时间选择器
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Rejects a picked moment later than the current time in milliseconds; the earlier
                // date stays.
                if (date.getTime() > System.currentTimeMillis()) {
                    ArtUtils.makeText(ReportLossActivity.this,"遗失日期不得大于当前日期");
                    return;
                }
                // Four-digit year, two-digit month and two-digit day joined by dashes; this string
                // is submitted as-is.
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                lossDate = s.format(date);
                report_loss_date_tv.setText(lossDate);
            }
        }).setContentTextSize(17)
                .setTitleSize(16)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setSubCalSize(16)
                .setTitleText("请选择遗失日期")
                .setBgColor(ContextCompat.getColor(this,R.color.white))//设置背景色
                .setTitleColor(ContextCompat.getColor(this,R.color.color_222222))
                .setSubmitColor(ContextCompat.getColor(this,R.color.color_3686ff))
                .setCancelColor(ContextCompat.getColor(this,R.color.color_999999))
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(2)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFFE6E6E6)
                .build();
    }

    /**
     * 初始化开始时间
     */
    private void initStartTime() {
        // The start-time picker is a one-level list of the strings in the `hours` array.
        String[] times = getResources().getStringArray(R.array.hours);
        //选项1
        for (int i=0;i<times.length;i++) {
            startTime1Items.add(times[i]);
        }

        //条件选择器
        startTimeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                startTime = startTime1Items.get(options1);
                // Each entry must have the form hour, colon, minute with a numeric hour; otherwise
                // `parseInt` or `arr[1]` throws here.
                String[] arr = startTime.split(":");
                // The default end time is two hours after the start, zero-padded. For example,
                // "08:30" gives 10 and then "10:30", and "07:00" gives 9 and then "09:00".
                int i = Integer.parseInt(arr[0])+2;
                String hour;
                if (i<10) {
                    hour = "0"+i;
                } else {
                    hour = ""+i;
                }
                endTime = hour + ":" + arr[1];
                // Both fields are shown at once; the end-time picker can still override the
                // derived value afterwards.
                report_loss_start_time_tv.setText(startTime);
                report_loss_end_time_tv.setText(endTime);
            }
        }).setContentTextSize(17)
                .setTitleSize(16)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setSubCalSize(16)
                .setTitleText("请选择开始时间")
                .setBgColor(ContextCompat.getColor(this,R.color.white))//设置背景色
                .setTitleColor(ContextCompat.getColor(this,R.color.color_222222))
                .setSubmitColor(ContextCompat.getColor(this,R.color.color_3686ff))
                .setCancelColor(ContextCompat.getColor(this,R.color.color_999999))
                .setContentTextSize(18)//设置滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0,0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .build();

        startTimeOptions.setPicker(startTime1Items,null,null);
    }

    /**
     * 初始化结束时间
     */
    private void initEndTime() {
        // 结束时间选择器
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Picks only hour and minute and formats them as 24-hour "HH:mm", replacing any
                // end time derived from the start.
                SimpleDateFormat s = new SimpleDateFormat("HH:mm");
                endTime = s.format(date);
                report_loss_end_time_tv.setText(endTime);
            }
        }).setContentTextSize(17)
                .setTitleSize(16)
                .setType(new boolean[]{false, false, false, true, true, false})//只显示时、分
                .setCancelText("取消")
                .setSubmitText("完成")
                .setSubCalSize(16)
                .setTitleText("请选择结束时间")
                .setTitleColor(ContextCompat.getColor(this,R.color.color_222222))
                .setSubmitColor(ContextCompat.getColor(this,R.color.color_3686ff))
                .setCancelColor(ContextCompat.getColor(this,R.color.color_999999))
                .setLabel("年","月","日","","","秒")
                .setLineSpacingMultiplier(2)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFFE6E6E6)
                .build();
    }


    @Override
    public ReportLossPresenter obtainPresenter() {
        // The presenter is built from the application component found through this context.
        return new ReportLossPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // Network or presenter messages end up here, so closing the dialog also covers failed
        // requests.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (loading!=null)loading.cancel();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void handleMessage(Message message) {
        // Every message closes the loading dialog first. `what` 0 is a successful submit, which
        // leaves the screen; 1 carries a category list; other codes do nothing more.
        Preconditions.checkNotNull(message);
        if (loading!=null)loading.cancel();
        switch (message.what) {
            case 0:
                ArtUtils.makeText(this,"挂失申请成功");
                finish();
                break;
            case 1:
                // Unchecked cast: the presenter must put a `List<LostCategoryBean>` in `obj` for
                // `what` 1.
                List<LostCategoryBean> list = (List<LostCategoryBean>)message.obj;
                initLostCategory(list);
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_report_loss;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img: // 返回
                finish();
                break;
            case R.id.report_loss_car_rl: // 选择线路
                // The line popup is anchored at the bottom of the `root_view` layout.
                lineIPopupWindow.showAtLocation((View) findViewById(R.id.root_view), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.report_loss_site_rl: // 选择站点
                // Resets the place type on opening, even if the picker is then cancelled.
                addressType = "0";
                if (siteOptions != null)
                    siteOptions.show();
                break;
            case R.id.report_loss_date_rl: // 选择日期
                if (pvDate != null)
                    pvDate.show();
                break;
            case R.id.report_loss_start_time_rl: // 开始时间
                if (startTimeOptions != null)
                    startTimeOptions.show();
                break;
            case R.id.report_loss_end_time_rl: // 结束时间
                if (pvEndTime != null)
                    pvEndTime.show();
                break;
            case R.id.report_loss_big_class_rl: // 物品大类
                classtype = "0";
                // `classtype` is set before the request because the response is handled later in
                // `handleMessage`, which reads it. "1" with an empty parent asks for major
                // categories.
                mPresenter.lostCategory(Message.obtain(this, "msg"),"1","");
                break;
            case R.id.report_loss_small_class_rl: // 物品小类
                classtype = "1";
                // "2" asks for minor categories under `bigClassId`, the last major choice; it is
                // empty until a major category is picked.
                mPresenter.lostCategory(Message.obtain(this, "msg"),"2",bigClassId);
                break;
            case R.id.report_loss_submit_btn: // 提交
                lostFoundAdd();
                break;
        }
    }

    // 挂失申请
    private void lostFoundAdd() {
        // Checks the fields in a fixed order and stops at the first one missing, showing its
        // toast. The description is trimmed, so whitespace alone counts as empty.
        describe = report_loss_describe_edt.getText().toString().trim();
        if (lostAddress == null || lostAddress.equals("")) {
            ArtUtils.makeText(this,"请选择遗失位置");
            return;
        }
        if (lossDate == null || lossDate.equals("")) {
            ArtUtils.makeText(this,"请选择遗失日期");
            return;
        }
        if (startTime == null || startTime.equals("")) {
            ArtUtils.makeText(this,"请选择遗失开始时间");
            return;
        }
        if (endTime == null || endTime.equals("")) {
            ArtUtils.makeText(this,"请选择遗失结束时间");
            return;
        }
        if (bigClass == null || bigClass.equals("")) {
            ArtUtils.makeText(this,"请选择遗失大类名称");
            return;
        }
        if (smallClass == null || smallClass.equals("")) {
            ArtUtils.makeText(this,"请选择遗失小类名称");
            return;
        }
        if (describe == null || describe.equals("")) {
            ArtUtils.makeText(this,"请填写遗失物品描述");
            return;
        }
        // Category names, not ids, are sent. The loading dialog opens after the request is issued
        // and is closed by `handleMessage`, `showMessage` or a "loadCancel" event.
        mPresenter.lostFoundAdd(Message.obtain(this, "msg"),lostAddress, bigClass,smallClass,lossDate,startTime,endTime,describe);
        if (loading!=null)loading.show();
    }
}
