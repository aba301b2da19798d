/*
 * Builds the sign-in options panel: login type picker, remember-username, local-digits and
 * local-font checkboxes, locale picker and server URL field. Boolean resources decide what shows
 * and which login types are offered. LoginClickListener later reads the server URL and selected
 * login type from here.
 */
package com.ixnolin.mb.ac;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import app.core.LoginOption;
import app.registry.Registry;

import com.telvavex.Language;
import com.telvavex.android.widget.CheckBox;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.ListPicker;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.BoolIds;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

import java.util.ArrayList;

final class SignInOptions extends InflatedRelativeLayout {
    ListPicker loginTypePicker;
    final SignIn signIn;
    /**
     * One listener serves all three checkboxes and tells them apart by view id.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new SignInOptionsCheckedListener(this);


    public SignInOptions(SignIn signIn, Context context) {
        super(context, LayoutIds.signInOptions);
        this.signIn = signIn;
        position = DimenIds2.signInOptions;

        boolean loginTypeVisible = getResources().getBoolean(BoolIds.loginTypeVisible);
        boolean allowUsernamePassword = getResources().getBoolean(BoolIds.allowUsernamePassword);
        boolean allowOtpCounter = getResources().getBoolean(BoolIds.allowOtpCounter);
        boolean allowOtpPinCounter = getResources().getBoolean(BoolIds.allowOtpPinCounter);

        ArrayList<LoginOption> loginTypes = new ArrayList<LoginOption>();
        // Each option pairs a label, written as Unicode escapes, with the value
        // getSelectedLoginType returns. "UsernamePassword" equals LoginType.UsernamePassword's
        // name, the fallback LoginClickListener uses.
        LoginOption optUsernamePassword = new LoginOption("\u0631\u0645\u0632 \u0627\u064a\u0633\u062a\u0627", "UsernamePassword");
        LoginOption optOtpCounter = new LoginOption("\u0631\u0645\u0632 \u064a\u06a9\u0628\u0627\u0631 \u0645\u0635\u0631\u0641 (\u0634\u0645\u0627\u0631\u0646\u062f\u0647)",
                "OTPCOUNTER");
        LoginOption optOtpPinCounter = new LoginOption("\u0631\u0645\u0632 \u064a\u06a9\u0628\u0627\u0631 \u0645\u0635\u0631\u0641 (\u0634\u0645\u0627\u0631\u0646\u062f\u0647-\u0631\u0645\u0632)",
                "OTPPINCOUNTER");

        loginTypePicker = (ListPicker) findViewById(ViewIds.loginTypePicker);
        loginTypePicker.setVisibility(loginTypeVisible ?
                View.VISIBLE : View.GONE);
        // Example: with only allowUsernamePassword and allowOtpCounter true, the picker lists
        // username/password and then OTP counter. With all three flags false it gets an empty
        // list, and it still gets its items when hidden.
        if (allowUsernamePassword) {
            loginTypes.add(optUsernamePassword);
        }
        if (allowOtpCounter) {
            loginTypes.add(optOtpCounter);
        }
        if (allowOtpPinCounter) {
            loginTypes.add(optOtpPinCounter);
        }
        loginTypePicker.setItems(loginTypes);

        ((CheckBox) findViewById(ViewIds.rememberUsernameCheck)).setChecked(AppSettings.isRememberUsername());
        ((CheckBox) findViewById(ViewIds.rememberUsernameCheck)).setOnCheckedChangeListener(checkedListener);

        // The listener is attached before the saved locale is selected. Swapping these changes
        // whether restoring the locale reaches LanguageChangeListener.
        ListPicker localeListPicker = (ListPicker) findViewById(ViewIds.localePicker);
        localeListPicker.setOnItemSelectedListener(new LanguageChangeListener(this, signIn));

        // A saved locale is selected only when one exists; otherwise the picker keeps its default.
        if (AppSettings.getLocale() != null) {
            localeListPicker.setSelectedValue(AppSettings.getLocale());
        }

        ((CheckBox) findViewById(ViewIds.localDigitsCheck)).setChecked(AppSettings.isLocalDigits());
        ((CheckBox) findViewById(ViewIds.localDigitsCheck)).setOnCheckedChangeListener(checkedListener);

        ((CheckBox) findViewById(ViewIds.localFontCheck)).setChecked(AppSettings.isLocalFont());
        ((CheckBox) findViewById(ViewIds.localFontCheck)).setOnCheckedChangeListener(checkedListener);

        // In English both local checkboxes are hidden, though they were still set and wired above.
        if (AppSettings.getLanguage() == Language.English) {
            findViewById(ViewIds.localDigitsCheck).setVisibility(View.GONE);
            findViewById(ViewIds.localFontCheck).setVisibility(View.GONE);
        }

        // Only null falls back to the default here, so an empty stored value shows as an empty
        // field, while getServerUrl turns empty into the default too.
        String url = Registry.getInstance().getValue("serverurl");
        if (url == null) {
            url = getResources().getString(ResourceIds.defaultServerUrl);
        }

        ((TextEdit) findViewById(ViewIds.serverUrlEdit)).setValue(url);
        // The field only displays the value; getServerUrl reads the registry, not this field.
        findViewById(ViewIds.serverUrlEdit).setVisibility(getResources().getBoolean(BoolIds.serverUrlVisible) ?
                View.VISIBLE : View.GONE);
    }

    public final boolean isRememberUsername() {
        return ((CheckBox) findViewById(ViewIds.rememberUsernameCheck)).isChecked();
    }

    public final String getServerUrl() {
        // Example: a stored "" or no stored value both yield the defaultServerUrl resource; any
        // other stored text is returned unchanged.
        String url = Registry.getInstance().getValue("serverurl");
        if (url == null || url.length() == 0) {
            url = getResources().getString(ResourceIds.defaultServerUrl);
        }

        return url;
    }

    public final String getSelectedLoginType() {
        return loginTypePicker.getSelectedValue();
    }
}
