package com.norvodor.norvodor.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.norvodor.norvodor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dialog of five wheels (year, month, day, hour, minute) picking a time between two bounds given
 * as "yyyy-MM-dd HH:mm". It opens on the upper bound; confirm hands the picked time to the
 * listener in the same form.
 */
public class DateTimePicker {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final int[] WHEEL_IDS = {R.id.picker_year, R.id.picker_month, R.id.picker_day,
            R.id.picker_hour, R.id.picker_minute};
    /**
     * Locale.CHINA fixes the digits and separators, whatever the device locale. The format is
     * shared by parse and the confirm button.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Context context;
    private final DateTimeSetListener listener;
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final DatePickerView[] wheels = new DatePickerView[FIELDS.length];
    private Dialog dialog;

    public interface DateTimeSetListener {
        void onDateTimeSet(String dateTime);
    }

    public DateTimePicker(Context context, DateTimeSetListener listener, String startDate, String endDate) {
        this.context = context;
        this.listener = listener;
        // Bad bound text throws IllegalArgumentException from parse. Both bounds are fixed for the
        // picker's life.
        startTime.setTime(parse(startDate));
        endTime.setTime(parse(endDate));
        selected.setTime(endTime.getTime());
    }

    /**
     * Builds the dialog and its wheels; call before show and setDateTime.
     */
    public void init() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_time_picker);
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = FIELDS[i];
            wheels[i] = dialog.findViewById(WHEEL_IDS[i]);
            // Without looping, a wheel stops at its first and last values instead of wrapping.
            wheels[i].setIsLoop(false);
            // Months show 01 to 12 for Calendar's 0 to 11.
            wheels[i].setOnSelectListener(text -> select(field, Integer.parseInt(text) - (field == Calendar.MONTH ? 1 : 0)));
        }
        dialog.findViewById(R.id.picker_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.picker_confirm).setOnClickListener(v -> {
            // Always "yyyy-MM-dd HH:mm", even when setDateTime was given a date alone.
            listener.onDateTimeSet(format.format(selected.getTime()));
            dialog.dismiss();
        });
        refresh();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Moves the wheels to "yyyy-MM-dd HH:mm", or to "yyyy-MM-dd" keeping the shown hour and
     * minute; a time outside the bounds goes to the nearer bound.
     */
    public void setDateTime(String dateTime) {
        Calendar picked = Calendar.getInstance();
        picked.setTime(parse(dateTime));
        // Up to 10 characters is the date-only form, e.g. "2024-05-06".
        if (dateTime.length() <= 10) {
            picked.set(Calendar.HOUR_OF_DAY, selected.get(Calendar.HOUR_OF_DAY));
            picked.set(Calendar.MINUTE, selected.get(Calendar.MINUTE));
        }
        selected.setTime(picked.getTime());
        // Needs init first: refresh fills the wheels, which are null before it.
        refresh();
    }

    private Date parse(String text) {
        try {
            // Longer than 10 characters means the minute form; anything else is read as a date
            // alone.
            return text.length() > 10 ? format.parse(text) : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    private void select(int field, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        // Day 1 first, so the new month or year cannot overflow on a day it lacks (31 into
        // February); the day is then kept where the month has it, else the month's last day.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        // A day picked on the day wheel needs no limit, since that wheel only offers days the
        // month has.
        if (field != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    /**
     * Brings the selection within the bounds and fills each wheel with the values it may take
     * there: a field is limited by a bound only while every larger field equals the bound's.
     */
    private void refresh() {
        // Runs before the wheels are filled, so every wheel shows a time within the bounds.
        if (selected.before(startTime)) {
            selected.setTime(startTime.getTime());
        } else if (selected.after(endTime)) {
            selected.setTime(endTime.getTime());
        }
        // Example: bounds 2024-03-10 08:00 and 2024-05-20 18:30, selected 2024-03-15 12:00. Year
        // 2024 only. Months 03 to 05, and March equals the start. Days 10 to 31, and 15 is off the
        // start. Hours 00 to 23, minutes 00 to 59.
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int shift = field == Calendar.MONTH ? 1 : 0;
            // Taken from selected, so the day wheel ends at that month's own last day.
            int min = atStart ? startTime.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? endTime.get(field) : selected.getActualMaximum(field);
            List<String> values = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                values.add(String.format(Locale.CHINA, "%02d", v + shift));
            }
            wheels[i].setData(values);
            wheels[i].setSelected(String.format(Locale.CHINA, "%02d", selected.get(field) + shift));
            // A wheel with one value cannot scroll.
            wheels[i].setCanScroll(values.size() > 1);
            // Updated only after this wheel is filled, so it limits just the smaller fields.
            atStart &= selected.get(field) == startTime.get(field);
            atEnd &= selected.get(field) == endTime.get(field);
        }
    }
}
