package com.cn.bravetro.chuzhongwuli;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Pager adapter over a caller-owned list of fragments. Page i is fragments.get(i).
 */
public final class FragmentListAdapter extends android.support.v4.app.r
{

    public FragmentListAdapter(android.support.v4.app.l fragmentManager, ArrayList arraylist)
    {
        super(fragmentManager);
        // The list is kept by reference, so changes the caller makes to it later change the pages.
        fragments = arraylist;
    }

    // Number of pages
    @Override
    public final int c()
    {
        return fragments.size();
    }

    // Fragment shown at the given page
    @Override
    public final Fragment a(int i)
    {
        // The index must be below c(), or the list throws.
        return (Fragment)fragments.get(i);
    }

    @Override
    public final int b(Object obj)
    {
        return super.b(obj);
    }

    private ArrayList fragments;
}
