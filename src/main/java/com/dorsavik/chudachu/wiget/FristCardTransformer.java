/*
 * Page transformer that enlarges the centred ViewPager page and shrinks pages toward natural size
 * as they move away, nudging side pages about two pixels toward the centre.
 */
package com.dorsavik.chudachu.wiget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class FristCardTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE  = 1f;
    private static final float MAX_SCALE = 1.2f;
        @Override
        public void transformPage(View page, float position) {
            if(position<=1){
                // Scale is 1 plus 0.2 times closeness to the centre: position 0 gives 1.2, 0.5
                // gives 1.1, -1 gives 1.0, and -2, which also reaches this branch, gives 0.8.
                float scaleFactor = MIN_SCALE + (1-Math.abs(position))*(MAX_SCALE-MIN_SCALE);
                page.setScaleX(scaleFactor);
                // At exactly position 0 no translation is set, so the page keeps its previous one.
                if(position>0) {
                    page.setTranslationX(-scaleFactor * 2);
                }else if(position<0){
                    page.setTranslationX(scaleFactor*2);
                }
                page.setScaleY(scaleFactor);
            }else{
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            }
        }
}
