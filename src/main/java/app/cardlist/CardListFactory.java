/*
 * Turns the repository's sorted, non-removed cards into DepositOption entries labelled by card
 * number. One method returns all of them, the other only those whose ownership is not Client. Both
 * keep the order of getSortedCards, so the last used card stays first.
 */
package app.cardlist;

import app.billing.Card;
import app.billing.CardRepository;
import app.billing.DepositOption;
import app.billing.OwnerType;

import java.util.ArrayList;
import java.util.List;

public final class CardListFactory {

    public static List listNonClientCards() {
        List result = new ArrayList();
        List<Card> cards = CardRepository.getInstance().getSortedCards();

        for (Card card : cards) {
            if (card.getOwnership() != OwnerType.Client)
                result.add(new DepositOption(card.getNumber(), card));
        }

        return result;
    }

    public static List listAllCards() {
        List result = new ArrayList();
        List<Card> cards = CardRepository.getInstance().getSortedCards();

        for (Card card : cards) {
            result.add(new DepositOption(card.getNumber(), card));
        }

        return result;
    }
}
