/*
 * Adds no behaviour to LinearLayoutManager; its single constructor gives the default vertical,
 * unreversed layout.
 */
package com.evvofen.market.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list manager that measures all of its rows, so a list can wrap its content inside a
 * scrolling parent. The support library's LinearLayoutManager already auto-measures, so nothing
 * has to be overridden.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
