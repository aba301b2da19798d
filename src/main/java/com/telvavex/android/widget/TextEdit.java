/*
 * Builds a vertical pair, a caption above an EditText, inside one LinearLayout, and sets both up
 * from three standard layout attributes. Reads and writes of the value, the input type, the
 * transformation and the length limit all go to the inner field, so callers treat the pair as a
 * single input. Focus events are passed on with the outer view as their source.
 */
package com.telvavex.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * An input field under its caption. In layouts android:text is the caption, android:hint and
 * android:inputType go to the field.
 */
public class TextEdit extends LinearLayout {

    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint, android.R.attr.inputType};

    private final android.widget.TextView caption;
    protected final EditText editText;

    public TextEdit(Context context) {
        this(context, null);
    }

    public TextEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        caption = new android.widget.TextView(context);
        editText = new EditText(context);
        TypedArray values = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence text = values.getText(0);
        editText.setHint(values.getText(1));
        // The input type changes only when the layout gives one; otherwise the EditText keeps its
        // default.
        if (values.hasValue(2)) {
            editText.setInputType(values.getInt(2, 0));
        }
        // The array is recycled only after all three values are read, because it must not be used
        // after recycle.
        values.recycle();
        caption.setText(text);
        // Without a caption only the field shows.
        caption.setVisibility(text == null ? GONE : VISIBLE);
        addView(caption, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(editText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public String getValue() {
        return editText.getText().toString();
    }

    public void setValue(String value) {
        editText.setText(value);
    }

    public void setCaption(String text) {
        caption.setText(text);
        // Setting a caption in code always shows it, even when the layout gave none and the
        // constructor hid it.
        caption.setVisibility(VISIBLE);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setTransformationMethod(TransformationMethod method) {
        editText.setTransformationMethod(method);
    }

    public void setMaxLength(int length) {
        // Replaces every input filter the field had with this one length limit, so after two calls
        // only the last length applies.
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
    }

    /**
     * The field's focus changes reach the listener with this view, whose tag the listeners read.
     */
    @Override
    public void setOnFocusChangeListener(final OnFocusChangeListener listener) {
        // The inner field, not this layout, takes focus, so the listener is attached to the field;
        // this layout's own focus listener is never set, and a second call replaces the first.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View view, boolean hasFocus) {
                listener.onFocusChange(TextEdit.this, hasFocus);
            }
        });
    }
}
