package com.ixnolin.mb.adapter;

import com.telvavex.android.widget.TextView;

/**
 * Caches a row's amount, subtitle and title views between rebinds.
 */
final class PaymentViewHolder {
   TextView amount;
   TextView subtitle;
   TextView title;
}
