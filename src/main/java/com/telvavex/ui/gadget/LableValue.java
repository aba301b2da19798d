/*
 * Builds a horizontal row of two TextViews: a label read from the layout's text attribute and a
 * value set only from code.
 */
package com.telvavex.ui.gadget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row showing a label and its value side by side; in layouts android:text is the label.
 */
public class LableValue extends LinearLayout {

    private final TextView label;
    private final TextView value;

    public LableValue(Context context) {
        this(context, null);
    }

    public LableValue(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        label = new TextView(context);
        value = new TextView(context);
        // Without the attribute, getText gives null and the label starts empty.
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        label.setText(values.getText(0));
        values.recycle();
        // Zero width with weight 1 on both halves splits the row's width evenly between label and
        // value, whatever their text lengths.
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(value, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public void setValue(String text) {
        value.setText(text);
    }
}
