/*
 * Shows a message as a platform toast; the two-argument form uses the short duration, and the
 * other takes a Toast duration constant.
 */
package com.telvavex.android.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message in a toast.
 */
public final class ToastMessage {

    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
