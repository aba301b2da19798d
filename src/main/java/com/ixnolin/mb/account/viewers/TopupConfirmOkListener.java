/*
 * OK on the topup confirmation screen: finishes with RESULT_OK, which TopupView receives for
 * request code 2.
 */
package com.ixnolin.mb.account.viewers;

import android.app.Activity;
import android.view.View;

final class TopupConfirmOkListener implements View.OnClickListener
{
    final TopupConfirmView confirmView;

    TopupConfirmOkListener(TopupConfirmView view)
    {
        confirmView = view;
    }

    @Override
    public final void onClick(View view)
    {
        confirmView.setResult(Activity.RESULT_OK);
        confirmView.finish();
    }
}
