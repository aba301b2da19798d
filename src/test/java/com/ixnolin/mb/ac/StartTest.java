/*
 * Checks the first screens of the app under Robolectric, without starting the bank server. Splash
 * hands over to SignIn and finishes itself, and SignIn takes its initial field values and option
 * visibility from AppSettings. Settings written before setupActivity are what the form shows, and
 * a checkbox change on the form is written straight back to AppSettings.
 */
package com.ixnolin.mb.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixnolin.mb.BankTestSupport;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.ViewIds;
import com.telvavex.android.widget.CheckBox;
import com.telvavex.android.widget.TextEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theSplashLeadsToTheSignInForm() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        // next returns the SignIn activity that Splash started; Splash is expected to be finishing
        // by then so it is not left under the form.
        SignIn signIn = BankTestSupport.next(splash, SignIn.class);
        assertTrue(splash.isFinishing());
        assertEquals(View.VISIBLE, signIn.findViewById(ViewIds.usernameEdit).getVisibility());
        assertEquals(View.VISIBLE, signIn.findViewById(ViewIds.passwordEdit).getVisibility());
    }

    @Test
    public void aRememberedUserNameIsFilledIn() {
        // Both settings are written before the activity is created, because the form fills the
        // username and the check while it is being set up.
        AppSettings.setRememberUsername(true);
        AppSettings.setSavedUsername("sara");
        SignIn signIn = Robolectric.setupActivity(SignIn.class);
        assertEquals("sara", ((TextEdit) signIn.findViewById(ViewIds.usernameEdit)).getValue());
        assertTrue(((CheckBox) signIn.findViewById(ViewIds.rememberUsernameCheck)).isChecked());
    }

    @Test
    public void theOptionsAreSavedAndEnglishHidesThePersianOnes() {
        SignIn signIn = Robolectric.setupActivity(SignIn.class);
        // English is the default language here, so the Persian-only option is GONE; ticking it
        // still stores the choice in AppSettings.
        assertEquals(View.GONE, signIn.findViewById(ViewIds.localDigitsCheck).getVisibility());
        ((CheckBox) signIn.findViewById(ViewIds.localDigitsCheck)).setChecked(true);
        assertTrue(AppSettings.isLocalDigits());
    }
}
