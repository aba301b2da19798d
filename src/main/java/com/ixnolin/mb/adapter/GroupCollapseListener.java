/*
 * Marks a group as collapsed by writing 0 into the adapter's expandedGroups at that group's
 * position.
 */
package com.ixnolin.mb.adapter;

import android.widget.ExpandableListView;

final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener
{
	final ExpandableAccountAdapter owner;
	
	GroupCollapseListener(ExpandableAccountAdapter owner)
	{
		this.owner = owner;
	}


	@Override
	public final void onGroupCollapse(int groupPosition) 
	{
		this.owner.expandedGroups[groupPosition] = 0;
	}	
}
