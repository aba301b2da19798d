/*
 * Holds an immutable pair of a code and a label; the chooser's adapter shows it through toString,
 * and code reads a pick back through getCode.
 */
package com.telvavex.ui.gadget.chooser;

import android.content.Context;

/**
 * One choice of a chooser: a code and the label shown for it.
 */
public final class ChooserItem {

    private final String code;
    private final String label;

    private ChooserItem(String code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * The context is not used; the item keeps only the two strings.
     */
    public static ChooserItem create(Context context, String code, String label) {
        return new ChooserItem(code, label);
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The label, which the chooser's list shows.
     */
    @Override
    public String toString() {
        return label;
    }
}
