// Replacement for TextBannerView (com.superluo:textbannerview, not served): a notice banner. The
// app only binds it (ShopingFragment's binding), so it is a plain layout for now.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TextBannerView extends RelativeLayout {

    public TextBannerView(Context context) {
        super(context);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
