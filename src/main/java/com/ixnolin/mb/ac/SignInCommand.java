package com.ixnolin.mb.ac;

import app.registry.Registry;

import com.telvavex.android.widget.ToastMessage;
import com.ixnolin.resources.ResourceIds;

/**
 * Parses text typed on the sign-in screen as a server address command.
 */
final class SignInCommand {
    final SignIn signIn;
    String command;

    SignInCommand(SignIn signIn, String command) {
        this.signIn = signIn;
        // Trimmed once, so matching ignores surrounding spaces; the address keeps its case. A null
        // command throws NullPointerException here.
        this.command = command.trim();
    }

    // Handles the hidden server address commands; returns true if the text was one of them.
    final boolean execute() {
        boolean handled;
        // The command words are matched ignoring case.
        if (command.equalsIgnoreCase("+tosanAppShow")) {
            String url = Registry.getInstance().getValue("serverurl");
            String shownUrl = url == null || url.length() == 0 ? signIn.getResources().getString(ResourceIds.defaultServerUrl) : url;
            ToastMessage.show(signIn, signIn.getResources().getString(ResourceIds.currentServerUrl) + shownUrl);
            handled = true;
        } else if (command.equalsIgnoreCase("+tosanAppRestore")) {
            // Restore writes the default URL into the registry rather than clearing the value.
            Registry.getInstance().setValue("serverurl", signIn.getResources().getString(ResourceIds.defaultServerUrl));
            ToastMessage.show(signIn, signIn.getResources().getString(ResourceIds.serverUrlRestored));
            handled = true;
        } else if (command.regionMatches(true, 0, "+tosanAppSet:", 0, 13)) {
            command = command.substring(13);
            if (!command.regionMatches(true, 0, "http://", 0, 7) && !command.regionMatches(true, 0, "https://", 0, 8)) {
                ToastMessage.show(signIn, signIn.getResources().getString(ResourceIds.invalidServerUrl));
            } else {
                Registry.getInstance().setValue("serverurl", command);
                ToastMessage.show(signIn,
                        signIn.getResources().getString(ResourceIds.serverUrlSet) + Registry.getInstance().getValue("serverurl"));
            }
            // A rejected address still counts as handled, so it is not treated as ordinary input.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
