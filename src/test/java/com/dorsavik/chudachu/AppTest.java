package com.dorsavik.chudachu;

import com.dorsavik.chudachu.shell.AppDriver;
import com.dorsavik.chudachu.shell.ServerControl;
import com.dorsavik.chudachu.utils.SPM;
import com.dorsavik.chudachu.video.activity.PageActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Base of the job tests: the replacement server runs, and the app is driven as the start command drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected AppDriver d;

    @Before
    public void startServerAndDriver() throws ReflectiveOperationException {
        // SPM keeps the preferences of the first test's application in a static: each test has a fresh app.
        java.lang.reflect.Field spm = SPM.class.getDeclaredField("mSPManager");
        spm.setAccessible(true);
        spm.set(null, null);
        // The video feed keeps its list in a static that only its onDestroy clears; a test's activities are not destroyed.
        PageActivity.mData.clear();
        ServerControl.startIfPresent();
        d = new AppDriver();
    }

    /** Logged in as a seeded user of stubs/server/seed.json, as the app is after its own login. */
    protected void loginAs(String token) {
        SPM.getInstance().put("token", token).commit();
    }

    protected String text(String idName) {
        return String.valueOf(((android.widget.TextView) d.view(idName, 0)).getText());
    }
}
