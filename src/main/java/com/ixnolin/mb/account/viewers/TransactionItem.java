/*
 * Shows one completed transfer as read-only label-value fields, using the id under "KeyNameCornId"
 * to fetch it from the transfer store. The idle timer is restarted and the header button hidden
 * before the header is built. The wording of the source label depends on the transfer type. The
 * recipient and note rows are made visible only when there is data to show. Without intent extras
 * the activity finishes.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;

import app.billing.TransferRecipientStore;
import app.billing.TransferResult;
import app.billing.TransferType;

import com.telvavex.ui.gadget.LableValue;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.App;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.FormActivity;
import com.ixnolin.mb.ui.CommonViewIds;

public final class TransactionItem extends FormActivity {

    private TransferResult transfer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().resetIdleTimer();
        setContentView(LayoutIds.transaction_item);
        findViewById(CommonViewIds.headerButton).setVisibility(View.INVISIBLE);
        initHeader();

        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("KeyNameCornId"))
                transfer = (TransferResult) TransferRecipientStore.getInstance().findById(extras.getInt("KeyNameCornId"));

            LableValue source = (LableValue) findViewById(ViewIds.source_account);

            // Loan, bill and shop payments use the payment-source label. Every other type uses the
            // plain source label.
            if (transfer.getType().equals(TransferType.PaymentLoan)
                    || transfer.getType().equals(TransferType.PaymentBill)
                    || transfer.getType().equals(TransferType.PaymentShop))
                source.setLabel(getResources().getString(ResourceIds.transaction_payment_source));
            else
                source.setLabel(getResources().getString(ResourceIds.transaction_source));

            // With no source account, the source value stays as the layout set it.
            if (transfer.getSource() != null)
                source.setValue(transfer.getSource().getNumber());

            LableValue recipient = (LableValue) findViewById(ViewIds.recipient);

            // The recipient row is made visible only here. With no destination it keeps the
            // layout's visibility.
            if (transfer.getDestination() != null) {
                recipient.setVisibility(View.VISIBLE);
                recipient.setValue(transfer.getDestination().getNumber());
            }

            ((LableValue) findViewById(ViewIds.amount)).setValue(AmountFormatter.format(transfer.getAmount()));

            ((LableValue) findViewById(ViewIds.date)).setValue(AmountFormatter.format(transfer.getDate()));

            ((LableValue) findViewById(ViewIds.reference_number)).setValue(transfer.getReferenceNumber());
            LableValue note = (LableValue) findViewById(ViewIds.description);
            // Only a non-empty description makes the note row visible.
            if (!transfer.getDescription().equals("")) {
                note.setVisibility(View.VISIBLE);
                note.setValue(transfer.getDescription());
            }
        } else
            finish();
    }

}
