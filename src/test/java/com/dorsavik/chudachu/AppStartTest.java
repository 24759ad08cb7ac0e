/*
 * Robolectric starts the real application class, and the test checks what startup leaves behind:
 * app.getContext returns that instance, the "config" preferences hold the process uid under "uid",
 * and Constant's preferences hold a "startData" entry.
 */
package com.dorsavik.chudachu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsWithTheAppsManifestAndResources() {
        app application = (app) RuntimeEnvironment.getApplication();
        assertSame(application, app.getContext());
        assertEquals(android.os.Process.myUid(),
                application.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("uid", -1));
        assertNotNull(Constant.sharedPreferences.getAll().get("startData"));
        assertEquals("com.dorsavik.chudachu", application.getPackageName());
        // Compares a generated resource id with a fixed literal, so a change in resource numbering
        // fails this test.
        assertEquals(2131231791, R.id.no_login_list_img);
    }
}
