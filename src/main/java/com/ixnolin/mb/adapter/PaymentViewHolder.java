package com.ixnolin.mb.adapter;

import com.telvavex.android.widget.TextView;

/**
 * Caches one payment row's views; stored as that row's tag.
 */
final class PaymentViewHolder
{
	TextView title;
	TextView amount;
	TextView subtitle;
}
