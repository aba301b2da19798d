/*
 * Collects the security data for a payment card: a masked pin field, a masked cvv2 field with an
 * expiry date button, and an account field that suggests non-client cards. The layout is adjusted
 * for the current language before the widgets are looked up. A resource flag decides whether cvv2
 * and expiry are asked for at all. The account field, the date button, confirm and cancel each get
 * a listener that receives this screen.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;

import app.billing.Card;
import app.billing.DepositOption;
import app.cardlist.CardListFactory;

import com.telvavex.Language;
import com.telvavex.android.widget.AutoCompleteTextView;
import com.telvavex.android.widget.Button;
import com.telvavex.android.widget.TextEdit;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.BoolIds;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.WidgetIds;
import com.ixnolin.mb.adapter.suggestion.SuggestionAdapter;
import com.ixnolin.mb.ui.FormActivity;

public class PaymentCardSecurityChecker extends FormActivity {
    TextEdit pinField;
    TextEdit cvv2Field;
    Button expiryDateButton;
    AutoCompleteTextView accountField;
    /**
     * Must hold a Card before getCardSecurityValues runs, because that method reads all four
     * values from it.
     */
    Card card;

    /**
     * InputType.TYPE_CLASS_PHONE gives a numeric keypad. The password transformation hides the
     * typed digits.
     */
    private static void maskInput(TextEdit input) {
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * The order is fixed: index 0 is the card number, 1 the pin, 2 the cvv2, and 3 the expiry
     * date as YYMM.
     */
    String[] getCardSecurityValues() {
        return new String[]{card.getNumber(), card.getPin(), card.getCvv(), card.getExpiresAt()};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.LEUM_Card_Security_Checker);
        initHeader();
        // For every language except Persian, the first two children of the layout swap places.
        // Both are removed before being added back because a View can have only one parent at a
        // time.
        if (!AppSettings.getLanguage().equals(Language.Persian)) {
            LinearLayout layout = (LinearLayout) findViewById(WidgetIds.EUM_AP_Card_Checker);
            View c0 = layout.getChildAt(0);
            View c1 = layout.getChildAt(1);
            layout.removeAllViews();
            layout.addView(c1);
            layout.addView(c0);
        }
        // English alone also hides the month text.
        if (AppSettings.getLanguage().equals(Language.English)) {
            findViewById(WidgetIds.EUM_Month_Text).setVisibility(View.GONE);
        }
        // The widgets are found by these ids: the pin field is EUM_Number, cvv2 is
        // EUM_Captcha_Code, the expiry button is EUM_Tab_Ok and the account field is
        // EUM_Tab_Account.
        pinField = (TextEdit) findViewById(WidgetIds.EUM_Number);
        cvv2Field = (TextEdit) findViewById(WidgetIds.EUM_Captcha_Code);
        expiryDateButton = (Button) findViewById(WidgetIds.EUM_Tab_Ok);
        accountField = (AutoCompleteTextView) findViewById(WidgetIds.EUM_Tab_Account);
        // When showCvv2 is false, the cvv2 field and the expiry date button are hidden. The same flag
        // goes to the confirm listener so it knows whether cvv2 was asked for.
        boolean cvv2Visibility = getResources().getBoolean(BoolIds.showCvv2);
        if (!cvv2Visibility) {
            cvv2Field.setVisibility(View.GONE);
            expiryDateButton.setVisibility(View.GONE);
        }
        // Both fields get the phone keypad and hidden digits, even when the cvv2 field has been
        // hidden above.
        maskInput(pinField);
        maskInput(cvv2Field);
        accountField.setOnClickListener(new CardCheckerAccountClickListener(this));
        accountField.setAdapter(new SuggestionAdapter(this, CardListFactory.listNonClientCards()));
        String initialAccount = "";
        // With exactly one non-client entry, its deposit number is filled in for the user. With
        // none or several, the field starts empty and the user picks from the suggestions.
        if (CardListFactory.listNonClientCards().size() == 1) {
            initialAccount = ((DepositOption) CardListFactory.listNonClientCards().get(0)).getDeposit().getNumber();
        }
        accountField.setText(initialAccount);
        expiryDateButton.setOnClickListener(new CardCheckerDateButtonListener(this));
        Button nextButton = (Button) findViewById(WidgetIds.EUM_Confirm_Button);
        nextButton.setOnClickListener(new CardCheckerConfirmListener(this, cvv2Visibility));
        Button cancel = (Button) findViewById(WidgetIds.EUM_Cancel_Button);
        cancel.setOnClickListener(new CardCheckerCancelListener(this));
    }

}
