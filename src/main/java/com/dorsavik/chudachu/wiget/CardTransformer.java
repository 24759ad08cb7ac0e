/*
 * Page transformer that resets every ViewPager page to its natural size on each scroll step,
 * whatever its position.
 */
package com.dorsavik.chudachu.wiget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CardTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE  = 1f;
    private static final float MAX_SCALE = 1.2f;
    @Override
    public void transformPage(View page, float position) {
        page.setScaleX(MIN_SCALE);
        page.setScaleY(MIN_SCALE);
    }
}
