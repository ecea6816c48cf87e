/* Stand-in for Android-PickerView 4 (com.bigkoo.pickerview), which no registry here serves: called
 * on confirm with the selected index of each wheel. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
