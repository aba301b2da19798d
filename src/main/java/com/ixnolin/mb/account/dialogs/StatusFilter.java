/*
 * Status choices the filter dialog reports; ALL also covers the case where no choice was made.
 */
package com.ixnolin.mb.account.dialogs;

public enum StatusFilter {
ALL,
FINISHED,
ACTIVE,
CANCELED,
UNSUCCESSFUL
}
