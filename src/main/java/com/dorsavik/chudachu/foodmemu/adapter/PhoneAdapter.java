/*
 * Pages through a list of image URLs, inflating item_phone for each page and loading its picture
 * with MyBitmapUtils. instantiateItem adds the inflated view to the container and returns that
 * same view as the page key. isViewFromObject compares that key by identity, and destroyItem
 * removes it from the container again.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.ArrayList;

/**
 * One full-screen page per step picture URL.
 */
public class PhoneAdapter extends PagerAdapter {
    private Context context;
    /**
     * Held by reference, so the page count follows the list's current size.
     */
    private ArrayList<String> urls;

    public PhoneAdapter(Context context, ArrayList<String> urls) {
        this.context = context;
        this.urls = urls;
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
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching; the view is added to the container explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_phone, container, false);
        ImageView img = (ImageView) view.findViewById(R.id.phone_img);
        MyBitmapUtils.display(img, urls.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
