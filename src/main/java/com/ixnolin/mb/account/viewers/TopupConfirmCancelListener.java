/*
 * Cancel on the topup confirmation screen: sets RESULT_CANCELED for TopupView, which started it
 * with request code 2, then finishes.
 */
package com.ixnolin.mb.account.viewers;

import android.app.Activity;
import android.view.View;

final class TopupConfirmCancelListener implements View.OnClickListener
{
    final TopupConfirmView confirmView;

    TopupConfirmCancelListener(TopupConfirmView view)
    {
        confirmView = view;
    }

    @Override
    public final void onClick(View view)
    {
        confirmView.setResult(Activity.RESULT_CANCELED);
        confirmView.finish();
    }
}
