/*
 * Turns a failure into user text through one table that maps string keys, both error keys and
 * scope names, to string resource ids. getMessage tries three steps in order: the error's message
 * as a key, then the caller's default text, then the scope, falling back to "common". The other
 * overloads only feed that method: one resolves a default text id, and the StatementItem forms
 * take the error from a NotificationEvent and choose a scope.
 */
package com.ixnolin.resources;

import app.db.NotificationEvent;
import app.db.StatementItem;

import java.util.Arrays;
import java.util.Hashtable;

/**
 * The text shown for a failure. An error's message is a key, from the server or from the app's
 * own code; a known key gives its string, in the app's language. Otherwise the caller's default
 * text is shown, or else the text of the scope the failure happened in ("common", "payment",
 * "topup" ...).
 */
public final class ErrorMessages {

    private static final Hashtable texts = new Hashtable();

    static {
        // error keys
        texts.put("general_expireSession", R.string.error_expireSession);
        // Two keys lead to the same session-expired text; a key must match the message exactly,
        // case and spaces included.
        texts.put("error=sessionExpire", R.string.error_expireSession);
        texts.put("invalidUsernameOrPassword", R.string.error_invalidUsernameOrPassword);
        texts.put("invalidCard", R.string.error_invalidCard);
        texts.put("invalidCardInformation", R.string.error_invalidCardInformation);
        texts.put("notFindAnswer", R.string.error_notFindAnswer);
        texts.put("repository update failed", R.string.error_repositoryUpdateFailed);
        texts.put("insert item failed", R.string.error_insertItemFailed);
        texts.put("update item failed", R.string.error_updateItemFailed);
        texts.put("delete item failed", R.string.error_deleteItemFailed);
        texts.put("fatal", R.string.error_fatal);
        texts.put("invalidBill", R.string.error_invalidBill);
        texts.put("billAlreadyPaid", R.string.error_billAlreadyPaid);
        texts.put("insufficientBalance", R.string.error_insufficientBalance);
        texts.put("transferLimitExceeded", R.string.error_transferLimitExceeded);
        texts.put("invalidSecondPassword", R.string.error_invalidSecondPassword);
        texts.put("invalidOtp", R.string.error_invalidOtp);
        texts.put("invalidTicket", R.string.error_invalidTicket);
        texts.put("invalidIban", R.string.error_invalidIban);
        texts.put("invalidDestination", R.string.error_invalidDestination);
        texts.put("transferNotCancelable", R.string.error_transferNotCancelable);
        // scopes
        texts.put("common", R.string.error_common);
        texts.put("credential", R.string.error_credential);
        texts.put("iban", R.string.error_iban);
        texts.put("lastcheques", R.string.error_lastcheques);
        texts.put("loandetail", R.string.error_loandetail);
        texts.put("loanpayment", R.string.error_loanpayment);
        texts.put("loanplan", R.string.error_loanplan);
        texts.put("payment", R.string.paymentError);
        texts.put("periodicadd", R.string.periodicAddError);
        texts.put("periodiccancel", R.string.error_periodiccancel);
        texts.put("standingorderlist", R.string.error_standingorderlist);
        texts.put("standingorderinfo", R.string.error_standingorderinfo);
        texts.put("standingordercancel", R.string.cancelStandingOrderFailed);
        texts.put("achcancel", R.string.cancel_failed);
        texts.put("topup", R.string.topupFailed);
        texts.put("transferach", R.string.error_transferach);
    }

    public static String getMessage(Exception error, String defaultText, String scope) {
        String key = error == null ? null : error.getMessage();
        // Example: a message of "insufficientBalance" gives its own string even when a default is
        // passed. Because scopes share the table, a message equal to a scope name such as "topup"
        // also matches here.
        if (key != null && texts.containsKey(key))
            return text(key);
        if (defaultText != null)
            return defaultText;
        // Example: message "timeout", no default and scope "topup" give topupFailed's text, while
        // a scope that is not listed gives error_common. A null scope at this step makes
        // Hashtable.containsKey throw NullPointerException.
        return text(texts.containsKey(scope) ? scope : "common");
    }

    /**
     * The string a key maps to, in the app's language.
     */
    private static String text(String key) {
        return App.getInstance().getString((Integer) texts.get(key));
    }

    public static String getMessage(Exception error, int defaultTextId, String scope) {
        // getString never returns null, so the default is always present and this overload never
        // reaches the scope step.
        return getMessage(error, App.getInstance().getString(defaultTextId), scope);
    }

    /**
     * The text of a failed load or change; the item is a NotificationEvent.
     */
    public static String getMessage(StatementItem item, String defaultText, String scope) {
        // Items that are not NotificationEvents pass no error, so only the default or the scope
        // decides the text.
        return getMessage(item instanceof NotificationEvent ? ((NotificationEvent) item).getError() : null,
                defaultText, scope);
    }

    public static String getMessage(StatementItem item, String scope) {
        return getMessage(item, null, scope);
    }

    /**
     * Of the scopes, the one the item is tagged with, else the first.
     */
    public static String getMessage(StatementItem item, String[] scopes) {
        // item must not be null and scopes must have at least one entry. Example: with scopes
        // {"standingorderlist", "standingorderinfo"}, an item of type "standingorderinfo" uses
        // that scope, while an item of type "x" uses "standingorderlist".
        return getMessage(item, null, Arrays.asList(scopes).contains(item.getType()) ? item.getType() : scopes[0]);
    }
}
