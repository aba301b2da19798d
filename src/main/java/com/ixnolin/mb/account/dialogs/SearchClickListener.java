/*
 * Submits the standing-order filter on a click, through the same static submit that the keyboard
 * Done action uses.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final StandingOrderFilterDialog parent;

    SearchClickListener(StandingOrderFilterDialog dialog) { parent = dialog; }

    @Override
    public final void onClick(View view)
    {
        StandingOrderFilterDialog.submit(parent);
    }
}
