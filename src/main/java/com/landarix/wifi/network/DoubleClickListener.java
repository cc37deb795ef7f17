/*
 * Click listener that reports only double clicks: a single click only records its time.
 */
package com.landarix.wifi.network;

import android.os.SystemClock;
import android.view.View;

/**
 * Calls onDoubleClick when a click follows the one before within DOUBLE_CLICK_TIME.
 */
public abstract class DoubleClickListener implements View.OnClickListener {
    private static final long DOUBLE_CLICK_TIME = 300;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        // lastClickTime 0 means no click is pending. Clicks at 1000 and 1200 ms are 200 apart,
        // under 300, so the second one is a double click.
        if (lastClickTime != 0 && now - lastClickTime < DOUBLE_CLICK_TIME) {
            // Clearing the time makes a third quick click start a new pair rather than count as
            // another double click.
            lastClickTime = 0;
            onDoubleClick(v);
        } else {
            lastClickTime = now;
        }
    }

    public abstract void onDoubleClick(View v);
}
