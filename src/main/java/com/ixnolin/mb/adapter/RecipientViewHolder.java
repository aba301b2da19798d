/*
 * Caches a recipient row's number, IBAN and icon views.
 */
package com.ixnolin.mb.adapter;

import android.widget.ImageView;

import com.telvavex.android.widget.TextView;

final class RecipientViewHolder
{
	TextView title;
	TextView subtitle;
	ImageView icon;
}
