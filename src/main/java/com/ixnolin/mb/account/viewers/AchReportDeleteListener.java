/*
 * Handles a click on the ACH report list's delete button by asking for confirmation in a Yes/No
 * warning box whose confirm action is a CancelClickListener built around this listener. Clicks
 * from any other view id are ignored.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.ixnolin.resources.LoanViewIds;
import com.ixnolin.resources.StringIds;

final class AchReportDeleteListener implements View.OnClickListener {

    final AchReportListInfo listInfo;

    AchReportDeleteListener(AchReportListInfo listInfo) {
        this.listInfo = listInfo;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == LoanViewIds.deleteButton) {
            // The confirmation text is the deleteAchReportConfirm string followed directly by the
            // report serial, with no separator added here.
            String message = listInfo.getResources().getString(StringIds.deleteAchReportConfirm) + listInfo.report.getSerial();
            MessageBox.show(listInfo, message, MessageButtons.YesNo, MessageBoxIcon.Warning).setOnConfirmListener(
                    new CancelClickListener(this));
        }
    }
}
