/*
 * When SignIn allows submitting, ends any open session, then logs in with the server URL, the
 * entered credentials and a login type. On success it clears the password and notifies SignIn. Any
 * throwable resets SignIn and shows its message in an error box.
 */
package com.ixnolin.mb.ac;

import android.view.View;

import app.billing.LoginType;
import app.net.Session;
import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.ixnolin.resources.App;

final class LoginClickListener implements View.OnClickListener {
    final LoginForm form;

    LoginClickListener(LoginForm loginForm) {
        this.form = loginForm;
    }

    @Override
    public final void onClick(final View v) {
        if (form.signIn.canSubmit()) {
            try {
                // Logging out and resetting App first keeps the new login from starting on top of
                // the previous session's state.
                if (Session.isLoggedIn()) {
                    Session.logout();
                    App.reset();
                }
                // With the picker hidden, the login type falls back to LoginType.UsernamePassword's
                // name.
                String loginType = (form.signIn.options.loginTypePicker.getVisibility() == View.VISIBLE) ? form.signIn.options.getSelectedLoginType() : LoginType.UsernamePassword.name();
                Session.login(
                        form.signIn.options.getServerUrl(),
                        form.username.getValue(),
                        form.password.getValue(),
                        loginType,
                        form.signIn,
                        App.getAppContext());
                // Reached only if Session.login returns without throwing; on failure the password
                // field keeps its text.
                form.password.setValue("");
                form.signIn.onLoginSuccess();
            } catch (Throwable e) {
                form.signIn.reset();
                MessageBox.show(form.signIn,
                        "Session Open Error, " + e.getMessage(),
                        MessageButtons.Default,
                        MessageBoxIcon.Error);
            }
        }
    }
}
