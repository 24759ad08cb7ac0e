// Replacement for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served): one page of a guide,
// the layout shown on it (see core.Controller).
package com.app.hubert.guide.model;

public class GuidePage {
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
