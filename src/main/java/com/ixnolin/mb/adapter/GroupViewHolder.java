/*
 * Caches a group row's arrow icon and its header line.
 */
package com.ixnolin.mb.adapter;

import android.widget.ImageView;

import com.telvavex.ui.gadget.hypers.HyperLine;

final class GroupViewHolder
{
	ImageView icon;
	HyperLine link;
}
