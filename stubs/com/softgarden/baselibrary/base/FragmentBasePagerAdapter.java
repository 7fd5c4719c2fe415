// Stand-in for the maker's base library (com.softgarden.baselibrary): a pager adapter over given
// fragments, or over one fragment class made once per title (with optional arguments); each
// fragment gets its page index as the BaseLazyFragment.KEY_POSITION argument.
package com.softgarden.baselibrary.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentBasePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public FragmentBasePagerAdapter(FragmentManager fm, Fragment... fragments) {
        super(fm);
        this.fragments.addAll(Arrays.asList(fragments));
        for (int i = 0; i < fragments.length; i++) putPosition(fragments[i], i);
    }

    public FragmentBasePagerAdapter(FragmentManager fm, Class<? extends Fragment> cls, String[] titles) {
        this(fm, cls, titles, null);
    }

    public FragmentBasePagerAdapter(FragmentManager fm, Class<? extends Fragment> cls, String[] titles, List<Bundle> arguments) {
        super(fm);
        this.titles = titles;
        for (int i = 0; i < titles.length; i++) {
            try {
                Fragment f = cls.newInstance();
                if (arguments != null && i < arguments.size()) f.setArguments(arguments.get(i));
                putPosition(f, i);
                fragments.add(f);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void putPosition(Fragment f, int position) {
        if (f.getArguments() == null) f.setArguments(new Bundle());
        f.getArguments().putInt(BaseLazyFragment.KEY_POSITION, position);
    }

    public void setTitle(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
