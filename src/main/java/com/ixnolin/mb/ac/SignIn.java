/*
 * Runs the sign-in screen as two pages, a LoginForm and SignInOptions, and takes the session's
 * callbacks. Submitting goes through canSubmit, which either runs a typed command or disables the
 * form. The session then calls onLoginSuccess or onError, and both call reset so the form is
 * usable again. A successful login with an open session saves the user name when the option asks
 * for it and opens Waiting. An expired session brings this screen back on top.
 */
package com.ixnolin.mb.ac;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.net.Session;
import app.net.SessionError;
import app.net.SessionListener;

import com.telvavex.android.widget.ToastMessage;
import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.MessageButtons;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.PanoActivity;

/**
 * The sign-in screen: the login form and the sign-in options, one page each. It hears the login's
 * outcome and the session's expiry.
 */
public final class SignIn extends PanoActivity implements SessionListener {
    LoginForm form;
    SignInOptions options;

    /**
     * Also run again by LoginForm.restart, with the typed text in the bundle, to rebuild the pages.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        form = new LoginForm(this, this, bundle);
        options = new SignInOptions(this, this);
        // Cleared first because onCreate can run again on the same activity; without this the
        // pages would be added twice.
        sections.clear();
        sections.add(form);
        sections.add(options);
        buildPages();
        findViewById(ViewIds.logoutButton).setOnClickListener(new SignInLogoutListener(this));
        reset();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reset();
    }

    /**
     * A user name that is one of the hidden server-address commands runs it instead of signing in.
     */
    boolean canSubmit() {
        if (new SignInCommand(this, form.getUsername()).execute()) {
            form.username.setValue("");
            return false;
        }
        // Disabled while the login is pending; onLoginSuccess and onError re-enable it through
        // reset.
        form.setEnabled(false);
        return true;
    }

    /**
     * Makes the form usable again; signing out is offered while a session is open.
     */
    void reset() {
        form.setEnabled(true);
        // Checked on every call, so the button follows a session opened or closed while this
        // screen was away.
        findViewById(ViewIds.logoutButton).setVisibility(Session.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    /**
     * Called when the login is sent and again when it succeeds; only a session that is open goes on.
     */
    @Override
    public void onLoginSuccess() {
        if (!Session.isLoggedIn()) {
            return;
        }
        if (options.isRememberUsername()) {
            AppSettings.setSavedUsername(form.getUsername());
        }
        // Reset before leaving, so the form is enabled when the user comes back to this screen.
        reset();
        startActivity(new Intent(this, Waiting.class));
    }

    @Override
    public void onError(SessionError error) {
        reset();
        MessageBox.show(this, ErrorMessages.getMessage(error.getException(), null, "common"),
                MessageButtons.Default, MessageBoxIcon.Error);
    }

    /**
     * Back to this screen, closing the ones above it, to sign in again.
     */
    @Override
    public void onSessionExpired() {
        startActivity(new Intent(this, SignIn.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        ToastMessage.show(this, ErrorMessages.getMessage(new Exception("general_expireSession"), null, "common"));
    }
}
