/*
 * Caches the views of one account row, so a reused row needs no view lookups.
 */
package com.ixnolin.mb.adapter;

import android.widget.ImageView;

import com.telvavex.android.widget.TextView;

final class ChildViewHolder
{
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView amount;
	ImageView badge;
}
