package com.ixnolin.resources;

import app.db.NotificationEvent;
import app.db.StatementItem;

import java.util.Arrays;
import java.util.Hashtable;

/**
 * The text shown for a failure. An error's message is a key, from the server or from the app's
 * own code; a known key gives its text. Otherwise the caller's default text is shown, or else the
 * text of the scope the failure happened in ("common", "payment", "topup" ...).
 */
public final class ErrorMessages {

    private static final Hashtable texts = new Hashtable();

    static {
        // error keys
        texts.put("general_expireSession", "Your session has expired. Please sign in again.");
        texts.put("error=sessionExpire", "Your session has expired. Please sign in again.");
        texts.put("invalidUsernameOrPassword", "The username or password is wrong.");
        texts.put("invalidCard", "There is no card with this number.");
        texts.put("invalidCardInformation", "The card's second PIN, CVV2 or expiry date is wrong.");
        texts.put("notFindAnswer", "Nothing was found.");
        texts.put("repository update failed", "The information could not be updated.");
        texts.put("insert item failed", "The item could not be saved.");
        texts.put("update item failed", "The item could not be changed.");
        texts.put("delete item failed", "The item could not be removed.");
        texts.put("fatal", "Something went wrong in the app.");
        texts.put("invalidBill", "There is no bill with this bill id and payment id.");
        texts.put("billAlreadyPaid", "This bill has already been paid.");
        texts.put("insufficientBalance", "The balance is not enough for this amount.");
        texts.put("transferLimitExceeded", "The amount is more than this kind of transfer allows.");
        texts.put("invalidSecondPassword", "The second password is wrong.");
        texts.put("invalidOtp", "The one-time password is wrong.");
        texts.put("invalidTicket", "The ticket is wrong.");
        texts.put("invalidIban", "The IBAN is not valid.");
        texts.put("invalidDestination", "The destination is not valid.");
        texts.put("transferNotCancelable", "This transfer can no longer be cancelled.");
        // scopes
        texts.put("common", "The request could not be completed. Please try again.");
        texts.put("credential", "The change was refused. Check what you typed.");
        texts.put("iban", "The IBAN could not be fetched.");
        texts.put("lastcheques", "The cheques could not be fetched.");
        texts.put("loandetail", "The loan details could not be fetched.");
        texts.put("loanpayment", "The loan instalment could not be paid.");
        texts.put("loanplan", "The loan plans could not be fetched.");
        texts.put("payment", "The payment could not be made.");
        texts.put("periodicadd", "The periodic order could not be added.");
        texts.put("periodiccancel", "The periodic order could not be cancelled.");
        texts.put("standingorderlist", "The standing orders could not be fetched.");
        texts.put("standingorderinfo", "The standing order could not be fetched.");
        texts.put("standingordercancel", "The standing order could not be cancelled.");
        texts.put("achcancel", "The transfer could not be cancelled.");
        texts.put("topup", "The top-up could not be made.");
        texts.put("transferach", "The transfer could not be made.");
    }

    public static String getMessage(Exception error, String defaultText, String scope) {
        String key = error == null ? null : error.getMessage();
        if (key != null && texts.containsKey(key))
            return (String) texts.get(key);
        if (defaultText != null)
            return defaultText;
        return (String) (texts.containsKey(scope) ? texts.get(scope) : texts.get("common"));
    }

    public static String getMessage(Exception error, int defaultTextId, String scope) {
        return getMessage(error, App.getInstance().getString(defaultTextId), scope);
    }

    /**
     * The text of a failed load or change; the item is a NotificationEvent.
     */
    public static String getMessage(StatementItem item, String defaultText, String scope) {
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
        return getMessage(item, null, Arrays.asList(scopes).contains(item.getType()) ? item.getType() : scopes[0]);
    }
}
