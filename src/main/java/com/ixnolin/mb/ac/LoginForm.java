/*
 * Builds SignIn's login form: username and password fields, a show-password image and the login
 * button. Fields start from a given Bundle, else the remembered username may fill in. restart
 * packs the current values into a Bundle and rebuilds SignIn through onCreate so typed text
 * survives.
 */
package com.ixnolin.mb.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telvavex.Language;
import com.telvavex.android.widget.TextEdit;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.BoolIds;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.DrawableIds;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

final class LoginForm extends InflatedRelativeLayout {
    TextEdit username;
    TextEdit password;
    final SignIn signIn;

    public LoginForm(SignIn signIn, Context context, Bundle bundle) {
        super(context, LayoutIds.loginForm);
        this.signIn = signIn;
        position = DimenIds2.loginForm;

        username = (TextEdit) findViewById(ViewIds.usernameEdit);
        password = (TextEdit) findViewById(ViewIds.passwordEdit);
        // These keys must match the ones restart writes.
        if (bundle != null) {
            username.setValue(bundle.getString("username"));
            password.setValue(bundle.getString("password"));
        }

        // The remembered username fills the field only when it is still empty, so text restored
        // from the bundle wins.
        if (username.getValue().toString().length() == 0 && AppSettings.isRememberUsername()) {
            username.setValue(AppSettings.getSavedUsername());
        }

        ImageView passwordView = (ImageView) findViewById(ViewIds.passwordImage);
        // English gets its own password button image; every other language gets the Persian one.
        passwordView.setBackgroundDrawable(getResources().getDrawable(
                AppSettings.getLanguage() == Language.English ?
                        DrawableIds.passwordButtonEnglish : DrawableIds.passwordButtonPersian));
        passwordView.setOnClickListener(new ShowPasswordListener(this));
        // Visibility is only switched on here when the flag is true; otherwise the layout's own
        // visibility stays.
        if (getResources().getBoolean(BoolIds.passwordButtonVisible)) {
            passwordView.setVisibility(View.VISIBLE);
        }

        findViewById(ViewIds.loginButton).setOnClickListener(new LoginClickListener(this));
    }

    public final String getUsername() {
        return username.getValue();
    }

    public final boolean isUsernameChanged() {
        String username = AppSettings.getSavedUsername();
        // False when no username is saved; otherwise true when the field differs from the saved
        // name, compared case-sensitively.
        return username != null && !this.username.getValue().equals(username);
    }

    public final void restart() {
        Bundle bundle = new Bundle();
        bundle.putString("username", username.getValue().toString());
        bundle.putString("password", password.getValue().toString());
        signIn.onCreate(bundle);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        findViewById(ViewIds.loginButton).setEnabled(enabled);
        findViewById(ViewIds.passwordImage).setEnabled(enabled);
    }
}
