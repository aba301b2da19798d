/*
 * Turns the validated IncomingEventsFilterEx form into a Card and hands it to
 * CardRepository.updateCard. The owner type comes from the owned checkbox, and the card type comes
 * from the first five characters of the number.
 */
package com.ixnolin.mb.account.dialogs;

import android.app.Activity;
import android.view.View;

import app.billing.Card;
import app.billing.CardRepository;
import app.billing.CardType;
import app.billing.OwnerType;

import com.telvavex.android.widget.CheckBox;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;

/**
 * Apply button of IncomingEventsFilterEx. On valid input it asks the server for the card the fields
 * describe, which the cards page then lists, and closes the activity with RESULT_OK.
 */
final class FilterApplyListener implements View.OnClickListener {
    final IncomingEventsFilterEx filterEx;

    FilterApplyListener(IncomingEventsFilterEx activity) { filterEx = activity; }

    @Override
    public final void onClick(View view)
    {
        // While validation fails nothing happens, and the activity stays open.
        if (filterEx.validate()) {
            String code = filterEx.codeEdit.getValue();
            String description = filterEx.descriptionEdit.getValue();
            boolean isOwned = ((CheckBox) filterEx.findViewById(
                    ViewIds.ownedCheckBox)).isChecked();
            OwnerType owner;
            if (isOwned)
                owner = OwnerType.AddedByUserHisOwned;
            else
                owner = OwnerType.AddedByUserNotOwned;
            String domesticCardPrefix = filterEx.getResources().getString(
                    ResourceIds.domesticCardPrefix);
            // substring(0, 5) needs at least five characters, so this relies on validate() having
            // checked the code first. A code whose first five characters equal the
            // domesticCardPrefix string gives Domestic; any other code gives Shetabic.
            String cardCode = code.substring(0, 5);
            CardType type;
            if (cardCode.equals(domesticCardPrefix))
                type = CardType.Domestic;
            else
                type = CardType.Shetabic;
            CardRepository.getInstance().updateCard(Card.create(code, description, owner, type));
            filterEx.setResult(Activity.RESULT_OK);
            filterEx.finish();
        }
    }
}
