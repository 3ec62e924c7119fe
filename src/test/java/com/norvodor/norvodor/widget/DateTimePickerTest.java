/*
 * Feeds a bounded DateTimePicker's confirm button a series of inputs and records each time handed
 * back through the callback. The inputs are none, a date alone, a time after the end bound, and a
 * time before the start bound.
 */
package com.norvodor.norvodor.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.norvodor.norvodor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DateTimePickerTest {

    /** The history and export queries get the picked time as "yyyy-MM-dd HH:mm", never outside the bounds. */
    @Test
    public void handsBackTimesWithinTheBounds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> picked = new ArrayList<>();
        // The callback appends each confirmed time, and the last two arguments are the earliest
        // and latest times allowed.
        DateTimePicker picker = new DateTimePicker(activity, picked::add, "2010-01-01 00:00", "2020-02-15 08:30");
        picker.init();
        picker.show();
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.picker_confirm);
        // Confirming before any input hands back the end bound, "2020-02-15 08:30".
        confirm.performClick();
        // A date alone keeps the time already picked, so this gives "2015-03-31 08:30".
        picker.setDateTime("2015-03-31");
        confirm.performClick();
        // A time past the end bound is clamped to "2020-02-15 08:30", and one before the start
        // bound is clamped to "2010-01-01 00:00".
        picker.setDateTime("2030-05-05 10:00");
        confirm.performClick();
        picker.setDateTime("2009-12-31 23:59");
        confirm.performClick();
        assertEquals(Arrays.asList("2020-02-15 08:30", "2015-03-31 08:30", "2020-02-15 08:30", "2010-01-01 00:00"), picked);
    }
}
