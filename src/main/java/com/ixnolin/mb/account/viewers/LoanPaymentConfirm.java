/*
 * Shows a loan payment for confirmation. The JSON in the "KeyNameData" extra is parsed into
 * LoanPaymentData, and its source, amount and note fill read-only labels. The payment details
 * decide which amount, fee and note edits appear. The confirm button hands the data and the three
 * edits to a submit listener, and cancel gets its own listener.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.billing.LoanPaymentData;

import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.LableValue;
import com.telvavex.ui.validation.EmptyValueValidator;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.LayoutUtils;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.WidgetIds;
import com.ixnolin.mb.ui.FormActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanPaymentConfirm extends FormActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LoanPaymentData data;
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.LEUM_MB_LP_LoanPaymentConfirm);
        initHeader();
        // A payload that fails to parse closes the screen, and the return skips all widget setup
        // below, which needs data.
        try {
            Bundle bundle = getIntent().getExtras();
            JSONObject json = new JSONObject(bundle.getString("KeyNameData"));
            data = new LoanPaymentData(json, null);
        } catch (JSONException e) {
            finish();
            return;
        }
        LayoutUtils.setup((LinearLayout) findViewById(WidgetIds.EUM_LP_LoanPaymentConfirm_Container));
        EmptyValueValidator amountValidator = (EmptyValueValidator) findViewById(WidgetIds.EUM_LP_LoanPaymentConfirm_AmountValidator);
        EmptyValueValidator feeValidator = (EmptyValueValidator) findViewById(WidgetIds.EUM_LP_LoanPaymentConfirm_FeeValidator);
        EmptyValueValidator noteValidator = (EmptyValueValidator) findViewById(WidgetIds.EUM_LP_LoanPaymentConfirm_NoteValidator);
        LableValue source = (LableValue) findViewById(WidgetIds.EUM_LP_LoanPaymentConfirm_Source);
        LableValue amount = (LableValue) findViewById(WidgetIds.EUM_LP_LoanPaymentConfirm_Amount);
        LableValue note = (LableValue) findViewById(WidgetIds.EUM_LP_LoanPaymentConfirm_Note);
        source.setValue(data.getSource().getName());
        amount.setValue(AmountFormatter.format(data.getAmount()));
        // Null and the empty string both show the localized no-note text instead of a blank label.
        note.setValue((data.getNote() == null || data.getNote().equals("")) ? getResources().getString(ResourceIds.No_Note_Text) : data.getNote());
        TextEdit amountText = (TextEdit) findViewById(WidgetIds.EUM_LP_LoanPaymentConfirm_AmountText);
        TextEdit feeText = (TextEdit) findViewById(WidgetIds.EUM_LP_LoanPaymentConfirm_FeeText);
        TextEdit noteText = (TextEdit) findViewById(WidgetIds.EUM_LP_LoanPaymentConfirm_NoteText);
        // Visibility is only ever switched on here, so a field that is not required keeps whatever
        // visibility the layout gives it.
        if (data.getDetails().isAmountRequired()) amountText.setVisibility(View.VISIBLE);
        if (data.getDetails().isFeeRequired()) feeText.setVisibility(View.VISIBLE);
        if (data.getDetails().isNoteRequired()) noteText.setVisibility(View.VISIBLE);
        // Each validator follows its field's required flag, so fields the details do not ask for
        // are never validated.
        amountValidator.setEnabled(data.getDetails().isAmountRequired());
        feeValidator.setEnabled(data.getDetails().isFeeRequired());
        noteValidator.setEnabled(data.getDetails().isNoteRequired());
        // The listener gets the edits themselves rather than their text, so it reads the values
        // when the button is pressed.
        findViewById(WidgetIds.confirmButton).setOnClickListener(new LoanPaymentConfirmSubmitListener(this, data, amountText, feeText, noteText));
        findViewById(WidgetIds.cancelButton).setOnClickListener(new LoanPaymentConfirmCancelListener(this));
    }
}
