package com.mylhyl.crlayout;

public final class R {

    public static final class attr {

        public static final int empty_text = 0x7f0300c9;
        public static final int layoutManager = 0x7f03011a;
        public static final int load_animator = 0x7f030169;
        public static final int load_completed_text = 0x7f03016a;
        public static final int load_indeterminate_drawable = 0x7f03016b;
        public static final int load_layout = 0x7f03016c;
        public static final int load_text = 0x7f03016d;
        public static final int reverseLayout = 0x7f0302a9;
        public static final int spanCount = 0x7f0302f0;
        public static final int stackFromEnd = 0x7f030326;
    }

    public static final class dimen {

        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0600a9;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0600aa;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0600ab;
    }

    public static final class id {

        public static final int item_touch_helper_previous_elevation = 0x7f08027d;
    }

    public static final class styleable {

        public static final int[] RecyclerView = {
                android.R.attr.orientation, android.R.attr.descendantFocusability,
                0x7f0300da, 0x7f0300db, 0x7f0300dc, 0x7f0300dd,
                0x7f0300de, 0x7f03011a, 0x7f0302a9, 0x7f0302f0,
                0x7f030326
        };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] crLayout = {
                0x7f0300c9, 0x7f030169, 0x7f03016a, 0x7f03016b,
                0x7f03016c, 0x7f03016d
        };
        public static final int crLayout_empty_text = 0;
        public static final int crLayout_load_animator = 1;
        public static final int crLayout_load_completed_text = 2;
        public static final int crLayout_load_indeterminate_drawable = 3;
        public static final int crLayout_load_layout = 4;
        public static final int crLayout_load_text = 5;
    }
}
