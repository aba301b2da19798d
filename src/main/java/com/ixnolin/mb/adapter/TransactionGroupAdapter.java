/*
 * Expandable list adapter in which each TransactionGroup is a group and each TransferResult in its
 * getTransfers list is a child. Counts and lookups read the backing list on every call, so changes
 * to it appear once the view is refreshed. Group rows use the platform's simple expandable item;
 * child rows come from the child item layout.
 */
package com.ixnolin.mb.adapter;

import app.billing.TransactionGroup;
import app.billing.TransferResult;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;

import java.util.List;

/**
 * Lists TransactionGroup items as groups, with the number of their transfers, and the transfers
 * as children: the destination (or the number, e.g. a loan's), the date and the amount.
 */
public final class TransactionGroupAdapter extends BaseExpandableListAdapter
{
	final LayoutInflater inflater;
	/**
	 * A raw list: every element must be a TransactionGroup, because each access casts it.
	 */
	final List items;

	public TransactionGroupAdapter(Context context, ExpandableListView parent, List groups)
	{
		inflater = LayoutInflater.from(context);
		items = groups;
	}

	@Override
	public final int getGroupCount()
	{
		return items.size();
	}

	@Override
	public final int getChildrenCount(int groupPosition)
	{
		return ((TransactionGroup) items.get(groupPosition)).getTransfers().size();
	}

	@Override
	public final Object getGroup(int groupPosition)
	{
		return items.get(groupPosition);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition)
	{
		return ((TransactionGroup) items.get(groupPosition)).getTransfers().get(childPosition);
	}

	@Override
	public final long getGroupId(int groupPosition)
	{
		// Ids are plain positions, so they shift when groups move; hasStableIds reports false to
		// match.
		return groupPosition;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	@Override
	public final boolean hasStableIds()
	{
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition)
	{
		// Returning true lets the list report clicks on children.
		return true;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		// The row is the platform layout's single TextView. Its text is the group name plus the
		// child count, so a group "Loans" with three transfers shows "Loans (3)".
		if (convertView == null)
			convertView = inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
		((android.widget.TextView) convertView).setText(((TransactionGroup) items.get(groupPosition)).getName()
				+ " (" + getChildrenCount(groupPosition) + ")");
		return convertView;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		// Inflating with parent and false takes layout parameters from the list without attaching
		// the row to it.
		if (convertView == null)
			convertView = inflater.inflate(LayoutIds.childItemLayout, parent, false);
		TransferResult transfer = (TransferResult) getChild(groupPosition, childPosition);
		((TextView) convertView.findViewById(ViewIds.title)).setText(transfer.getDestination() != null
				? transfer.getDestination().getNumber() : transfer.getNumber());
		((TextView) convertView.findViewById(ViewIds.subtitle)).setText(AmountFormatter.format(transfer.getDate()));
		((TextView) convertView.findViewById(ViewIds.amount)).setText(AmountFormatter.format(transfer.getAmount()));
		return convertView;
	}
}
