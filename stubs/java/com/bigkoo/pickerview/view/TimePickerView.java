/* Stand-in for Android-PickerView 4 (com.bigkoo.pickerview), which no registry here serves: a
 * bottom dialog with wheels for year, month and day (those the type asks for; the app never asks
 * for hour, minute or second), starting at today; the picked day is kept inside the range. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
    private static final String[] UNITS = {"年", "月", "日"};

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final PickerDialog picker;
    private final NumberPicker[] wheels = new NumberPicker[3];
    /** Value shown at index 0 of each wheel: the start year, month 1, day 1. */
    private final int[] firsts = new int[3];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate) {
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        picker = new PickerDialog(context, "", 0xFFDDDDDD, 0xFF000000, 18, this::confirm);
        int[] lasts = {endDate.get(Calendar.YEAR), 12, 31};
        firsts[0] = startDate.get(Calendar.YEAR);
        firsts[1] = 1;
        firsts[2] = 1;
        Calendar now = clamp(Calendar.getInstance());
        // Only the year, month and day flags of the type are used here; the library also shows
        // hour, minute and second wheels when asked.
        for (int i = 0; i < 3; i++) {
            wheels[i] = picker.addWheel();
            PickerDialog.fill(wheels[i], numbers(firsts[i], lasts[i], UNITS[i]));
            int value = FIELDS[i] == Calendar.MONTH ? now.get(Calendar.MONTH) + 1 : now.get(FIELDS[i]);
            wheels[i].setValue(value - firsts[i]);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        fillDays(now.get(Calendar.DAY_OF_MONTH));
        wheels[0].setOnValueChangedListener((wheel, oldVal, newVal) -> fillDays(wheels[2].getValue() + 1));
        wheels[1].setOnValueChangedListener((wheel, oldVal, newVal) -> fillDays(wheels[2].getValue() + 1));
    }

    public void show() {
        picker.dialog.show();
    }

    private static String[] numbers(int first, int last, String unit) {
        String[] texts = new String[last - first + 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (first + i) + unit;
        }
        return texts;
    }

    /** Lists the days of the selected month on the day wheel, keeping the day where the month has it. */
    private void fillDays(int day) {
        int visibility = wheels[2].getVisibility();
        int days = monthStart().getActualMaximum(Calendar.DAY_OF_MONTH);
        PickerDialog.fill(wheels[2], numbers(1, days, UNITS[2]));
        wheels[2].setValue(Math.min(day, days) - 1);
        wheels[2].setVisibility(visibility);
    }

    private Calendar monthStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(firsts[0] + wheels[0].getValue(), wheels[1].getValue(), 1);
        return calendar;
    }

    private Calendar clamp(Calendar calendar) {
        if (calendar.before(startDate)) {
            return (Calendar) startDate.clone();
        }
        if (calendar.after(endDate)) {
            return (Calendar) endDate.clone();
        }
        return calendar;
    }

    private void confirm(View v) {
        Calendar calendar = monthStart();
        calendar.set(Calendar.DAY_OF_MONTH, wheels[2].getValue() + 1);
        listener.onTimeSelect(clamp(calendar).getTime(), v);
    }
}
