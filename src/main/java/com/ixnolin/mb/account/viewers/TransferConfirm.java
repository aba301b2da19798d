/*
 * Shows a transfer awaiting confirmation and collects up to four dtms inputs. The transfer arrives
 * as JSON under "KeyNameTransaction", and the code of the screen that launched it arrives under
 * "KeyNameCallerId", which getCallback uses. onCreate sets the title and field labels by transfer
 * type and fills the account numbers, owner name and amount. It then shows and enables each dtms
 * field and validator only when the transfer's options call for it. Submit and close listeners
 * receive this activity, and the submit listener also receives the four text fields.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.billing.TransferResult;

import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.LableValue;
import com.telvavex.ui.validation.EmptyValueValidator;
import com.ixnolin.resources.RefreshState;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.DimenIds;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.LayoutUtils;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.FormActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransferConfirm extends FormActivity {

    /**
     * Parsed from the extra in onCreate. If parsing fails the activity finishes and this field is
     * left unset.
     */
    TransferResult transaction;
    /**
     * Stays empty until onCreate reads the extra; until then getCallback returns null.
     */
    String callerId = "";

    // Resolves the screen that started this confirmation from its caller id
    RefreshState getCallback() {
        // Each known code maps to one screen's static refresh state: "NFT", "ACH", "RTG" and "SOT"
        // go to the matching TransferDpos screens, and "CNT" goes to TransferOnCard. Any other
        // code yields null, so callers must handle null.
        return callerId.equals("NFT") ? TransferDposNFT.getRefreshState()
                : callerId.equals("ACH") ? TransferDposACH.getRefreshState()
                : callerId.equals("RTG") ? TransferDposRTG.getRefreshState()
                : callerId.equals("SOT") ? TransferDposSOT.getRefreshState()
                : callerId.equals("CNT") ? TransferOnCard.getRefreshState() : null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleId = DimenIds.transfer_confirm;
        setContentView(LayoutIds.transfer_confirm);
        initHeader();

        try {
            String transactionString = getIntent().getExtras().get("KeyNameTransaction").toString();
            // Read before the transfer is parsed, so callerId holds the caller's code even when
            // parsing then fails.
            callerId = getIntent().getExtras().get("KeyNameCallerId").toString();
            transaction = new TransferResult(new JSONObject(transactionString), null);

            // The three card transfer types (CCT, CDT, CIT) share one confirmation title. Types
            // without a case keep the title already on the bar.
            switch (transaction.getType()) {
                case TransferSOT:
                    getTitleBar().setTitle(getResources().getString(ResourceIds.confirm_sot));
                    break;
                case TransferNFT:
                    getTitleBar().setTitle(getResources().getString(ResourceIds.confirm_nft));
                    break;
                case TransferACH:
                    getTitleBar().setTitle(getResources().getString(ResourceIds.confirm_ach));
                    break;
                case TransferRTG:
                    getTitleBar().setTitle(getResources().getString(ResourceIds.confirm_rtg));
                    break;
                case TransferCCT:
                    getTitleBar().setTitle(getResources().getString(ResourceIds.confirm_card));
                    break;
                case TransferCDT:
                    getTitleBar().setTitle(getResources().getString(ResourceIds.confirm_card));
                    break;
                case TransferCIT:
                    getTitleBar().setTitle(getResources().getString(ResourceIds.confirm_card));
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // A parse failure closes the screen and returns before any field work.
            finish();
            return;
        }

        LinearLayout transferView = (LinearLayout) findViewById(ViewIds.transfer_view);
        LayoutUtils.setup(transferView);

        LableValue sourceField = (LableValue) findViewById(ViewIds.source_account);
        LableValue destinationField = (LableValue) findViewById(ViewIds.destination_account);

        // SOT and NFT get account labels on both sides. ACH and RTG hide the destination owner row
        // and label the destination as a sheba number. Card types keep the layout's labels.
        switch (transaction.getType()) {
            case TransferSOT:
            case TransferNFT: {
                sourceField.setLabel(getResources().getString(ResourceIds.source_account));
                destinationField.setLabel(getResources().getString(ResourceIds.destination_account));
            }
            break;
            case TransferACH:
            case TransferRTG: {
                findViewById(ViewIds.destination_owner).setVisibility(View.GONE);
                destinationField.setLabel(getResources().getString(ResourceIds.destination_sheba));

                sourceField.setLabel(getResources().getString(ResourceIds.source_account));
            }
            break;
            default:
                break;
        }

        sourceField.setValue(transaction.getSource().getNumber());

        destinationField.setValue(transaction.getDestination().getNumber());

        ((LableValue) findViewById(ViewIds.destination_owner)).setValue(transaction.getDestination().getName().toString());

        // Formatted in the source account's currency, not the destination's.
        String strAmount = AmountFormatter.format(transaction.getAmount(), transaction.getSource().getCurrency());

        ((LableValue) findViewById(ViewIds.amount)).setValue(strAmount);

        TextEdit txtDtms1 = (TextEdit) findViewById(ViewIds.dtms1);
        TextEdit txtDtms2 = (TextEdit) findViewById(ViewIds.dtms2);
        TextEdit txtDtms3 = (TextEdit) findViewById(ViewIds.dtms3);
        TextEdit txtDtms4 = (TextEdit) findViewById(ViewIds.dtms4);

        EmptyValueValidator edtDtms1 = (EmptyValueValidator) findViewById(ViewIds.dtms1_validator);
        EmptyValueValidator edtDtms2 = (EmptyValueValidator) findViewById(ViewIds.dtms2_validator);
        EmptyValueValidator edtDtms3 = (EmptyValueValidator) findViewById(ViewIds.dtms3_validator);
        EmptyValueValidator edtDtms4 = (EmptyValueValidator) findViewById(ViewIds.dtms4_validator);

        // Each dtms field is visible exactly when its option flag is set. Its validator is enabled
        // by the same flag, which keeps field and validator in step.
        txtDtms1.setVisibility(transaction.getDtmsOptions().hasDtms1() ? View.VISIBLE : View.GONE);
        txtDtms2.setVisibility(transaction.getDtmsOptions().hasDtms2() ? View.VISIBLE : View.GONE);
        txtDtms3.setVisibility(transaction.getDtmsOptions().hasDtms3() ? View.VISIBLE : View.GONE);
        txtDtms4.setVisibility(transaction.getDtmsOptions().hasDtms4() ? View.VISIBLE : View.GONE);

        edtDtms1.setEnabled(transaction.getDtmsOptions().hasDtms1());
        edtDtms2.setEnabled(transaction.getDtmsOptions().hasDtms2());
        edtDtms3.setEnabled(transaction.getDtmsOptions().hasDtms3());
        edtDtms4.setEnabled(transaction.getDtmsOptions().hasDtms4());

        // All four fields are passed in order 1 to 4, whether they are shown or not.
        findViewById(ViewIds.submit_button).setOnClickListener(new TransferConfirmSubmitListener(this, txtDtms1, txtDtms2, txtDtms3, txtDtms4));
        findViewById(ViewIds.close_button).setOnClickListener(new TransferConfirmCloseListener(this));
    }
}
