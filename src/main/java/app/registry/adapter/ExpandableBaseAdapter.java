/*
 * Base for two-level lists whose groups are AccountGroup objects and whose children come from each
 * group's getAccounts list. The public accessors and the adapter overrides all go through
 * getGroupItem, and ids are plain positions.
 */
package app.registry.adapter;

import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import app.billing.AccountGroup;

import java.util.List;

/**
 * An expandable adapter over account groups, each group's accounts its children; subclasses set
 * inflater and items and write the views.
 */
public abstract class ExpandableBaseAdapter extends BaseExpandableListAdapter {

    protected LayoutInflater inflater;
    protected List items;

    public AccountGroup getGroupItem(int groupPosition) {
        // items must be set first and hold only AccountGroup objects, or this throws.
        return (AccountGroup) items.get(groupPosition);
    }

    public Object getChildItem(int groupPosition, int childPosition) {
        return getGroupItem(groupPosition).getAccounts().get(childPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroupItem(groupPosition).getAccounts().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: the first child of group 0 and the first child of group
        // 2 both get id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // False because the ids are positions, which shift when items change.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
