/*
 * List adapter over BranchInfo objects. It inflates the card item layout when no row is recycled,
 * then fills the title and subtitle views with each branch's name and address.
 */
package com.ixnolin.mb.adapter;

import app.billing.BranchInfo;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;

import java.util.ArrayList;

/**
 * Lists BranchInfo items: the branch's name and address.
 */
public final class BranchInfoAdapter extends BaseListAdapter
{
	public BranchInfoAdapter(Context context, ArrayList branches)
	{
		inflater = LayoutInflater.from(context);
		items = branches;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// Views are looked up by id on every bind rather than kept in a holder; a recycled row is
		// simply overwritten.
		if (convertView == null)
			convertView = inflater.inflate(LayoutIds.cardItemLayout, null);

		// The list is raw, so every item must be a BranchInfo or this cast throws.
		BranchInfo branch = (BranchInfo)items.get(position);
		((TextView)convertView.findViewById(ViewIds.title)).setText(branch.getName());
		((TextView)convertView.findViewById(ViewIds.subtitle)).setText(branch.getAddress());
		return convertView;
	}
}
