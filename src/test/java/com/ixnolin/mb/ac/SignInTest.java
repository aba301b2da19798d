/*
 * Drives the SignIn activity under Robolectric against a local bank server that setUp starts
 * before each test and tearDown stops after it. Each test fills the username and password fields
 * through the signIn helper and presses the login button. It then checks shared state: the Session
 * login flag, AppSettings, the server url in Registry, the latest alert dialog or toast, and the
 * next activity the form started. Server replies arrive asynchronously, so tests poll with
 * BankTestSupport.waitFor or step with BankTestSupport.next before they assert.
 */
package com.ixnolin.mb.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.net.Session;
import app.registry.Registry;

import com.ixnolin.mb.BankTestSupport;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.ViewIds;
import com.telvavex.Language;
import com.telvavex.android.widget.CheckBox;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.ListPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.bank.BankServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Built fresh by setUp for every test, after the server is started, so no form state carries
     * over between tests.
     */
    SignIn signIn;

    @Before
    public void setUp() throws Exception {
        BankTestSupport.startBank();
        // setupActivity takes the activity through create, start and resume, so its views can be
        // found and clicked at once.
        signIn = Robolectric.setupActivity(SignIn.class);
    }

    @After
    public void tearDown() {
        // Runs after every test, including one that has already stopped the server itself with
        // BankServer.stop().
        BankTestSupport.stopBank();
    }

    /**
     * Both fields are set before the click, so the login handler sees exactly these two values; an
     * empty password is passed through as is, which the hidden-command test relies on.
     */
    void signIn(String username, String password) {
        ((TextEdit) signIn.findViewById(ViewIds.usernameEdit)).setValue(username);
        ((TextEdit) signIn.findViewById(ViewIds.passwordEdit)).setValue(password);
        signIn.findViewById(ViewIds.loginButton).performClick();
    }

    @Test
    public void aSeedUserSignsInAndIsRemembered() {
        ((CheckBox) signIn.findViewById(ViewIds.rememberUsernameCheck)).setChecked(true);
        signIn("sara", "sara1234");
        // Steps to the Waiting screen that follows a successful sign-in, and only then checks the
        // session, since the login reply arrives asynchronously.
        BankTestSupport.next(signIn, Waiting.class);
        assertTrue(Session.isLoggedIn());
        assertEquals("sara", AppSettings.getSavedUsername());
        // The username is kept in settings because the remember box was ticked, while the password
        // field is expected to be emptied.
        assertEquals("", ((TextEdit) signIn.findViewById(ViewIds.passwordEdit)).getValue());
    }

    @Test
    public void aWrongPasswordIsRefusedAndShown() {
        signIn("sara", "wrong");
        // The refusal comes back asynchronously, so the test polls for an alert dialog instead of
        // asserting straight after the click.
        BankTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("The username or password is wrong.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(Session.isLoggedIn());
        // No screen was started and the login button is enabled again, so the user can correct the
        // password and retry.
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertTrue(signIn.findViewById(ViewIds.loginButton).isEnabled());
    }

    @Test
    public void anUnreachableServerIsShown() {
        // Stopping the server before the click makes the request fail, which the form reports with
        // the generic retry message rather than the wrong-credentials one.
        BankServer.stop();
        signIn("sara", "sara1234");
        BankTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("The request could not be completed. Please try again.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(Session.isLoggedIn());
    }

    @Test
    public void thePickedLoginTypeReachesTheServer() {
        ((ListPicker) signIn.findViewById(ViewIds.loginTypePicker)).setSelectedValue("OTPCOUNTER");
        signIn("neda", "482915");
        // The test asserts nothing more than reaching Waiting with this login type selected and
        // this password.
        BankTestSupport.next(signIn, Waiting.class);
    }

    @Test
    public void theHiddenCommandsSetAndRestoreTheServer() {
        // A username that is one of the hidden commands is not sent as a login: the set command
        // stores its argument in Registry under serverurl and shows a toast, and the restore
        // command puts the default url back.
        signIn("+tosanAppSet:http://127.0.0.1:9/Mb/", "");
        assertEquals("http://127.0.0.1:9/Mb/", Registry.getInstance().getValue("serverurl"));
        assertEquals("Server set to http://127.0.0.1:9/Mb/", ShadowToast.getTextOfLatestToast());
        signIn("+tosanAppRestore", "");
        assertEquals("http://127.0.0.1:8642/", Registry.getInstance().getValue("serverurl"));
        // No screen was started, so neither command signed anyone in.
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void thePasswordCanBeShown() {
        TextEdit password = (TextEdit) signIn.findViewById(ViewIds.passwordEdit);
        signIn.findViewById(ViewIds.passwordImage).performClick();
        // The TextEdit wraps an Android EditText as its second child; a null transformation method
        // means the characters are shown as typed instead of masked.
        assertNull(((android.widget.EditText) password.getChildAt(1)).getTransformationMethod());
    }

    void pickLanguage(String locale, Language language) {
        ((ListPicker) signIn.findViewById(ViewIds.localePicker)).setSelectedValue(locale);
        // The language switch applies asynchronously, so this waits until AppSettings reports the
        // new language before the form is inspected again.
        BankTestSupport.waitFor(() -> AppSettings.getLanguage() == language);
    }

    @Test
    public void anotherLanguageRebuildsTheFormKeepingTheText() {
        ((TextEdit) signIn.findViewById(ViewIds.usernameEdit)).setValue("sara");
        pickLanguage("fa", Language.Persian);
        // The typed username survives the rebuild of the form that the language change causes.
        assertEquals("sara", ((TextEdit) signIn.findViewById(ViewIds.usernameEdit)).getValue());
        // The local digits option is only shown for Persian; StartTest checks that it is hidden in
        // English.
        assertEquals(View.VISIBLE, signIn.findViewById(ViewIds.localDigitsCheck).getVisibility());
    }

    @Test
    public void persianShowsTheFormInPersianAndEnglishBringsItBack() {
        // Checks the button text in English first, so the later return to English is measured
        // against a known starting text.
        assertEquals("Sign in", BankTestSupport.text(signIn.findViewById(ViewIds.loginButton)));
        pickLanguage("fa", Language.Persian);
        // values-fa's "ورود"
        assertEquals("\u0648\u0631\u0648\u062f", BankTestSupport.text(signIn.findViewById(ViewIds.loginButton)));
        // A refusal in values-fa's words: "نام کاربری یا رمز عبور نادرست است."
        signIn("sara", "wrong");
        BankTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0646\u0627\u062f\u0631\u0633\u062a \u0627\u0633\u062a.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Switching back must restore the English strings, showing the rebuild reads the current
        // language each time.
        pickLanguage("en", Language.English);
        assertEquals("Sign in", BankTestSupport.text(signIn.findViewById(ViewIds.loginButton)));
    }

    @Test
    public void anExpiredSessionComesBackToSignInAndCanBeClosed() {
        // sessionLifetime is a static field on BankServer; zero makes the session expire right
        // after sign-in, so the app returns to SignIn on its own.
        BankServer.sessionLifetime = 0;
        signIn("sara", "sara1234");
        BankTestSupport.next(signIn, Waiting.class);
        BankTestSupport.waitFor(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        Intent back = shadowOf(signIn).getNextStartedActivity();
        assertEquals(SignIn.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP on the returning intent clears the screens opened above SignIn.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The logout button on the returned form ends the expired session locally.
        signIn.findViewById(ViewIds.logoutButton).performClick();
        assertFalse(Session.isLoggedIn());
    }
}
