/*
 * Sends the periodic add form on click by passing the owning screen to the static
 * PeriodicAdd.submit.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

final class PeriodicAddClickListener implements View.OnClickListener {

    final PeriodicAdd periodicAdd;

    PeriodicAddClickListener(PeriodicAdd periodicAdd) {
        this.periodicAdd = periodicAdd;
    }

    @Override
    public void onClick(View v) {
        PeriodicAdd.submit(periodicAdd);
    }
}
