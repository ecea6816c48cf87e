/* Stand-in for Android-PickerView 4 (com.bigkoo.pickerview), which no registry here serves: called
 * on confirm with the picked date. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
