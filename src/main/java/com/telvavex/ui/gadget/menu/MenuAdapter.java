/*
 * Turns each MenuItem into one row of a platform list layout, with the label as text and the icon
 * drawn before it.
 */
package com.telvavex.ui.gadget.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The rows of an ActionMenu: each entry's icon before its label.
 */
final class MenuAdapter extends ArrayAdapter<MenuItem> {

    MenuAdapter(Context context, ArrayList<MenuItem> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on simple_list_item_1 having a TextView as its root. ArrayAdapter fills
        // the text from MenuItem.toString, which is the label.
        TextView row = (TextView) super.getView(position, convertView, parent);
        // Runs on every call because rows are recycled through convertView. A zero icon id leaves
        // the start drawable empty.
        row.setCompoundDrawablesWithIntrinsicBounds(getItem(position).iconId, 0, 0, 0);
        return row;
    }
}
