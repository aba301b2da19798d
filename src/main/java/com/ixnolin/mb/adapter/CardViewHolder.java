package com.ixnolin.mb.adapter;

import com.telvavex.android.widget.TextView;

/**
 * Caches the views of one row of title and subtitle (a card, cheque or statement line); stored
 * as that row's tag.
 */
final class CardViewHolder
{
	TextView title;
	TextView subtitle;
}
