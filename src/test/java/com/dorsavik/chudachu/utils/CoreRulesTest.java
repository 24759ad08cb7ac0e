/*
 * Checks two shared helpers under Robolectric. RequestParam's body must be a JSON object that
 * keeps each value's type, and ACache entries must expire after their own lifetimes.
 */
package com.dorsavik.chudachu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the shared core that every job rests on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void requestBodyIsTheJsonObjectOfTheParams() throws Exception {
        // Screens pass EditText.getText() (a CharSequence) and ints straight in.
        JSONObject body = new JSONObject(new RequestParam()
                .putParam("phone", new SpannableStringBuilder("13800000001"))
                .putParam("page", 2)
                .getParamsEncrypt());
        assertEquals("13800000001", body.getString("phone"));
        // org.json reads 2 back as an Integer, so this check fails if the int was sent as the
        // string "2".
        assertEquals(2, body.get("page"));
    }

    @Test
    public void cachedValuesExpireAfterTheirSeconds() throws InterruptedException {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("HomeDatas", "{\"code\":200}", 3600);
        cache.put("issign", "1", 1);
        assertEquals("1", cache.getAsString("issign"));
        // Sleeps past the one-second life of issign only. The hour-long entry must survive, and a
        // key never stored gives null.
        Thread.sleep(1100);
        assertNull(cache.getAsString("issign"));
        assertEquals("{\"code\":200}", cache.getAsString("HomeDatas"));
        assertNull(cache.getAsString("never-put"));
    }
}
