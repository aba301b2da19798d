/*
 * Builds the text of one TextView from a list of HyperPart values and gives each part its own
 * spans. setParts is the only way text gets in, and each call replaces everything shown. A part's
 * look comes from its fields: a non-null type of Header, or else the bold flag.
 */
package com.telvavex.ui.gadget.hypers;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * One line of text made of parts, each styled on its own: a header is bold and larger, a bold part
 * bold. Parts are set apart by spaces.
 */
public class HyperLine extends TextView {

    public HyperLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For example, a Header "A" followed by a bold "b" gives "A b", with bold and 1.2x size over
     * [0,1) and bold over [2,3). An empty list sets empty text.
     */
    public void setParts(List<HyperPart> parts) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (HyperPart part : parts) {
            // A separator goes in only once some text exists. An empty first part therefore adds
            // no space, but an empty later part leaves two spaces in a row.
            if (text.length() != 0)
                text.append(' ');
            int start = text.length();
            text.append(part.text);
            if (part.type == HyperPartType.Header) {
                // EXCLUSIVE_EXCLUSIVE keeps the spans from growing over text inserted at their
                // edges. Header wins over bold here, and a typed part always has bold set to false
                // anyway.
                text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new RelativeSizeSpan(1.2f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (part.bold) {
                text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
    }
}
