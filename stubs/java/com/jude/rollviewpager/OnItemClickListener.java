// Replacement for RollViewPager (com.jude:rollviewpager, not served): called with the page that was
// tapped (see RollPagerView).
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
