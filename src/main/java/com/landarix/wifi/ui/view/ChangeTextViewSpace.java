/*
 * Shows text with adjustable gaps between characters by inserting a no-break space after each
 * character, except between two ASCII letters. Each inserted space is then scaled horizontally
 * with a ScaleXSpan. setText stores the raw text and setSpacing stores the factor; both rerun
 * applySpacing, which rebuilds the displayed spannable, while getText keeps returning the raw
 * text.
 */
package com.landarix.wifi.ui.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来改变TextView字间距
 *
 * use setSpacing to change the space
 */

public class ChangeTextViewSpace extends TextView {
    public class Defaults {
        public static final float DEFAULT_SPACING = 0F;
    }

    /**
     * With the default 0, each gap is drawn at one tenth of a normal space's width.
     */
    private float spacing = Defaults.DEFAULT_SPACING;
    /**
     * Holds the text without the inserted spaces; getText returns this, not the displayed string.
     * It has no initialiser: TextView's constructor sets the layout's text before one would run.
     */
    private CharSequence text;

    public ChangeTextViewSpace(final Context context) {
        super(context);
    }

    public ChangeTextViewSpace(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeTextViewSpace(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(final float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, final BufferType type) {
        this.text = text;
        // Calls TextView.setText itself with the spaced version, so this override is not
        // re-entered.
        applySpacing();
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    private void applySpacing() {
        // Guards the call from TextView's constructor, which can run setSpacing-free but text-less
        // paths before any text exists.
        if (this.text == null) return;
        final StringBuilder builder = new StringBuilder();
        final List<Integer> separators = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            // 相邻两个字符不全是英文字母时插入不换行空格
            if (i + 1 < text.length() && ((!isAsciiLetters("" + text.charAt(i))) || (!isAsciiLetters("" + text.charAt(i + 1))))) {
                // Records the index the NBSP is about to occupy, which is the one-character range
                // the span covers.
                separators.add(builder.length());
                builder.append("\u00A0");
            }
        }


        final SpannableString finalText = new SpannableString(builder.toString());

        if (builder.length() > 1) {
            for (int i : separators) {


                // Width factor is (spacing + 1) / 10 of a normal space. Spacing 0 gives 0.1,
                // spacing 9 gives 1.0 (full width), and spacing -1 gives zero width.
                finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        super.setText(finalText, BufferType.SPANNABLE);
    }

    public static boolean isAsciiLetters(final String s) {
        // The pattern also matches an empty string, but here it only ever gets one character, so
        // it is true just for A–Z and a–z.
        return s.matches("^[a-zA-Z]*");
    }
}
