/*
 * Caches one loan row's child views so each is looked up once.
 */
package com.ixnolin.mb.adapter;

import android.widget.ImageView;

import com.telvavex.android.widget.TextView;

final class LoanViewHolder {
   TextView amount;
   ImageView statusIcon;
   TextView status;
   TextView title;
   ImageView toggleButton;
}
