/* Stand-in for Android-PickerView 4 (com.bigkoo.pickerview), which no registry here serves: a
 * bottom dialog with up to three linked wheels; the second and third list the children of the
 * item selected on the wheel before. Items implementing IPickerViewData show getPickerViewText(),
 * others toString(). */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.interfaces.IPickerViewData;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {

    private final OnOptionsSelectListener listener;
    private final PickerDialog picker;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int dividerColor,
                             int textColorCenter, int contentTextSize) {
        this.listener = listener;
        picker = new PickerDialog(context, title, dividerColor, textColorCenter, contentTextSize, this::confirm);
        wheel1 = picker.addWheel();
        wheel2 = picker.addWheel();
        wheel3 = picker.addWheel();
        wheel1.setOnValueChangedListener((wheel, oldVal, newVal) -> fillSecond());
        wheel2.setOnValueChangedListener((wheel, oldVal, newVal) -> fillThird());
    }

    /**
     * Unlike the library, which hides the second or third wheel when its list is null, this stub
     * needs options2 and options3 to be non-null. It hides a wheel only when the list for the
     * current selection is empty.
     */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        PickerDialog.fill(wheel1, texts(options1));
        fillSecond();
    }

    public void show() {
        picker.dialog.show();
    }

    private void fillSecond() {
        int i1 = wheel1.getValue();
        PickerDialog.fill(wheel2, texts(i1 < options2.size() ? options2.get(i1) : Collections.emptyList()));
        fillThird();
    }

    private void fillThird() {
        int i1 = wheel1.getValue();
        int i2 = wheel2.getValue();
        List<?> items = i1 < options3.size() && i2 < options3.get(i1).size()
                ? options3.get(i1).get(i2) : Collections.emptyList();
        PickerDialog.fill(wheel3, texts(items));
    }

    private static String[] texts(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    private void confirm(View v) {
        listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
    }
}
