/*
 * Keeps the process-wide list of cards. The singleton is filled once from the local cards table
 * and is later refreshed by queued network requests, whose listeners edit the same items list and
 * notify observers. A shared loading flag is set here and cleared by those listeners, so only one
 * update or reload runs at a time. Callers read only non-removed cards, through getItems or
 * getSortedCards. getSortedCards orders them with CardComparator and moves the last used card to
 * the front.
 */
package app.billing;

import android.database.Cursor;

import app.registry.Registry;
import app.db.Database;
import app.db.ItemList;
import app.db.Model;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;

import java.util.ArrayList;
import java.util.Collections;

public final class CardRepository extends ItemList {

    /**
     * Created lazily by getInstance and cleared by release, so the next getInstance reads the
     * database again.
     */
    private static CardRepository instance = null;
    /**
     * True while a card update or reload request is outstanding. It is package-visible so that
     * CardUpdateListener and RepositoryReloadListener can reset it in both their success and
     * failure callbacks.
     */
    boolean loading;


    private CardRepository() {
        items = new ArrayList();
        final CurrencyRepository currencyRepo = CurrencyRepository
                .getInstance();
        Database.getInstance().open();
        Cursor cursor = Database.getInstance().query(
                "cards",
                new String[]{"_id", "number", "name", "currencyid",
                        "type", "withdrawable", "netdeposited",
                        "updatedat", "isactive", "isremoved",
                        "ownership", "ispreferred", "status"});
        // A null cursor leaves the list empty instead of failing the construction.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                items.add(new Card(cursor, currencyRepo));
            }
            cursor.close();
        }
        Database.getInstance().close();
    }

    public static CardRepository getInstance() {
        if (instance == null) {
            instance = new CardRepository();
        }
        return instance;
    }


    @Override
    public final Model findByName(String name) {
        return findCard(name);
    }

    @Override
    public final String getTableName() {
        return "cards";
    }

    /**
     * Reads the card id stored in the registry under lastusedcardid and looks it up among the
     * items. Returns null when no id is stored or no card has that id.
     */
    private Card getLastUsedCard() {
        String lastUsedCardId = Registry.getInstance().getValue("lastusedcardid");
        Card lastUsedCard = null;

        if (lastUsedCardId != null)
            lastUsedCard = (Card) this.findById(Integer.parseInt(lastUsedCardId));

        return lastUsedCard;
    }

    /**
     * Ignores the call while another request is in flight. Otherwise it queues a request built
     * from this card, and CardUpdateListener handles the reply and clears loading.
     */
    public final synchronized void updateCard(final Card card) {
        if (!loading) {
            loading = true;
            Session.getInstance().enqueue(
                    new Request(new CardUpdateListener(this, card), RequestFactory
                            .cardListRequest(card)));
        }
    }

    /**
     * Matches either the display name or the card number and returns the first hit in list order.
     * Cards flagged as removed are included. Returns null when nothing matches.
     */
    public final Card findCard(String key) {
        for (Card c : (ArrayList<Card>) items) {
            if (c.getName().equals(key) || c.getNumber().equals(key)) {
                return c;
            }
        }
        return null;
    }

    @Override
    public final ArrayList getItems() {
        ArrayList result = new ArrayList<>();
        for (Card card : (ArrayList<Card>) items)
            if (!card.isRemoved())
                result.add(card);
        return result;
    }

    @Override
    public final void release() {
        super.release();
        instance = null;
    }

    /**
     * Sorts a fresh filtered copy, so the backing items list keeps its order. The last used card
     * is moved to index 0 only if remove finds it in that copy, so a removed last used card is not
     * put back.
     */
    public final ArrayList getSortedCards() {
        ArrayList sortedCards = this.getItems();
        Collections.sort(sortedCards, new CardComparator(this));
        if (getLastUsedCard() != null && sortedCards.remove(getLastUsedCard())) {
            sortedCards.add(0, getLastUsedCard());
        }
        return sortedCards;
    }

    /**
     * Uses the same single-flight guard as updateCard; the full card list response goes to
     * RepositoryReloadListener.
     */
    public final synchronized void reloadCards() {
        if (!loading) {
            loading = true;
            Session.getInstance().enqueue(
                    new Request(new RepositoryReloadListener(this), RequestFactory
                            .allCardsRequest()));
        }
    }


}
