/*
 * Marks a group as expanded by writing 1 into the adapter's expandedGroups at that group's
 * position.
 */
package com.ixnolin.mb.adapter;

import android.widget.ExpandableListView;

final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener
{
	final ExpandableAccountAdapter owner;
	
	GroupExpandListener(ExpandableAccountAdapter owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onGroupExpand(int groupPosition) 
	{
		this.owner.expandedGroups[groupPosition] = 1;
	}	
}
