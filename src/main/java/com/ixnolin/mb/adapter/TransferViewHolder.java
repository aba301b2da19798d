/*
 * Holder of a row's title, badge and subtitle views, with no behaviour of its own.
 */
package com.ixnolin.mb.adapter;

import com.telvavex.android.widget.TextView;

/**
 * The text views of one ACH report row, kept as the row's tag.
 */
final class TransferViewHolder {
   TextView title;
   TextView badge;
   TextView subtitle;
}
