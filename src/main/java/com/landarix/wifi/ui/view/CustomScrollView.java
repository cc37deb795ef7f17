/*
 * A NestedScrollView that claims vertical drags for itself once they pass the touch slop. It also
 * reports every scroll position change to an optional ScrollListener. Touch handling records the
 * raw Y on ACTION_DOWN and compares later ACTION_MOVE events against it. Scroll callbacks run
 * before the parent's own handling.
 */
package com.landarix.wifi.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class CustomScrollView extends NestedScrollView {
    private ScrollListener scrollListener;
    //滑动距离及坐标
    private int lastTouchY;
    /**
     * System distance, in pixels, a finger must travel before movement counts as a drag. It is
     * read once per constructor from the context's ViewConfiguration.
     */
    private int touchSlop;

    public CustomScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used, so the measurement is unaffected by the view's own
                // scrolling.
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastTouchY is not updated on moves, so the delta is from the down point. With a
                // slop of 24, moving from 500 to 530 gives 30 and the gesture is taken from the
                // children.
                int deltaY = (int) ev.getRawY() - lastTouchY;
                if (Math.abs(deltaY) > touchSlop) return true;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Runs before super, so the listener sees the new offsets (l, t) and the previous ones
        // (oldl, oldt).
        if (scrollListener != null) scrollListener.onScrolled(l, t, oldl, oldt);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollChangeListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScrolled(int scrollX, int scrollY, int oldl, int oldt);
    }
}
