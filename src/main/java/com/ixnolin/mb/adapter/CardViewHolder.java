package com.ixnolin.mb.adapter;

import com.telvavex.android.widget.TextView;

/**
 * Caches one card row's views; stored as that row's tag.
 */
final class CardViewHolder
{
	TextView title;
	TextView subtitle;
}
