/*
 * Turns a request's outcome into the events CardListView.bind already handles. Success becomes a
 * complete-reload change, so bind lists the cards again. Failure becomes a notification carrying
 * the error's exception, which is shown as a toast.
 */
package com.ixnolin.mb.account;

import app.db.ChangeEvent;
import app.db.ChangeReason;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;

/**
 * Hands a request's outcome to CardListView as the event the card repository would send.
 */
final class CardListCallback implements Callback
{
    final CardListView owner;

    CardListCallback(CardListView listView) { owner = listView; }

    @Override
    public final void onSuccess(RequestResult result)
    {
        owner.bind(new ChangeEvent(ChangeType.ChangeOnUpdate, ChangeReason.CompleteReload));
    }

    @Override
    public final void onFailure(RequestError error)
    {
        owner.bind(new NotificationEvent(error.getException()));
    }
}
