/*
 * Wraps an AlertDialog built from a message, an optional title, a button set and an optional icon,
 * and routes its button and dismiss callbacks to two View listeners. One MessageBox instance
 * handles both the button clicks and the dismissal, and it reads its listener fields only when a
 * callback fires. That is why listeners set after show still take effect.
 */
package com.telvavex.ui.gadget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ixnolin.resources.R;

/**
 * A message in a dialog. The confirm listener hears the positive button (OK or Yes), the close
 * listener the dialog closing in any way; each is given the positive button.
 */
public final class MessageBox implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

    private AlertDialog dialog;
    private View.OnClickListener confirmListener;
    private View.OnClickListener closeListener;

    public static MessageBox show(Activity activity, String message) {
        return show(activity, message, null, MessageButtons.Default, null);
    }

    public static MessageBox show(Activity activity, String message, String title) {
        return show(activity, message, title, MessageButtons.Default, null);
    }

    public static MessageBox show(Activity activity, String message, MessageButtons buttons, MessageBoxIcon icon) {
        return show(activity, message, null, buttons, icon);
    }

    private static MessageBox show(Activity activity, String message, String title, MessageButtons buttons,
            MessageBoxIcon icon) {
        MessageBox box = new MessageBox();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message);
        // The icon also brings a default title; an explicit title set next replaces it while the
        // icon stays.
        if (icon == MessageBoxIcon.Error)
            builder.setIcon(R.drawable.message_error).setTitle(R.string.message_error_title);
        else if (icon == MessageBoxIcon.Warning)
            builder.setIcon(R.drawable.message_warning).setTitle(R.string.message_warning_title);
        if (title != null)
            builder.setTitle(title);
        // Any value other than YesNo or OkeyCancel, null included, gives a single OK button.
        if (buttons == MessageButtons.YesNo)
            builder.setPositiveButton(R.string.button_yes, box).setNegativeButton(R.string.button_no, box);
        else if (buttons == MessageButtons.OkeyCancel)
            builder.setPositiveButton(R.string.button_ok, box).setNegativeButton(R.string.button_cancel, box);
        else
            builder.setPositiveButton(R.string.button_ok, box);
        box.dialog = builder.create();
        // AlertDialog buttons close the dialog after their handler runs, so this dismiss listener
        // fires after every button as well as on other closes.
        box.dialog.setOnDismissListener(box);
        box.dialog.show();
        return box;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        closeListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The negative button also calls this method but passes the check only when it is
        // positive; a negative tap only leads on to onDismiss.
        if (which == DialogInterface.BUTTON_POSITIVE && confirmListener != null)
            confirmListener.onClick(dialog.getButton(which));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs on every close, whether after OK, after the negative button or on cancel; after OK
        // the confirm listener has already run.
        if (closeListener != null)
            closeListener.onClick(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
