// Replacement for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served): collects a guide's
// pages and settings; show() shows it (see Controller).
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    final List<GuidePage> pages = new ArrayList<>();
    boolean alwaysShow;
    String label;
    OnGuideChangedListener listener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** Show the guide every time, not only the first time its label is shown. */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /** Names the guide, for remembering that it was shown. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
