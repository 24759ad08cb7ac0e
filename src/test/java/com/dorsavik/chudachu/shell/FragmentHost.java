/*
 * Shows any Fragment whose class name arrives in EXTRA_FRAGMENT. onCreate builds a bare
 * FrameLayout as content and creates the fragment through its no-argument constructor. It then
 * passes all of the Intent's extras as arguments and adds the fragment.
 */
package com.dorsavik.chudachu.shell;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.dorsavik.chudachu.R;

/** Plain host activity of the start command's {@code open <Fragment>}. */
public class FragmentHost extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT = "shell.fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(android.R.id.content + 1);
        setContentView(frame);
        try {
            Fragment f = (Fragment) Class.forName(getIntent().getStringExtra(EXTRA_FRAGMENT)).newInstance();
            f.setArguments(getIntent().getExtras());
            // commitNow attaches the fragment before onCreate returns.
            getSupportFragmentManager().beginTransaction().add(frame.getId(), f).commitNow();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
