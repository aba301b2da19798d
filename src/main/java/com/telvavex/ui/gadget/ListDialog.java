/*
 * Base for dialogs that list items: a subclass supplies the items and an adapter over them, and
 * the constructor shows the dialog at once. Tapped positions are mapped back to items by index, so
 * the list and the adapter must hold the same entries in the same order.
 */
package com.telvavex.ui.gadget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A list of entries in a dialog, shown at once. A tap picks an entry and closes the dialog; the
 * listener is then given this view.
 */
public abstract class ListDialog<T> extends FrameLayout implements AdapterView.OnItemClickListener {

    private final ArrayList<T> items;
    private final AlertDialog dialog;
    private T selectedItem;
    protected View.OnClickListener listener;

    protected ListDialog(Context context, ArrayList<T> items, ListAdapter adapter) {
        super(context);
        this.items = items;
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        addView(list);
        dialog = new AlertDialog.Builder(context).setView(this).create();
        dialog.show();
    }

    public T getSelectedItem() {
        return selectedItem;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Until the first tap, getSelectedItem returns null.
        selectedItem = items.get(position);
        dialog.dismiss();
        // The listener runs after dismissal and reads the pick through getSelectedItem on the view
        // it receives.
        if (listener != null)
            listener.onClick(this);
    }
}
