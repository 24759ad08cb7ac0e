package com.dorsavik.chudachu.ui;

import android.content.Context;

/**
 * The same layout manager as wiget.WrapContentLinearLayoutManager, under the name some screens
 * import.
 */
public class WrapContentLinearLayoutManager extends com.dorsavik.chudachu.wiget.WrapContentLinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
