/*
 * Pages a fixed list of views that already exist. Each position's view is added to the container
 * when the pager asks for it and removed when the pager drops it. The view itself serves as the
 * page key, so isViewFromObject only needs an identity check.
 */
package com.evmenex.calendar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {
    public List<View> pages;

    public MyViewPagerAdapter(List<View> pages, Context context) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position);
        // The same view object is reused every time its position is shown; nothing is inflated
        // here.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
