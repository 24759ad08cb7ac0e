/*
 * Counts list rows for the tests in this package. It finds a RecyclerView at or under a view and
 * returns its adapter's item count, so rows scrolled off screen are included.
 */
package com.dorsavik.chudachu.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavik.chudachu.shell.AppDriver;

/** How many rows a list (a RecyclerView, or one inside the view) holds, shown or not. */
final class Rows {
    private Rows() {
    }

    /**
     * Only the first view with that id is searched. The result is 0 when no RecyclerView is found
     * or when it has no adapter yet.
     */
    static int of(AppDriver d, String idName) {
        RecyclerView rv = find(d.view(idName, 0));
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Depth-first search: a RecyclerView is returned as is, otherwise the children are searched in
     * order and the first hit wins. Any other leaf yields null.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView hit = find(((ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
