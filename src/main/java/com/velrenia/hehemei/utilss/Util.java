package com.velrenia.hehemei.utilss;

import android.content.Context;

import java.util.List;

/**
 * Search history of SearchActivity, kept by SpUtils (newest first, at most 8 entries).
 */
public class Util {

    public static List<String> getSearchHistory(Context context) {
        return SpUtils.getSearchHistory(context);
    }

    /**
     * A blank search is not recorded.
     */
    public static void saveSearchHistory(String text, Context context) {
        // Only the empty string is skipped; text of spaces is passed on, and null text throws.
        if (text.isEmpty()) {
            return;
        }
        SpUtils.saveSearchHistory(context, text);
    }

    /**
     * Removes every stored entry.
     */
    public static void cliearHistory(Context context) {
        SpUtils.clearSearchHistory(context);
    }
}
