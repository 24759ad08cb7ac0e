// Replacement for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served): shows a guide's pages
// one after the other as a dimmed full-screen layer over the activity, each page's layout inflated
// into it. A tap anywhere on the layer goes to the next page; after the last one the layer is
// removed. The listener hears onShowed when the guide appears and onRemoved when it goes. Unless
// alwaysShow is set, a guide whose label was shown before is not shown again.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private FrameLayout layer;
    private int page;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        final SharedPreferences sp = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (builder.pages.isEmpty() || (!builder.alwaysShow && sp.getBoolean(String.valueOf(builder.label), false))) {
            return;
        }
        final ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                if (builder.activity.isFinishing()) {
                    return;
                }
                layer = new FrameLayout(builder.activity);
                layer.setBackgroundColor(0xB2000000);
                decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                sp.edit().putBoolean(String.valueOf(builder.label), true).apply();
                page = 0;
                showPage();
                if (builder.listener != null) {
                    builder.listener.onShowed(Controller.this);
                }
            }
        });
    }

    private void showPage() {
        layer.removeAllViews();
        LayoutInflater.from(builder.activity).inflate(builder.pages.get(page).getLayoutRes(), layer, true);
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page++;
                if (page < builder.pages.size()) {
                    showPage();
                } else {
                    remove();
                }
            }
        };
        tapAnywhere(layer, next);
    }

    /** Taps on the page's own views (those that handle none) count as taps on the layer. */
    private static void tapAnywhere(View view, View.OnClickListener next) {
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener(next);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tapAnywhere(group.getChildAt(i), next);
            }
        }
    }

    private void remove() {
        if (layer != null && layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
            layer = null;
            if (builder.listener != null) {
                builder.listener.onRemoved(this);
            }
        }
    }
}
