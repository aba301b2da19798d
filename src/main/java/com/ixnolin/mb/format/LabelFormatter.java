/*
 * Static helpers that turn server codes into display text by looking up a string resource by name
 * at run time, and that append the rial abbreviation to formatted amounts.
 */
package com.ixnolin.mb.format;

import android.content.Context;

import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.ResourceIds;

import java.math.BigDecimal;

/**
 * Display text for what the server sends as codes (statuses, bill types, channels, frequencies)
 * and for bill amounts.
 */
public final class LabelFormatter {

    /**
     * The string resource named label_ and the code, e.g. label_ACTIVE; the code itself when
     * there is none.
     */
    public static String format(Context context, String code) {
        // getIdentifier returns 0 when no resource has that name, which selects the fallback; a
        // null code is looked up as label_null.
        int id = context.getResources().getIdentifier("label_" + code, "string", context.getPackageName());
        return id == 0 ? code : context.getString(id);
    }

    /**
     * The amount in rials.
     */
    public static String format(Context context, BigDecimal amount) {
        return AmountFormatter.format(amount) + " " + context.getString(ResourceIds.rialAbbreviation);
    }
}
