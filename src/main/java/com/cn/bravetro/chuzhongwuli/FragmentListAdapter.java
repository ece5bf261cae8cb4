package com.cn.bravetro.chuzhongwuli;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Pager adapter over a caller-owned list of fragments. Page i is fragments.get(i).
 */
public final class FragmentListAdapter extends android.support.v4.app.FragmentPagerAdapter
{

    public FragmentListAdapter(android.support.v4.app.FragmentManager fragmentManager, ArrayList fragments)
    {
        super(fragmentManager);
        // The list is kept by reference, so changes the caller makes to it later change the pages.
        this.fragments = fragments;
    }

    // Number of pages
    @Override
    public final int getCount()
    {
        return fragments.size();
    }

    // Fragment shown at the given page
    @Override
    public final Fragment getItem(int i)
    {
        // The index must be below getCount(), or the list throws.
        return (Fragment)fragments.get(i);
    }

    @Override
    public final int getItemPosition(Object obj)
    {
        return super.getItemPosition(obj);
    }

    private ArrayList fragments;
}
