/*
 * Handles the reply to a single-card update started by CardRepository.updateCard. Only the first
 * card in the response is used. If the repository already holds a card with that number, that card
 * is marked not removed and saved; otherwise a new card is added. Observers receive either a
 * change event listing any added card or a notification event on failure. The repository's loading
 * flag is always cleared last.
 */
package app.billing;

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

final class CardUpdateListener implements Callback {
    final CardRepository repository;
    final Card card;

    CardUpdateListener(CardRepository repository, Card card) {
        this.repository = repository;
        this.card = card;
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
            final ChangeEvent change = new ChangeEvent(ChangeType.ChangeOnUpdate,
                    ChangeReason.CompleteReload);
            final CurrencyRepository currencyRepository = CurrencyRepository
                    .getInstance();
            // A payload of another type throws ClassCastException, which the catch below turns
            // into a notification event.
            final CardListDto payload = (CardListDto) result.getResponse().getPayload();

            Card newCard;
            final CardDto[] cards = payload.getCards();
            if (cards.length != 0) {
                CardDto card = cards[0];
                boolean update = true;
                for (Card c : (ArrayList<Card>) repository.items) {
                    if (c.getNumber().equals(card.getNumber())) {
                        c.setRemoved(false);
                        c.persist(false, false);
                        update = false;
                        break;
                    }
                }

                if (update) {
                    // Ownership and name come from the card the request was made for, not from the
                    // response.
                    newCard = new Card(card, currencyRepository, this.card.getOwnership());
                    newCard.setName(this.card.getName());
                    // A null result from add is treated as a failure and reported through the
                    // catch below.
                    newCard = (Card) repository.add(newCard, false);
                    if (newCard == null) throw new Exception("repository update failed");
                    change.getItems().add(newCard);
                }
            }


            repository.setChanged();
            repository.notifyObservers(change);
        } catch (Exception e) {
            repository.setChanged();
            repository.notifyObservers(new NotificationEvent(e));
        }
        // Cleared outside the try, so both the change path and the error path release the guard
        // for the next updateCard or reloadCards.
        repository.loading = false;
    }


}
