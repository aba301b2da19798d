/*
 * Checks under Robolectric that a Yes/No MessageBox calls its confirm listener only for the
 * positive button. One dialog is answered with the negative button and a second with the positive
 * one, and a shared list counts the listener calls.
 */
package com.telvavex.ui.gadget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageBoxTest {

    @Test
    public void onlyThePositiveButtonConfirms() {
        // Both listeners add to this one list, so the count after the second dialog also shows
        // whether the first dialog fired.
        final ArrayList<View> confirmed = new ArrayList<View>();
        Activity activity = Robolectric.setupActivity(Activity.class);
        MessageBox.show(activity, "Remove it?", MessageButtons.YesNo, MessageBoxIcon.Warning)
                .setOnConfirmListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        confirmed.add(view);
                    }
                });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work queued on the main looper, so any listener call that the click queued has
        // happened before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, confirmed.size());

        MessageBox.show(activity, "Remove it?", MessageButtons.YesNo, MessageBoxIcon.Warning)
                .setOnConfirmListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        confirmed.add(view);
                    }
                });
        // getLatestAlertDialog now gives the second dialog, so a count of 1 means only this
        // positive click confirmed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed.size());
    }
}
