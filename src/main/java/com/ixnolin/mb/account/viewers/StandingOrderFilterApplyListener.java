/*
 * Turns the filter dialog's current choices into an EventData, stores it on the filter button's
 * tag, puts the list and overlay into a loading state, then hands the event to the shared
 * IncomingEventRepository under the "filter" key.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.EventData;
import app.billing.IncomingEventRepository;
import com.ixnolin.mb.account.dialogs.StandingOrderFilterDialog;

final class StandingOrderFilterApplyListener implements View.OnClickListener
{
    final StandingOrderFilterClickListener parentListener;
    final StandingOrderFilterDialog filterDialog;

    StandingOrderFilterApplyListener(StandingOrderFilterClickListener clickListener, final StandingOrderFilterDialog dialog) {
        parentListener = clickListener;
        filterDialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        EventData eventData = new EventData();
        eventData.orderSerial = filterDialog.getOrderSerial();
        eventData.eventSerial = filterDialog.getEventSerial();
        eventData.source = filterDialog.getSource();

        parentListener.filterView.filterButton.setTag(eventData);

        // Both indicators are raised before the request is made; the overlay leaves its loading
        // state once showEmpty, showList or showResult is called on it.
        parentListener.filterView.standingOrderList.getLoader().show();
        parentListener.filterView.listOverlay.showLoading();
        IncomingEventRepository.getInstance().insertEvent("filter", eventData);
    }
}
