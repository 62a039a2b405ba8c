package com.evmenex.calendar.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    private boolean swipeDisabled=false;

    public void setScrollble(boolean swipeDisabled){
        this.swipeDisabled=swipeDisabled;
    }


    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }



    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When swipeDisabled is true, touches are neither intercepted nor handled, so swiping between pages
     * is off. The default false keeps normal ViewPager paging. setCurrentItem still changes pages
     * either way.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(swipeDisabled){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
       if(swipeDisabled){
           return false;
       }
        return super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
}
