/*
 * Shows the first-run guide pages in a ViewPager. When the adapter's button callback fires, it
 * sets the "First" preference to false, opens TabActivity with index -1 using a slide transition,
 * and finishes.
 */
package com.dorsavik.chudachu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavik.chudachu.adapter.BasePagerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_guide)
public class  GuideActivity extends BaseActivity {
	@BindView(R.id.loading_pager)
	ViewPager loadingPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must happen before initView(), because initView() uses loadingPager.
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		BasePagerAdapter pagerAdapter=new BasePagerAdapter(context);
		pagerAdapter.setButtonClick(new BasePagerAdapter.ButtonClick() {
			@Override
			public void buttonReturn() {
				// commit() writes the flag synchronously, so it is saved before this screen
				// finishes.
				sp.edit().putBoolean("First", false).commit();
				Intent intent1 = new Intent(context, TabActivity.class);
				intent1.putExtra("index",-1);
				startActivity(intent1);
				// The transition is applied only when called right after startActivity, which this
				// is.
				overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
				// Finishing takes the guide off the back stack, so pressing Back in TabActivity
				// does not return here.
				finish();
			}
		});
		loadingPager.setAdapter(pagerAdapter);
	}
}
