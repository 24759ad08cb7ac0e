package com.dorsavik.chudachu.shopping.popwindow;

import android.widget.PopupWindow;

/**
 * Pop-up of the goods screens; they only declare a field of this type.
 */
public class Detail_popwindow extends PopupWindow {
}
