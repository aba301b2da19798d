/*
 * Submits the standing-order filter when the keyboard's Done action fires, as SearchClickListener
 * does for the button. Any other action id returns false, so the text view's default editor action
 * handling still runs.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionSearchListener implements TextView.OnEditorActionListener {
    final StandingOrderFilterDialog parent;

    EditorActionSearchListener(StandingOrderFilterDialog dialog) { parent = dialog; }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        boolean result;
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            StandingOrderFilterDialog.submit(parent);
            result = true;
        }
        else
            result = false;
        return result;
    }
}
