/*
 * Ends the current session, clears app state through App.reset, then returns the SignIn screen to
 * its reset state.
 */
package com.ixnolin.mb.ac;

import android.view.View;

import app.net.Session;

import com.ixnolin.resources.App;

final class SignInLogoutListener implements View.OnClickListener {
    final SignIn signIn;

    SignInLogoutListener(SignIn signIn) {
        this.signIn = signIn;
    }

    @Override
    public final void onClick(View v) {
        Session.logout();
        App.reset();
        signIn.reset();
    }
}
