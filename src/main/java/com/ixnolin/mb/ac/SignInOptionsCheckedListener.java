/*
 * Writes each sign-in checkbox change straight into AppSettings, choosing the setting by the
 * checkbox's view id.
 */
package com.ixnolin.mb.ac;

import android.widget.CompoundButton;

import com.telvavex.android.widget.ToastMessage;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;

final class SignInOptionsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SignInOptions options;

    SignInOptionsCheckedListener(SignInOptions signInOptions) {
        options = signInOptions;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        int viewId = button.getId();
        // Ids other than the three checkboxes are ignored.
        if (viewId == ViewIds.rememberUsernameCheck) {
            AppSettings.setRememberUsername(checked);
        } else if (viewId == ViewIds.localDigitsCheck) {
            AppSettings.setLocalDigits(checked);
        } else if (viewId == ViewIds.localFontCheck) {
            AppSettings.setLocalFont(checked);
            // Only the local font change shows a notice toast; the other two settings are saved
            // silently.
            ToastMessage.show(options.signIn, options.getResources().getString(ResourceIds.settingChangedNotice));
        }
    }
}
