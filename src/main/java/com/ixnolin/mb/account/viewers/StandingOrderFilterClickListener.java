/*
 * Handles the refresh and filter buttons of StandingOrderFilterView, telling them apart by view
 * id. Refresh asks the shared IncomingEventRepository to reload; filter opens a
 * StandingOrderFilterDialog whose apply click goes to a StandingOrderFilterApplyListener.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.IncomingEventRepository;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.account.dialogs.StandingOrderFilterDialog;

final class StandingOrderFilterClickListener implements View.OnClickListener
{
    final StandingOrderFilterView filterView;

    StandingOrderFilterClickListener(StandingOrderFilterView view)
    {
        filterView = view;
    }

    @Override
    public final void onClick(View view)
    {
        int clickId = view.getId();

        if (clickId == ViewIds.refreshButton)
        {
            // The button is re-enabled only in StandingOrderFilterView.bind, so a second refresh
            // can't start before a result is bound.
            filterView.refreshButton.setEnabled(false);
            filterView.standingOrderList.getLoader().show();
            filterView.listOverlay.showLoading();
            IncomingEventRepository.getInstance().loadEvents();
        }
        else if (clickId == ViewIds.filterButton)
        {
            StandingOrderFilterDialog dialog = StandingOrderFilterDialog.create(filterView.standingOrderList);
            dialog.setApplyListener(new StandingOrderFilterApplyListener(this, dialog));
        }
    }
}
