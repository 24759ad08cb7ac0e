// Replacement for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served): guide pages laid over
// an activity (see core.Controller).
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
