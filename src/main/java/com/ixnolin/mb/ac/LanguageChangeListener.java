/*
 * Reads the picked value from the ListPicker and maps it to a Language. Only on a real change does
 * it store the language in AppSettings, apply it app-wide and restart the sign-in form so its
 * texts are rebuilt.
 */
package com.ixnolin.mb.ac;

import android.view.View;
import android.widget.AdapterView;

import com.telvavex.Language;
import com.ixnolin.resources.App;
import com.ixnolin.resources.AppSettings;

/**
 * Switches the app's language when another one is picked, and rebuilds the sign-in screen in it.
 */
final class LanguageChangeListener implements AdapterView.OnItemSelectedListener {
    final SignInOptions options;
    final SignIn signIn;

    LanguageChangeListener(SignInOptions signInOptions, SignIn signIn) {
        options = signInOptions;
        this.signIn = signIn;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the value fa maps to Persian. Every other value, null included, gives English,
        // since equals is called on the literal.
        Language language = "fa".equals(((com.telvavex.ui.gadget.ListPicker) parent).getSelectedValue()) ?
                Language.Persian : Language.English;
        // The picker also reports the language it was set to; only a change rebuilds the screen.
        if (language != AppSettings.getLanguage()) {
            // The steps run in this order: store the setting, apply it app-wide, then restart the
            // form.
            AppSettings.setLanguage(language);
            App.getInstance().applyLanguage();
            signIn.form.restart();
        }
    }

    /**
     * Nothing happens when the selection clears, so the current language stays.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
