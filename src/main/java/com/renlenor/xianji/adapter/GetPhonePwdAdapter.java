/*
 * Pages through a fixed list of ready-made views in a ViewPager. instantiateItem adds the view at
 * a position to the pager and returns it as the page key; destroyItem takes it out again.
 */
package com.renlenor.xianji.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 找回服务密码页的三家运营商说明页，页面由调用方事先生成。
 */
public class GetPhonePwdAdapter extends PagerAdapter {
    private final ArrayList<View> views;

    public GetPhonePwdAdapter(Context context, ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only removed from the pager, not from the list, so it is added back when the
        // page is revisited.
        container.removeView((View) object);
    }
}
