package com.ixnolin.mb.adapter;

import com.telvavex.android.widget.TextView;

/**
 * Caches one transaction row's views; stored as that row's tag.
 */
final class TransactionViewHolder
{
	TextView title;
	TextView subtitle;
	TextView amount;
}
