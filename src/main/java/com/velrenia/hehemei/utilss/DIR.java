/*
 * Builds fixed folder paths under the app's data directory on external storage; each ends in a
 * slash so a file name can be appended directly.
 */
package com.velrenia.hehemei.utilss;

import android.os.Environment;

public class DIR
{
    /**
     * Resolved once, when the class loads.
     */
    private static final String privatedir = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.velrenia.dianpingche/";

    public static final String DB = privatedir + "database/";


    public static final String CODE = privatedir + "code/";

    /**
     * TEMP and CACHE stay private and serve only as prefixes for the public subfolders below them.
     */
    private static final String TEMP = privatedir + "temp/";
    public static final String TEMP_APK = TEMP + "apk/";
    public static final String TEMP_CAMERA = TEMP + "camera/";
    private static final String CACHE = privatedir + "cache/";
    public static final String CACHE_GLIDE = CACHE + "glide/";

   
}
