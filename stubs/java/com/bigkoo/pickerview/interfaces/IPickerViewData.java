/* Stand-in for Android-PickerView 4 (com.bigkoo.pickerview), which no registry here serves: an
 * option item that names its own wheel text; other items are shown by toString(). */
package com.bigkoo.pickerview.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
