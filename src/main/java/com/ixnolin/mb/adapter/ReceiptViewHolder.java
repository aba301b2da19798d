/*
 * Holds one receipt card's views and the bookkeeping that ties its detail rows to a single
 * position.
 */
package com.ixnolin.mb.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvavex.android.widget.TextView;

final class ReceiptViewHolder {
   LinearLayout detailContainer;
   int detailCount;
   boolean detailsAdded;
   ImageView icon;
   int position;
   TextView title;
}
