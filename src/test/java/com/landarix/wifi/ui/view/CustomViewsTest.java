/*
 * Robolectric tests for two custom views. The first builds the main screen, feeds a scroll view
 * touch events to check that a drag is only intercepted once it goes past the system touch slop,
 * then checks that a scroll reports one change event. The second checks that a title view keeps
 * its plain text but lays it out with non-breaking space separators, each carrying a ScaleXSpan.
 */
package com.landarix.wifi.ui.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.landarix.wifi.NetworkInputs;
import com.landarix.wifi.R;
import com.landarix.wifi.ui.activity.ClearFinishActivity;
import com.landarix.wifi.ui.activity.MainActivity;
import com.landarix.wifi.ui.activity.SafetyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    /**
     * Down and event times are zero and x stays fixed, so each check depends only on vertical
     * distance from the down point.
     */
    private static MotionEvent touch(int action, float y) {
        return MotionEvent.obtain(0, 0, action, 10, y, 0);
    }

    @Test
    public void homeScrollViewTakesADragPastTheSlopAndReportsScrolls() {
        NetworkInputs.scanMany();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup so the views are laid out before they are queried.
        shadowOf(Looper.getMainLooper()).idle();
        CustomScrollView scroll = main.findViewById(R.id.dlMenu);
        int slop = ViewConfiguration.get(main).getScaledTouchSlop();

        assertFalse(scroll.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 300)));
        // A move of exactly the slop is still inside it: with a slop of 8, y 292 is not
        // intercepted, while y 309 is 9 away and is.
        assertFalse(scroll.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 300 - slop)));
        assertTrue(scroll.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 300 + slop + 1)));

        List<int[]> heard = new ArrayList<>();
        scroll.setOnScrollChangeListener((x, y, oldX, oldY) -> heard.add(new int[] {x, y, oldX, oldY}));
        scroll.scrollTo(0, 30);
        // One scrollTo gives exactly one callback, from y 0 to y 30.
        assertEquals(1, heard.size());
        assertArrayEquals(new int[] {0, 30, 0, 0}, heard.get(0));
    }

    /** Checks the plain and the shown text, and that each of the three spans starts at a separator. */
    private static ScaleXSpan[] separatorSpans(ChangeTextViewSpace title, String plain, String shownText) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(plain, title.getText().toString());
        // getText keeps the plain string, while the layout holds the spaced copy with the spans.
        Spanned shown = (Spanned) title.getLayout().getText();
        assertEquals(shownText, shown.toString());
        ScaleXSpan[] spans = shown.getSpans(0, shown.length(), ScaleXSpan.class);
        assertEquals(3, spans.length);
        for (ScaleXSpan span : spans) {
            assertEquals('\u00A0', shown.charAt(shown.getSpanStart(span)));
        }
        return spans;
    }

    @Test
    public void titleSpacesItsLettersAndKeepsThePlainText() {
        ClearFinishActivity done = Robolectric.buildActivity(ClearFinishActivity.class).setup().get();
        ChangeTextViewSpace layoutTitle = done.findViewById(R.id.tvTitle);
        // Spacing is changed after setup, on the text the screen already shows.
        layoutTitle.setSpacing(4);
        separatorSpans(layoutTitle, "垃圾清理", "垃\u00A0圾\u00A0清\u00A0理");

        SafetyActivity safety = Robolectric.buildActivity(SafetyActivity.class).setup().get();
        ChangeTextViewSpace title = safety.findViewById(R.id.tvTitle);
        title.setText("WiFi-加速");
        // "WiFi" stays whole, so the separators fall between four units: WiFi, -, 加 and 速.
        separatorSpans(title, "WiFi-加速", "WiFi\u00A0-\u00A0加\u00A0速");

        title.setText("安全检测");
        // Text is set before spacing here, and with spacing 4 each span must scale exactly 0.5.
        title.setSpacing(4);
        for (ScaleXSpan span : separatorSpans(title, "安全检测", "安\u00A0全\u00A0检\u00A0测")) {
            assertEquals(0.5f, span.getScaleX(), 0f);
        }
    }
}
