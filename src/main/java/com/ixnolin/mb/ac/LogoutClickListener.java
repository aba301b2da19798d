/*
 * Asks for exit confirmation with a yes/no warning box on Waiting; only confirming reaches
 * LogoutConfirmListener, which exits the app.
 */
package com.ixnolin.mb.ac;

import android.view.View;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.ixnolin.resources.ResourceIds;

final class LogoutClickListener implements View.OnClickListener {
    final Waiting waiting;

    LogoutClickListener(Waiting waiting) {
        this.waiting = waiting;
    }

    @Override
    public final void onClick(View view) {
        String text = waiting.getResources().getString(ResourceIds.exitConfirm);
        MessageBox.show(waiting, text, MessageButtons.YesNo, MessageBoxIcon.Warning)
                .setOnConfirmListener(new LogoutConfirmListener(this));
    }
}
