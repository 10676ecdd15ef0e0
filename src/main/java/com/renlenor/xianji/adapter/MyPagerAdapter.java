/*
 * Feeds a banner ViewPager with one network image per URL and forwards taps and page changes to
 * optional listeners. The constructor registers a single page-change listener on the pager. That
 * listener calls whichever OnPageSelectedListener is current, so the listener can be set or
 * swapped later. start and stop switch the pager's own auto-scroll and record the state in
 * started.
 */
package com.renlenor.xianji.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renlenor.xianji.MyView.BinnerViewPager;

import java.util.List;

/**
 * 首页轮播图：每页一张网络图片，点击回调页序号；start/stop控制BinnerViewPager的自动轮播。
 */
public class MyPagerAdapter extends PagerAdapter {
    private final Context context;
    private final BinnerViewPager viewPager;
    private final List<String> urls;
    private ItemClickListener itemClickListener;
    private OnPageSelectedListener onPageSelectedListener;
    /**
     * True from start until the next stop; isStart reports it.
     */
    private boolean started;

    public MyPagerAdapter(Context context, BinnerViewPager viewPager, List<String> urls) {
        this.context = context;
        this.viewPager = viewPager;
        this.urls = urls;
        // Registered once here; it reads the field on each page change, so a listener set later
        // still receives events.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onPageSelectedListener != null) onPageSelectedListener.onPageSelected(position);
            }
        });
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener onPageSelectedListener) {
        this.onPageSelectedListener = onPageSelectedListener;
        // Reports the current page immediately, so an indicator is right before the first swipe.
        onPageSelectedListener.onPageSelected(viewPager.getCurrentItem());
    }

    /** 开始自动轮播（少于两张图时不轮播） */
    public void start() {
        // Keeps viewPager.start from being called twice in a row; stop has no such check and
        // always forwards.
        if (!started) {
            started = true;
            viewPager.start();
        }
    }

    public void stop() {
        started = false;
        viewPager.stop();
    }

    public boolean isStart() {
        return started;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Each instantiation creates a new ImageView, which also serves as the page key checked by
        // isViewFromObject.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(urls.get(position)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported index is the position in the urls list.
                if (itemClickListener != null) itemClickListener.onItemClick(position);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
