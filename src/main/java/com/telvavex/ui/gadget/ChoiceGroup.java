/*
 * Fills a RadioGroup with radio buttons built from two parallel attribute arrays, then reports
 * picks through its own listener type. Index i of the buttons, the labels and the keys always
 * refers to one choice, and getSelection relies on that to map the checked button back to its key
 * and label.
 */
package com.telvavex.ui.gadget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.AbstractMap;
import java.util.Map;

/**
 * One radio button per choice, the first one picked. In layouts android:entries gives the
 * choices' labels and android:entryValues their keys.
 */
public class ChoiceGroup extends RadioGroup {

    private static final int[] ATTRS = {android.R.attr.entries, android.R.attr.entryValues};

    private CharSequence[] labels = {};
    private CharSequence[] keys = {};
    private ChoiceGroupListener listener;

    public ChoiceGroup(Context context) {
        this(context, null);
    }

    public ChoiceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray values = context.obtainStyledAttributes(attrs, ATTRS);
        // Both arrays must be given or the group stays empty; the keys are read as matching the
        // labels in length and order.
        if (values.hasValue(0) && values.hasValue(1)) {
            labels = values.getTextArray(0);
            keys = values.getTextArray(1);
        }
        values.recycle();
        for (int i = 0; i < labels.length; i++) {
            RadioButton button = new RadioButton(context);
            // A generated id lets check and getCheckedRadioButtonId refer to the button.
            button.setId(generateViewId());
            button.setText(labels[i]);
            addView(button);
            if (i == 0) {
                // The first button is checked before the listener below is attached, so this
                // starting pick raises no choice-changed event.
                check(button.getId());
            }
        }
        // Forwards to the ChoiceGroupListener when one is set, passing the group rather than the
        // checked id.
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (listener != null) {
                    listener.onChoiceChanged(ChoiceGroup.this);
                }
            }
        });
    }

    public void setOnChoiceChangedListener(ChoiceGroupListener listener) {
        this.listener = listener;
    }

    /**
     * The picked choice as its key and label, or null when none is picked.
     */
    public Map.Entry<String, String> getSelection() {
        // With nothing checked the id is -1, so findViewById gives null and indexOfChild returns
        // -1, which leads to null.
        int index = indexOfChild(findViewById(getCheckedRadioButtonId()));
        return index < 0 ? null : new AbstractMap.SimpleEntry<String, String>(keys[index].toString(), labels[index].toString());
    }
}
