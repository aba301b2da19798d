/*
 * Stores the statement lines returned for one card and notifies that card's observers. Each
 * returned statement is looked up by card and commit time; unknown ones are created and added to
 * StatementRepository. The filtered flag chooses the event scope name. It also decides whether the
 * change event lists the statements, both new and already stored; unfiltered replies send an empty
 * change. The card's loading state is reset after either outcome.
 */
package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;

import com.ixnolin.dto.CardStatementDto;
import com.ixnolin.client.api.model.dto.StatementListDto;

final class StatementListener implements Callback {

    final Card card;
    private boolean filtered = false;


    public StatementListener(final Card card, final boolean filtered) {
        this.card = card;
        this.filtered = filtered;
    }

    @Override
    public final void onFailure(RequestError error) {
        card.setChanged();
        // The scope lets observers tell filtered statement replies from plain ones.
        final String scope = filtered ? "StatementFiltered" : "Statement";
        card.notifyObservers(new NotificationEvent(error.getException(), scope));
        Card.resetLoading(card);
    }

    @Override
    public final void onSuccess(RequestResult result) {
        final String scope = filtered ? "StatementFiltered" : "Statement";
        final ChangeEvent change = new ChangeEvent(ChangeType.ChangeOnUpdate,
                scope);

        try {
            final StatementListDto payload = (StatementListDto) result.getResponse()
                    .getPayload();

            final CardStatementDto[] statements = payload.getStatements();
            if (statements.length != 0) {
                AccountStatement s;
                for (CardStatementDto st : statements) {
                    // Commit time is the match key, so two statements of one card with the same
                    // commit time are treated as one.
                    s = StatementRepository.getInstance().findCardStatement(card, st.getCommittedAt());

                    if (s == null) {
                        s = new AccountStatement(card, st);
                        StatementRepository.getInstance().add(s, false);
                        if (filtered) change.getItems().add(s);
                    } else if (filtered)
                        change.getItems().add(s);
                }
            }

            card.setChanged();
            card.notifyObservers(change);
        } catch (Exception e) {
            card.setChanged();
            card.notifyObservers(new NotificationEvent(e, scope));
        }

        Card.resetLoading(card);
    }


}
