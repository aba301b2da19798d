package com.ixnolin.mb.account.dialogs;

import android.os.Bundle;

import com.telvavex.android.widget.Button;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.validation.RegExValidator;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.R;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.FormActivity;

/**
 * Form for adding a card by its code (number), a description and whether it is the user's own.
 * FilterApplyListener validates it, asks for the card and closes it.
 */
public final class IncomingEventsFilterEx extends FormActivity
{
    TextEdit codeEdit;
    TextEdit descriptionEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.incomingEventsFilter);
        initHeader();
        codeEdit = (TextEdit) findViewById(ViewIds.codeEdit);
        descriptionEdit = (TextEdit) findViewById(ViewIds.descriptionEdit);
        ((RegExValidator) findViewById(R.id.codePatternValidator)).setPattern(R.string.card_number_pattern);
        Button applyButton = (Button) findViewById(ViewIds.applyButton);
        // The fields are stored before the listener is attached, because the listener reads
        // codeEdit.
        applyButton.setOnClickListener(new FilterApplyListener(this));
    }
}
