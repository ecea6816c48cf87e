package com.velrenia.hehemei.utilss;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class Utils {

    /**
     * A mainland mobile number: 11 digits, starting 13 to 19.
     */
    public static boolean isMobile(String mobile) {
        // matches needs the whole string to fit, so spaces or a leading +86 fail; null throws.
        return Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * versionName of this app as installed.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty string when the package can't be found.
            return "";
        }
    }

    /**
     * Server times are Unix seconds; shown as "yyyy-MM-dd HH:mm:ss" in the device's zone.
     */
    public static String timeStamp2Date(String seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Seconds times 1000 give milliseconds: "0" shows as 1970-01-01 08:00:00 in UTC+8. Text
        // that isn't a number throws NumberFormatException.
        return format.format(new Date(Long.parseLong(seconds) * 1000L));
    }
}
