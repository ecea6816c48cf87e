package com.velrenia.hehemei.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of the tab screens: one page per fragment, each titled by the entry at the same index.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    private List<Fragment> mFragments;

    public MyPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        // FragmentPagerAdapter only detaches pages it has created, so each fragment in the list is
        // built into the pager once and kept.
        super(fm);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    /**
     * The page count follows the fragments, so titles left over in the array are never shown.
     */
    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or a page past the end of the array
        // throws here.
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
