/*
 * Builds a receipt for a completed topup from the JSON held under the "KeyNameData" extra.
 * onCreate parses the request, then adds the operator, amount, charged amount and reference number
 * as inflated rows. detailContainer, topupData and nextRowIndex are shared with addDetailRow, so
 * the container and the index must be set before the first row is added.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.registry.CardValidator;
import app.billing.TopupRequest;

import com.telvavex.Language;
import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.FormActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TopupReceiptView extends FormActivity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.topup_receipt);
        initHeader();

        try {
            // get(...).toString() accepts any stored extra type, not only a String. Text that is
            // not valid JSON finishes the activity.
            String transaction = getIntent().getExtras().get("KeyNameData").toString();
            topupData = new TopupRequest(new JSONObject(transaction));
        } catch (JSONException e) {
            finish();
            return;
        }

        // Reset before the first row. The four rows then go to positions 0 to 3, ahead of any
        // children the layout already places in the container.
        nextRowIndex = 0;
        detailContainer = (LinearLayout) findViewById(ViewIds.receipt_container);

        String operatorName;
        if (AppSettings.getLanguage() == Language.Persian)
            operatorName = topupData.getTitle();
        else
            operatorName = topupData.getForeignTitle();

        addDetailRow(getString(ResourceIds.topup_operator), operatorName);
        // Both amounts are formatted in the request's own currency. Here the currency is passed
        // explicitly, while the confirm screen formats the amount without one.
        addDetailRow(getString(ResourceIds.topup_amount), AmountFormatter.format(topupData.getAmount(), topupData.getCurrency()));
        addDetailRow(getString(ResourceIds.topup_charge), AmountFormatter.format(topupData.getAppliedAmount(), topupData.getCurrency()));
        addDetailRow(getString(ResourceIds.topup_reference), topupData.getReferenceNumber());
    }

    /**
     * Inflates one receipt row, sets its title and value, inserts it at nextRowIndex and then
     * advances the index. A value that CardValidator.isEmpty reports as empty is written as "".
     */
    private void addDetailRow(String title, String value) {
        View row = getLayoutInflater().inflate(LayoutIds.receipt_row, null);
        TextView titleView = (TextView) row.findViewById(ViewIds.row_title);
        TextView valueView = (TextView) row.findViewById(ViewIds.row_value);

        titleView.setText(title);
        valueView.setText(CardValidator.isEmpty(value) ? "" : value);
        detailContainer.addView(row, nextRowIndex++);
    }

    private LinearLayout detailContainer;
    private TopupRequest topupData;
    private int nextRowIndex;

}
