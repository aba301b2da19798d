/*
 * Extends Spinner with an array of values kept beside its shown labels, so callers select and read
 * by value rather than by position. Labels come either from the layout's entries or from setItems,
 * which replaces labels and values together and keeps their indexes aligned. The selected position
 * indexes straight into the values array.
 */
package com.telvavex.ui.gadget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.core.LoginOption;

import java.util.ArrayList;

/**
 * A drop-down list of labelled values; code listens with setOnItemSelectedListener. In layouts
 * android:entries gives the labels and android:entryValues the values.
 */
public class ListPicker extends Spinner {

    private CharSequence[] values = {};

    public ListPicker(Context context) {
        super(context);
    }

    public ListPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.entryValues});
        if (array.hasValue(0)) {
            values = array.getTextArray(0);
        }
        array.recycle();
    }

    public void setItems(ArrayList<LoginOption> items) {
        String[] labels = new String[items.size()];
        // Labels and values are rebuilt from the same list in one pass, so index i always refers
        // to the same item in both.
        values = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i).getLabel();
            values[i] = items.get(i).getValue();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    /**
     * The picked item's value, or null when the list is empty.
     */
    public String getSelectedValue() {
        int position = getSelectedItemPosition();
        // An empty adapter gives position -1, hence null.
        return position < 0 ? null : values[position].toString();
    }

    public void setSelectedValue(String value) {
        // Every match calls setSelection, so with duplicate values the last one wins; an unknown
        // value leaves the selection as it was.
        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().equals(value)) {
                setSelection(i);
            }
        }
    }
}
