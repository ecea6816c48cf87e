package com.velrenia.hehemei.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of a FlycoTabLayout: its title and the icons for the selected and unselected state.
 * Tabs built from a title alone have no icons (0).
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    /**
     * Both icons stay 0, which is never a valid Android resource id.
     */
    public TabEntity(String title) {
        this.title = title;
    }

    /**
     * Both icons are resource ids; the tab shows one or the other by its selection state.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
