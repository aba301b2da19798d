/*
 * Shows a topup request so the user can confirm it. The request arrives as JSON text under the
 * "KeyNameData" extra and is parsed into a TopupRequest. Its operator title, amount and phone
 * number fill three label-value fields, and the ok and cancel buttons get listeners that receive
 * this activity.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.billing.TopupRequest;

import com.telvavex.Language;
import com.telvavex.ui.gadget.LableValue;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.LayoutUtils;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.FormActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TopupConfirmView extends FormActivity {
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.topup_confirm);
        initHeader();

        TopupRequest transaction;

        // A JSON parse failure finishes the activity and returns, so the fields are only ever
        // filled from a parsed request. That request lives in a local variable and is not stored
        // on the activity.
        try {
            String data = getIntent().getExtras().getString("KeyNameData");
            transaction = new TopupRequest(new JSONObject(data));
        } catch (JSONException e) {
            finish();
            return;
        }

        LinearLayout transferView = (LinearLayout) findViewById(ViewIds.transfer_view);
        LayoutUtils.setup(transferView);

        LableValue lvOperator = (LableValue) findViewById(ViewIds.operator);
        LableValue lvAmount = (LableValue) findViewById(ViewIds.topup_amount);
        LableValue lvPhoneNumber = (LableValue) findViewById(ViewIds.phone_number);

        // A Persian UI shows the native operator title. Any other language shows the foreign
        // title.
        if (AppSettings.getLanguage() == Language.Persian)
            lvOperator.setValue(transaction.getTitle());
        else
            lvOperator.setValue(transaction.getForeignTitle());
        lvAmount.setValue(AmountFormatter.format(transaction.getAmount()));
        lvPhoneNumber.setValue(transaction.getPhoneNumber());

        findViewById(ViewIds.ok_button).setOnClickListener(new TopupConfirmOkListener(this));
        findViewById(ViewIds.cancel_button).setOnClickListener(new TopupConfirmCancelListener(this));

    }
}
