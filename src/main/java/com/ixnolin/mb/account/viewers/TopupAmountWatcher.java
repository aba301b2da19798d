/*
 * Watches the phone number field of TopupView and, on each change, normalizes the text and checks
 * its operator prefix. When no operator is set and the prefix matches, it shows that operator's
 * logo and amounts and sets hasOperator. When the prefix stops matching, it clears the amounts and
 * resets the operator. The status message ends as stateValid, stateInvalid or stateEmpty,
 * depending on these checks.
 */
package com.ixnolin.mb.account.viewers;

import android.text.Editable;
import android.text.TextWatcher;

final class TopupAmountWatcher implements TextWatcher
{
    final TopupView topupView;

    TopupAmountWatcher(TopupView view)
    {
        topupView = view;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int before, int count)
    {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count)
    {
        // Every check below uses the normalized number, not the raw text.
        String number = topupView.normalizePhoneNumber(text.toString());

        // hasOperator keeps the logo and amounts from being rebuilt on every keystroke once a
        // prefix has matched.
        if (!topupView.hasOperator)
        {
            if (topupView.matchesOperatorPrefix(number))
            {
                topupView.showOperatorLogo(topupView.findOperatorIndex(number));
                topupView.addOperatorAmounts(topupView.findOperatorIndex(number));
                topupView.hasOperator = true;
                // stateValid follows a prefix match and stateInvalid a miss. stateEmpty is used for numbers
                // shorter than two characters.
                topupView.showStatusMessage(topupView.stateValid);
            }
            else
            {
                topupView.showStatusMessage(topupView.stateInvalid);
            }
        }

        // This also runs right after a match above, but then matchesOperatorPrefix is true, so the
        // branch only fires for an operator that was set on an earlier change.
        if (!topupView.matchesOperatorPrefix(number) && topupView.hasOperator)
        {
            topupView.showStatusMessage(topupView.stateInvalid);
            topupView.amountContainer.removeAllViews();
            topupView.hasOperator = false;
            topupView.resetOperator();
        }

        if ((number.length() == 2) && topupView.hasOperator)
        {
            topupView.addOperatorAmounts(topupView.findOperatorIndex(number));
            topupView.showStatusMessage(topupView.stateEmpty);

            if (topupView.hasOperator)
            {
                topupView.amountContainer.removeAllViews();
                topupView.hasOperator = false;
                topupView.resetOperator();
            }
        }

        // Runs last, so it overrides any status set above. Typing "0" first sets stateInvalid, then stateEmpty.
        if (number.length() < 2)
        {
            topupView.showStatusMessage(topupView.stateEmpty);
        }
    }
}
