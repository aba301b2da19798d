/*
 * Lists which extra confirmation steps each transfer kind requires. It rebuilds the list whenever
 * the shared TransferConstraints instance notifies its observers. The activity registers as an
 * observer in onCreate and removes itself in onDestroy. Each update re-enables the refresh button,
 * hides the loader and redraws the table. When the notification carries a NotificationEvent, the
 * update also shows its message.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.billing.EventType;
import app.billing.TransferConstraints;
import app.db.NotificationEvent;

import com.telvavex.ui.gadget.LableValue;
import com.telvavex.ui.gadget.MessageBox;
import com.ixnolin.dto.DepositTransferDto;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.R;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.FormActivity;

import java.util.Observable;
import java.util.Observer;

public final class TransferConstraintsView extends FormActivity implements Observer {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.transfer_constraints);
        titleId = R.dimen.transfer_constraints_title;
        initHeader();

        refreshButton = (ImageView) findViewById(ViewIds.refresh_button);
        refreshButton.setOnClickListener(refreshClickListener);

        // Registered before the first draw. The table starts from whatever the singleton already
        // holds.
        TransferConstraints.getInstance().addObserver(this);
        showConstraints();
    }

    // A row for each kind of transfer the server has answered for: what its confirmation asks.
    private void showConstraints() {
        LinearLayout table = (LinearLayout) findViewById(R.id.constraints_table);
        // Cleared first so that repeated calls from update rebuild the table instead of appending
        // to it.
        table.removeAllViews();
        for (EventType type : EventType.values()) {
            DepositTransferDto constraints = TransferConstraints.getInstance().get(type);
            if (constraints != null) {
                // Each active constraint adds ", " plus its label, and substring(2) drops the
                // leading separator. For example, second password plus OTP gives ", A, B", shown
                // as "A, B". An empty result is shown as the no-confirmation text.
                String asks = (constraints.isSecondPasswordConstraint() ? ", " + getString(R.string.secondPasswordLabel) : "")
                        + (constraints.isOtpConstraint() ? ", " + getString(R.string.oneTimePasswordLabel) : "")
                        + (constraints.isTicketConstraint() ? ", " + getString(R.string.ticketLabel) : "");
                LableValue row = new LableValue(this);
                // The label is taken from the transferKinds array at the type's ordinal, so that
                // array must list the kinds in EventType declaration order.
                row.setLabel(getResources().getStringArray(R.array.transferKinds)[type.ordinal()]);
                row.setValue(asks.length() == 0 ? getString(R.string.noConfirmation) : asks.substring(2));
                table.addView(row);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Removing the observer stops the singleton from calling update on this activity after it
        // is destroyed.
        TransferConstraints.getInstance().deleteObserver(this);
    }

    ImageView refreshButton;
    private View.OnClickListener refreshClickListener = new TransferConstraintsRefreshListener(this);

    @Override
    public final void update(Observable observable, Object data) {
        // Re-enabled on every notification, whatever the notification carries.
        refreshButton.setEnabled(true);
        getLoader().hide();
        showConstraints();
        // Only a NotificationEvent payload produces a message box. Other data just refreshes the
        // table.
        if (data instanceof NotificationEvent) {
            MessageBox.show(this,
                    ErrorMessages.getMessage((NotificationEvent) data, "common"));
        }
    }

}
