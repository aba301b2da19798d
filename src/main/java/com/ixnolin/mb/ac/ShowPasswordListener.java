/*
 * Toggles a LoginForm's password field between masked and plain text on each click, keeping the
 * current mode in its own flag.
 */
package com.ixnolin.mb.ac;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows the typed password, and hides it again on the next click.
 */
final class ShowPasswordListener implements View.OnClickListener {
    final LoginForm form;
    private boolean shown;

    ShowPasswordListener(LoginForm loginForm) {
        form = loginForm;
    }

    @Override
    public final void onClick(View v) {
        shown = !shown;
        // The flag starts false, so the first click unmasks; a null transformation method shows
        // the text as typed.
        form.password.setTransformationMethod(shown ? null : PasswordTransformationMethod.getInstance());
    }
}
