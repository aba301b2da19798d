/*
 * Orders cards for the sorted card list. Cards with equal ownership are ordered by ascending
 * number; otherwise ownership is compared in reverse, so ownership values sort in descending
 * order.
 */
package app.billing;

import java.util.Comparator;

final class CardComparator implements Comparator {
    final CardRepository repository;

    CardComparator(CardRepository repository) {
        this.repository = repository;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        Card card1 = (Card) lhs;
        Card card2 = (Card) rhs;

        if (card1.getOwnership().equals(card2.getOwnership()))
            return card1.getNumber().compareTo(card2.getNumber());
        else
            return (card2.getOwnership().compareTo(card1.getOwnership()));
    }
}
