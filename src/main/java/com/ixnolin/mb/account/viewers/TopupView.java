/*
 * Runs the mobile topup form. It pre-fills the phone number, works out the operator from the
 * number's prefix, and lists that operator's charge amounts as checkboxes in a container that
 * expands open. Listeners built from this activity share its package-visible state: the phone
 * input, amount container, checkboxCount, hasOperator, amount and progressDialog. Buying goes
 * through onActivityResult. Request code 1 returns card data and starts a TopupRequest, and
 * request code 2 confirms that same request, so code 1 has to arrive first.
 */
package com.ixnolin.mb.account.viewers;

import app.registry.CardValidator;
import app.registry.Registry;
import app.billing.CurrencyRepository;
import app.billing.TopupCharger;
import app.billing.TopupOperator;
import app.billing.TopupOperatorRepository;
import app.billing.TopupRequest;
import app.billing.topup.TopupCallback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvavex.Language;
import com.telvavex.android.widget.AutoCompleteTextView;
import com.telvavex.android.widget.CheckBox;
import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.DimenIds;
import com.ixnolin.resources.DrawableIds;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.FormActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TopupView extends FormActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.topup);
        initHeader();

        titleId = DimenIds.topup;

        // Topup alert
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        // Read once here. The prefix checks, index lookup and amount lists below all work on this
        // same list.
        operators = TopupOperatorRepository.getInstance().getItems();

        operatorLogo = (ImageView) findViewById(ViewIds.operator_logo);
        titleView = (TextView) findViewById(ViewIds.topup_status);
        amountContainer = (LinearLayout) findViewById(ViewIds.amount_container);

        phoneNumberInput = (AutoCompleteTextView) findViewById(ViewIds.phone_number);

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Starts with the device's own line number, which the telephony service may report as null
        // or empty.
        phoneNumberInput.setText(telephonyManager.getLine1Number());

        // The stored last number replaces the device number only when the input is still empty.
        if (Registry.getInstance().getValue("topuplastphonenumber") != null
                && (phoneNumberInput.getValue() == null || phoneNumberInput.getValue().length() == 0)) {
            phoneNumberInput.setText(Registry.getInstance().getValue("topuplastphonenumber"));
        }

        // The watcher is attached after the initial text is set, so pre-filling does not trigger
        // it.
        phoneNumberInput.addTextChangedListener(phoneTextWatcher);

        findViewById(ViewIds.submit_button).setOnClickListener(buttonClickListener);

        // Operator detection runs only for numbers longer than four characters. The number is cut
        // to a prefix by its leading form and then normalized. "00989121234" keeps "0098912",
        // which becomes "0912". "+98912…" keeps "+98912", which also becomes "0912". "0912…" keeps
        // "0912". Any other number starting with "0" keeps three characters. Anything else is
        // passed whole.
        if (phoneNumberInput.getValue().length() > 4) {
            String phoneCode = phoneNumberInput.getValue();
            if (phoneCode != null && phoneCode.length() > 0) {
                if (phoneCode.startsWith("0098")) {
                    phoneCode = phoneCode.substring(0, 7);
                } else if (phoneCode.startsWith("+98")) {
                    phoneCode = phoneCode.substring(0, 6);
                } else if (phoneCode.startsWith("09")) {
                    phoneCode = phoneCode.substring(0, 4);
                } else if (phoneCode.startsWith("0")) {
                    phoneCode = phoneCode.substring(0, 3);
                }
            }

            phoneCode = normalizePhoneNumber(phoneCode);

            // The same prefix scan runs again for the index. Both scans pick the first operator,
            // in list order, that has any matching prefix. Of the code shown, hasOperator is set
            // only here.
            if (matchesOperatorPrefix(phoneCode)) {
                showStatusMessage(stateValid);
                showOperatorLogo(findOperatorIndex(phoneCode));
                addOperatorAmounts(findOperatorIndex(phoneCode));

                hasOperator = true;
            } else {
                showStatusMessage(stateInvalid);
            }
        } else {
            showStatusMessage(stateEmpty);
        }

        // English hides the operator hint and left-aligns the status text. Other languages keep
        // the layout's settings.
        if (AppSettings.getLanguage().equals(Language.English)) {
            findViewById(ViewIds.operator_hint).setVisibility(View.GONE);
            titleView.setGravity(Gravity.LEFT);
        }

    }

    /**
     * Maps the three state bytes to status texts. Any other value leaves the current text
     * unchanged.
     */
    void showStatusMessage(byte status) {
        switch (status) {
            case stateEmpty:
                titleView.setText(ResourceIds.topup_enter_phone);
                break;
            case stateInvalid:
                titleView.setText(ResourceIds.topup_invalid_phone);
                break;
            case stateValid:
                titleView.setText(ResourceIds.topup_charge);
                break;
            default:
                break;
        }
    }

    /**
     * Adds one checkbox row for each charger whose amount string is not empty, placing each after
     * the checkboxCount rows already present, then animates the container open. The index must
     * belong to a matched operator, which is why onCreate checks matchesOperatorPrefix first. The
     * checkbox tag keeps the raw amount string, while the label shows it formatted in the currency
     * found for code "IRR".
     */
    void addOperatorAmounts(int index) {
        List<TopupCharger> amounts = operators.get(index).getChargers();

        for (TopupCharger topupCharger : amounts) {
            String amount = topupCharger.getAmount().toString();
            if (!CardValidator.isEmpty(amount)) {
                View view = getLayoutInflater().inflate(LayoutIds.topup_amount_item, null);

                CheckBox checkBox = (CheckBox) view.findViewById(ViewIds.amount_check);
                checkBox.setOnCheckedChangeListener(checkedChangeListener);

                checkBox.setText(AmountFormatter.format(new BigDecimal(amount), CurrencyRepository.getInstance()
                        .findByCode("IRR")));

                checkBox.setTag(amount);

                // checkboxCount is a field, zeroed by resetOperator when the boxes are removed.
                amountContainer.addView(view, checkboxCount++);
            }
        }

        // Measured with UNSPECIFIED specs to get the full height the rows need, before the height
        // is forced to zero.
        amountContainer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = amountContainer.getMeasuredHeight();

        // Expand the amount list from zero height to its measured height
        amountContainer.getLayoutParams().height = 0;
        amountContainer.setVisibility(View.VISIBLE);
        TopupExpandAnimation animation = new TopupExpandAnimation(this, amountContainer, targetHeight);
        // The duration is the height in dp, used as milliseconds. For example, a 480 px list at
        // density 2.0 opens over 240 ms.
        animation.setDuration((int) (targetHeight / amountContainer.getContext().getResources().getDisplayMetrics().density));
        amountContainer.startAnimation(animation);
    }

    /**
     * Returns true as soon as any prefix of any operator starts the number. An empty prefix would
     * match every number.
     */
    boolean matchesOperatorPrefix(String number) {
        for (TopupOperator topupOperator : operators) {
            List<String> prefixes = topupOperator.getPrefixes();
            for (String prefix : prefixes) {
                if (number.startsWith(prefix))
                    return true;
            }
        }

        return false;
    }

    /**
     * Returns the list position of the first operator with a matching prefix, or -1 when none
     * matches.
     */
    int findOperatorIndex(String number) {
        for (TopupOperator topupOperator : operators) {
            List<String> prefixes = topupOperator.getPrefixes();
            for (String prefix : prefixes) {
                if (number.startsWith(prefix))
                    return operators.indexOf(topupOperator);
            }
        }

        return -1;
    }

    /**
     * Chooses a logo by the operator's foreign title for four known titles. An index of -1 or any
     * other title falls through to the default logo.
     */
    void showOperatorLogo(int operatorIndex) {
        if (operatorIndex != -1) {
            TopupOperator operator = operators.get(operatorIndex);
            if (operator.getForeignTitle().equals("HamrahAval")) {
                operatorLogo.setImageResource(DrawableIds.operator_hamrah_aval);
                return;
            } else if (operator.getForeignTitle().equals("Irancell")) {
                operatorLogo.setImageResource(DrawableIds.operator_irancell);
                return;
            } else if (operator.getForeignTitle().equals("Rightel")) {
                operatorLogo.setImageResource(DrawableIds.operator_rightel);
                return;
            } else if (operator.getForeignTitle().equals("Taliya")) {
                operatorLogo.setImageResource(DrawableIds.operator_taliya);
                return;
            }
        }

        operatorLogo.setImageResource(DrawableIds.operator_default);
    }

    /**
     * Forgets the detected operator after its amounts were removed: default logo, box count 0.
     */
    void resetOperator() {
        checkboxCount = 0;
        showOperatorLogo(-1);
    }

    /**
     * Removes a leading "0098" or "+98" from the phone number and turns a leading "9" into "09".
     */
    final String normalizePhoneNumber(String phoneNumber) {
        // Only the returned value matters. The steps apply in this order: "0098912" becomes "912"
        // and then "0912", and "+98912" takes the same path. A number already starting "09" is
        // returned unchanged.
        if (phoneNumber.startsWith("0098")) {
            phoneNumber = phoneNumber.replaceFirst("0098", "");
            normalizePhoneNumber(phoneNumber);
        }
        if (phoneNumber.startsWith("+98")) {
            phoneNumber = phoneNumber.replaceFirst("\\+98", "");
            normalizePhoneNumber(phoneNumber);
        }
        if (phoneNumber.startsWith("9")) {
            phoneNumber = phoneNumber.replaceFirst("9", "09");
            normalizePhoneNumber(phoneNumber);
        }
        return phoneNumber;
    }

    /**
     * The three states that showStatusMessage accepts.
     */
    final byte stateEmpty = 0;
    final byte stateInvalid = 1;
    final byte stateValid = 2;

    private final int maxPhoneLength = 1;
    private final int minPhoneLength = 2;

    LinearLayout amountContainer;
    AutoCompleteTextView phoneNumberInput;

    private ImageView operatorLogo;
    private TextView titleView;

    /**
     * Number of amount rows that addOperatorAmounts has placed in amountContainer. It is also the
     * position where the next row is inserted.
     */
    int checkboxCount;

    /**
     * Set true in onCreate when the pre-filled number matches an operator.
     */
    boolean hasOperator;
    ProgressDialog progressDialog;
    /**
     * Amount that onActivityResult passes to the new TopupRequest on request code 1.
     */
    BigDecimal amount;
    /**
     * Created on request code 1 and confirmed on request code 2. It is null until code 1 succeeds.
     */
    private TopupRequest topupRequest;

    private TextWatcher phoneTextWatcher = new TopupAmountWatcher(this);
    private View.OnClickListener buttonClickListener = new TopupSubmitListener(this);
    private ArrayList<TopupOperator> operators;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new TopupAmountCheckListener(this);
    private TopupCallback responseListener = new TopupCallbackImpl(this);

    /**
     * Results other than RESULT_OK are ignored for both codes. A code-1 result without the
     * "KeyNameData" key starts nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle.containsKey("KeyNameData")) {
                        String[] cardInfo = bundle.getStringArray("KeyNameData");
                        // Uses the phone input's text exactly as it stands, not the normalized
                        // prefix, together with the amount field as currently set.
                        topupRequest = new TopupRequest(phoneNumberInput.getValue(), amount, cardInfo, responseListener);
                        topupRequest.execute();
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // Confirms the request built on code 1, which must still be held in
                    // topupRequest.
                    topupRequest.confirm();
                }
                break;
            default:
                break;
        }
    }
}
