/*
 * Feeds a four-page guide ViewPager in which each page inflates a layout showing one guide image.
 * Only the last page shows a second image, and tapping it calls the ButtonClick set through
 * setButtonClick. Each page view is its own key object: it is added to the container on
 * instantiate and removed on destroy.
 */
package com.dorsavik.chudachu.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsavik.chudachu.R;

import java.util.List;

public class BasePagerAdapter extends PagerAdapter {
	private List<View> views;
	private Context context;
	private int[] images = {R.mipmap.icon_guide_1, R.mipmap.icon_guide2, R.mipmap.icon_guide3,  R.mipmap.icon_guide4};
	private LayoutInflater inflater;
	private ButtonClick buttonClick;

	public void setButtonClick(ButtonClick buttonClick) {
		this.buttonClick = buttonClick;
	}

	public BasePagerAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}


	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so an identity comparison is enough to
		// match a page with its key.
		return view == object;
	}

	@Override
	public int getCount() {
		// The page count follows the image table, so adding an image adds a page and moves the
		// button to the new last page.
		return images.length;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(((View) object));
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		myHolderView holder = new myHolderView();
		View convertView = inflater.inflate(R.layout.item_pager_guide, null);
		holder.image_pager = (ImageView) convertView.findViewById(R.id.image_pager);
		holder.text_pager = (ImageView) convertView.findViewById(R.id.text_pager);
		convertView.setTag(holder);
		holder.image_pager.setImageResource(images[position]);
		// This is true only for the last index; with four images that is position 3.
		if (images.length == position + 1) {
			holder.text_pager.setVisibility(View.VISIBLE);
			holder.text_pager.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// buttonClick must be set through setButtonClick before the last page's image
					// is tapped.
					buttonClick.buttonReturn();
				}
			});
		} else {
			holder.text_pager.setVisibility(View.GONE);
		}
		container.addView(convertView);
		return convertView;
	}

	/**
	 * Holds a page's two images and is attached to the page view as its tag.
	 */
	public class myHolderView {
		private ImageView image_pager, text_pager;
	}

	public interface ButtonClick {
		void buttonReturn();
	}
}
