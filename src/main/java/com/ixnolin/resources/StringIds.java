package com.ixnolin.resources;

/**
 * Ids of the string resources of the screens' messages.
 */
public final class StringIds {
    public static int paymentError = R.string.paymentError;
}
