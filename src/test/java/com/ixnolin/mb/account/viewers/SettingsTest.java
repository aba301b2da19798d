/*
 * Tests the settings screen and the credential change flow. settings signs in and opens Settings
 * from the main screen. change fills ChangeCredential, submits it, and returns the message of the
 * dialog that answers. Password tests prove a change by logging out and signing in with the new
 * value. A user the bank asks to change name is sent to the change from a dialog at sign-in. Other
 * tests cover the auto-load check box and signing out.
 */
package com.ixnolin.mb.account.viewers;

import static com.ixnolin.mb.BankTestSupport.next;
import static com.ixnolin.mb.BankTestSupport.openSquare;
import static com.ixnolin.mb.BankTestSupport.signIn;
import static com.ixnolin.mb.BankTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app.billing.DepositRepository;
import app.net.Session;

import com.ixnolin.mb.BankTestSupport;
import com.ixnolin.mb.ac.SignIn;
import com.ixnolin.mb.account.Square;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.R;
import com.ixnolin.resources.ViewIds;
import com.telvavex.android.widget.CheckBox;
import com.telvavex.android.widget.TextEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends BankTestSupport {

    // Settings, opened from the main screen's settings tile.
    private static Settings settings(String username, String password) {
        Square square = openSquare(username, password);
        square.findViewById(ViewIds.settingsImage).performClick();
        return next(square, Settings.class);
    }

    // Types the current and the new value, sends them and returns the message the answer shows.
    private static String change(Activity from, String oldValue, String newValue) {
        // Takes the ChangeCredential screen started by the caller's last click, so the caller must
        // click first.
        ChangeCredential change = next(from, ChangeCredential.class);
        ((TextEdit) change.findViewById(R.id.old_edit)).setValue(oldValue);
        ((TextEdit) change.findViewById(R.id.new_edit)).setValue(newValue);
        // Remembers the dialog already showing, so the wait ends only when a new one appears. If
        // none was showing, before is null and any dialog ends it.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        change.findViewById(R.id.submit_button).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void theNewPasswordSignsIn() {
        Settings settings = settings("sara", "sara1234");
        settings.findViewById(ViewIds.changeCredentialOne).performClick();
        // The answer's message confirms that the password change was saved.
        assertEquals("The change is saved", change(settings, "sara1234", "sara5678"));
        // Logging out first makes the next signIn a fresh sign-in that must accept the new
        // password.
        Session.logout();
        signIn("sara", "sara5678");
    }

    @Test
    public void aWrongCurrentPasswordIsRefused() {
        Settings settings = settings("sara", "sara1234");
        settings.findViewById(ViewIds.changeCredentialOne).performClick();
        assertEquals("The change was refused. Check what you typed.", change(settings, "wrong", "sara5678"));
    }

    @Test
    public void theBanksRequestForANewUserNameOpensTheChange() {
        Square square = openSquare("reza", "reza1234");
        // The positive button of the dialog shown at sign-in opens ChangeCredential from the main
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Here the old and new values are user names, and the password stays the same for the
        // sign-in below.
        assertEquals("The change is saved", change(square, "reza", "reza2"));
        Session.logout();
        signIn("reza2", "reza1234");
    }

    @Test
    public void theCheckBoxKeepsTheLoadWhenEmptySetting() {
        CheckBox box = (CheckBox) settings("sara", "sara1234").findViewById(ViewIds.settingCheckBox);
        box.performClick();
        // The test expects one click to leave auto-load off.
        assertFalse(AppSettings.isAutoLoad());
    }

    @Test
    public void signingOutReturnsToSignInAndTheNextSignInLoadsAfresh() {
        Settings settings = settings("sara", "sara1234");
        settings.findViewById(ViewIds.signOut).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The SignIn screen is started with FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((next(settings, SignIn.class).getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(Session.isLoggedIn());
        openSquare("omid", "omid1234");
        // A second user's sign-in must show just that user's one deposit, so nothing from the
        // first session is kept.
        assertEquals(1, DepositRepository.getInstance().size());
    }
}
