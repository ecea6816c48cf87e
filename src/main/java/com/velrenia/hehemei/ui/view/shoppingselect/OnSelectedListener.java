package com.velrenia.hehemei.ui.view.shoppingselect;

/**
 * Told by ShoppingSelectView which spec the user picked: the title of its group (e.g. "规格")
 * and the name of the chosen value.
 */
public interface OnSelectedListener {
    /**
     * Called only when a tap chooses a value that was not already chosen.
     */
    void onSelected(String title, String name);
}
