/*
 * Holder of three row views, filled once by InterestPlanAdapter when it inflates a row.
 */
package com.ixnolin.mb.adapter;

import com.telvavex.android.widget.TextView;

/**
 * Caches one interest plan row's views; stored as that row's tag.
 */
final class InterestPlanViewHolder
{
	TextView title;
	TextView amount;
	TextView subtitle;
}
