package com.dorsavik.chudachu.box;

import android.os.Bundle;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.fragment.GreensBoxFragment;

import org.xutils.view.annotation.ContentView;

/**
 * The greens basket ("菜篮子") opened from the member centre: a plain host for GreensBoxFragment,
 * whose own title bar closes this activity.
 */
@ContentView(R.layout.activity_greens_box)
public class GreensBoxActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.greens_box_container, new GreensBoxFragment())
                    .commit();
        }
    }
}
