/* Stand-in for Android-PickerView 4 (com.bigkoo.pickerview), which no registry here serves: the
 * bottom dialog both pickers use, a header (取消 / title / 确定) above a row of NumberPicker wheels. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

final class PickerDialog {

    final Dialog dialog;
    private final LinearLayout wheels;
    private final int textColor;
    private final int textSizeSp;

    PickerDialog(Context context, String title, int dividerColor, int textColor, int textSizeSp,
                 View.OnClickListener onConfirm) {
        this.textColor = textColor;
        this.textSizeSp = textSizeSp;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout header = new FrameLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setGravity(Gravity.CENTER_VERTICAL);
        cancel.setPadding(padding, 0, padding, 0);
        header.addView(cancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        header.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#057DFF"));
        confirm.setGravity(Gravity.CENTER_VERTICAL);
        confirm.setPadding(padding, 0, padding, 0);
        header.addView(confirm, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        View line = new View(context);
        line.setBackgroundColor(dividerColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setPadding(padding, padding, padding, padding);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The stub shows the picker as a Dialog at the bottom of the screen, whereas the library
        // by default adds its view to the activity's decor view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.onClick(v);
        });
    }

    NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(wheels.getContext());
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker gained these text setters in Android 10, so on older versions the stub
        // ignores the text color and content size, which the library applies on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    wheel.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows texts on the wheel (its value is then the index) and selects the first; an empty wheel is hidden. */
    static void fill(NumberPicker wheel, String[] texts) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(texts.length - 1, 0));
        wheel.setDisplayedValues(texts.length > 0 ? texts : null);
        wheel.setValue(0);
        wheel.setVisibility(texts.length > 0 ? View.VISIBLE : View.GONE);
    }
}
