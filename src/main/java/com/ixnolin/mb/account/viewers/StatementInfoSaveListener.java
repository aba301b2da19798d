/*
 * Saves the note typed on StatementInfo by copying the description field's text into the
 * statement's client note and persisting the statement.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.telvavex.android.widget.ToastMessage;
import com.telvavex.android.widget.TextEdit;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;

/**
 * Saves the note entered on the statement.
 */
final class StatementInfoSaveListener implements View.OnClickListener
{
    final StatementInfo statementInfo;

    StatementInfoSaveListener(StatementInfo info)
    {
        statementInfo = info;
    }

    @Override
    public final void onClick(View view)
    {
        // The field is read on each click, so the text saved is whatever is typed at that moment.
        TextEdit textEdit = (TextEdit)statementInfo.findViewById(ViewIds.statement_description);
        statementInfo.statement.setClientNote(textEdit.getValue());
        statementInfo.statement.persist(false, false);

        // The saved message is shown on every click once save returns.
        ToastMessage.show(view.getContext(), statementInfo.getResources().getString(ResourceIds.statementSaved));
    }
}
