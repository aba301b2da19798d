/*
 * Subclasses must set items before the list asks for a count, since every override reads it
 * directly.
 */
package app.registry.list;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over items; subclasses set inflater and items and write getView.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    protected LayoutInflater inflater;
    protected List items;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when items change.
        return position;
    }
}
