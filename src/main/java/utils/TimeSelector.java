/*
 * A dialog anchored at the bottom lets the user pick a date and time between two bounds parsed
 * from yyyy-MM-dd HH:mm strings, using five NumberPickers. Any picker change calls limit, which
 * narrows month and day to the bounds and to the month's length. select sets year, then month,
 * then day, so each limit call sees the right year and month. Confirming builds a calendar, clamps
 * it to the bounds and passes it to the handler in the same format.
 */
package utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.renlenor.xianji.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 日期时间选择对话框，可选范围为 [startDate, endDate]（格式 yyyy-MM-dd HH:mm），
 * 确定后以同一格式回调 ResultHandler.handle
 */
public class TimeSelector {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * YMD only hides the hour and minute pickers through setMode; their values still go into the
     * result.
     */
    public enum MODE {YMD, YMDHM}

    public interface ResultHandler {
        void handle(String time);
    }

    private final Dialog dialog;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /**
     * Hour and minute keep the fixed ranges 0–23 and 0–59; only the month and day ranges change
     * with the selection.
     */
    private final NumberPicker year, month, day, hour, minute;

    public TimeSelector(Context context, final ResultHandler handler, String startDate, String endDate) {
        // When start is after end, the clamp in the confirm handler checks end first and then
        // start, so the result becomes start.
        start.setTime(DateUtil.parse(startDate, FORMAT));
        end.setTime(DateUtil.parse(endDate, FORMAT));
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_selector);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        year = picker(R.id.year_pv, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        month = picker(R.id.month_pv, 1, 12);
        day = picker(R.id.day_pv, 1, 31);
        hour = picker(R.id.hour_pv, 0, 23);
        minute = picker(R.id.minute_pv, 0, 59);
        // The dialog opens on the end date and time.
        select(end);
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Months are 1-based on the picker and 0-based in GregorianCalendar, hence the -1.
                Calendar c = new GregorianCalendar(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue());
                // On a bound day the pickers still allow any hour and minute, so choosing 18:30 on
                // the end day when end is 12:00 returns end itself.
                if (c.after(end)) c = end;
                if (c.before(start)) c = start;
                handler.handle(DateUtil.format(c.getTime(), FORMAT));
                dialog.dismiss();
            }
        });
    }

    private NumberPicker picker(int id, int min, int max) {
        NumberPicker picker = (NumberPicker) dialog.findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Every picker re-runs limit on a user change, hour and minute included.
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                limit();
            }
        });
        return picker;
    }

    /**
     * 按所选年月收窄月、日的可选范围（起止边界及当月天数）
     */
    private void limit() {
        int y = year.getValue();
        // In the start year the earliest month is start's month, and in the end year the latest is
        // end's month; both apply when they share a year.
        month.setMinValue(y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1);
        month.setMaxValue(y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        boolean startMonth = y == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH) + 1;
        boolean endMonth = y == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH) + 1;
        day.setMinValue(startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1);
        // Other months use the real month length, e.g. 29 for February in a leap year and 28
        // otherwise.
        day.setMaxValue(endMonth ? end.get(Calendar.DAY_OF_MONTH)
                : new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void select(Calendar c) {
        year.setValue(c.get(Calendar.YEAR));
        // setValue does not fire the change listener, so limit is called by hand before the next
        // field is set, bringing month and day ranges in line with the new year and month.
        limit();
        month.setValue(c.get(Calendar.MONTH) + 1);
        limit();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
        hour.setValue(c.get(Calendar.HOUR_OF_DAY));
        minute.setValue(c.get(Calendar.MINUTE));
    }

    public void setMode(MODE mode) {
        int visibility = mode == MODE.YMD ? View.GONE : View.VISIBLE;
        for (int id : new int[]{R.id.hour_pv, R.id.minute_pv, R.id.hour_text, R.id.minute_text}) {
            dialog.findViewById(id).setVisibility(visibility);
        }
    }

    public void setIsLoop(boolean isLoop) {
        // Sets whether each wheel wraps from its maximum back to its minimum.
        for (NumberPicker p : new NumberPicker[]{year, month, day, hour, minute}) p.setWrapSelectorWheel(isLoop);
    }

    public void setTitle(String title) {
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * 默认选中结束时间的一年前（不早于开始时间）
     */
    public void setLastYearChecked() {
        // Cloned so that add does not move end itself.
        Calendar c = (Calendar) end.clone();
        c.add(Calendar.YEAR, -1);
        // One year before end, or start when that is later; with start three months before end,
        // start is selected.
        select(c.before(start) ? start : c);
    }

    public void show() {
        dialog.show();
    }
}
