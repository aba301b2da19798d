/*
 * Key listener for a dialog of TransferDposACH: returning true for the search key consumes it, and
 * every other key is left to the dialog's default handling.
 */
package com.ixnolin.mb.account.viewers;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class TransferDposKeyListener implements DialogInterface.OnKeyListener
{
    final TransferDposACH transferDposView;

    TransferDposKeyListener(TransferDposACH ach)
    {
        transferDposView = ach;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        return event.getKeyCode() == KeyEvent.KEYCODE_SEARCH;
    }
}
