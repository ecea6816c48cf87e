package com.velrenia.hehemei.utilss;

import com.kongzue.baseframework.util.AppManager;

/**
 * Closes open screens by class. Every screen is a BaseFramework activity, which BaseFramework's
 * AppManager already tracks, so this hands on to it rather than keeping a second list.
 */
public class AppsManager {
    /**
     * Created when the class loads, so getAppManager needs no lock; it keeps no state of its own.
     */
    private static final AppsManager INSTANCE = new AppsManager();

    public static AppsManager getAppManager() {
        return INSTANCE;
    }

    /**
     * Finishes every open screen of this class.
     */
    public void finishActivity(Class<?> cls) {
        AppManager.getInstance().killActivity(cls);
    }
}
