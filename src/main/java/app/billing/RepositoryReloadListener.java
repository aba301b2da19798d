/*
 * Reconciles the local cards with the full card list returned for CardRepository.reloadCards. It
 * first records every card's removed flag, then marks all server-owned cards removed and saves
 * every card. It then walks the response. A known number revives a server-owned card only if that
 * card was not removed before the reload, and an unknown number is added as a new card. Observers
 * get a change event listing the added cards, or a notification event on failure, and loading is
 * always cleared.
 */
package app.billing;

import android.util.SparseBooleanArray;

import app.db.ChangeEvent;
import app.db.ChangeReason;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;

import com.ixnolin.client.api.model.dto.CardDto;
import com.ixnolin.client.api.model.dto.CardListDto;

import java.util.ArrayList;

final class RepositoryReloadListener implements Callback {

    final CardRepository repository;

    RepositoryReloadListener(CardRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onFailure(RequestError error) {
        repository.setChanged();
        repository.notifyObservers(new NotificationEvent(error.getException()));
        repository.loading = false;
    }

    @Override
    public final void onSuccess(RequestResult result) {
        try {
            final ChangeEvent change = new ChangeEvent(ChangeType.ChangeOnInsert,
                    ChangeReason.CompleteReload);
            final CurrencyRepository currencyRepository = CurrencyRepository.getInstance();
            // Snapshot of the removed flags, keyed by card id, taken before the loop below
            // overwrites them.
            final SparseBooleanArray activityStates = new SparseBooleanArray();

            Card card2;
            for (Card card : (ArrayList<Card>) repository.items) {
                activityStates.put(card.getId(), card.isRemoved());
            }

            // Server-owned cards that are absent from the response stay removed. Client-owned
            // cards keep their flag but are still persisted.
            for (Card c : (ArrayList<Card>) repository.items) {
                if (c.getOwnership().equals(
                        OwnerType.Server))
                    c.setRemoved(true);
                c.persist(false, false);
            }

            final CardListDto payload = (CardListDto) result.getResponse().getPayload();

            final CardDto[] cards = payload.getCards();
            for (final CardDto card : cards) {
                boolean update = true;
                for (Card c : (ArrayList<Card>) repository.items) {
                    if (c.getNumber().equals(card.getNumber())) {
                        if (c.getOwnership().equals(
                                OwnerType.Server)) {
                            // Example: a server card that was already removed before the reload
                            // records true here, so it stays removed even though the response
                            // lists it.
                            if (!activityStates.get(c.getId())) {
                                c.setRemoved(false);
                                c.persist(false, false);
                            }
                        }
                        update = false;
                        break;
                    }
                }

                if (update) {
                    // New cards are built without an explicit ownership, unlike in
                    // CardUpdateListener.
                    card2 = new Card(card, currencyRepository);
                    card2 = (Card) repository.add(card2, false);
                    if (card2 == null) throw new Exception("repository update failed");
                    change.getItems().add(card2);
                }
            }

            repository.setChanged();
            repository.notifyObservers(change);
        } catch (Exception e) {
            repository.setChanged();
            repository.notifyObservers(new NotificationEvent(e));
        }
        repository.loading = false;
    }
}
