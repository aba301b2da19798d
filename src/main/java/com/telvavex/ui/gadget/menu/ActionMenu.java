package com.telvavex.ui.gadget.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A menu of actions in a dialog. A tap picks an entry and closes the menu; the listener is then
 * given this menu as the view.
 */
public final class ActionMenu extends FrameLayout implements AdapterView.OnItemClickListener {

    private final ArrayList<MenuItem> items;
    private AlertDialog dialog;
    private MenuItem selectedItem;
    private View.OnClickListener listener;

    private ActionMenu(Context context, ArrayList<MenuItem> items) {
        super(context);
        this.items = items;
        ListView list = new ListView(context);
        list.setAdapter(new MenuAdapter(context, items));
        list.setOnItemClickListener(this);
        addView(list);
    }

    public static ActionMenu show(Context context, ArrayList<MenuItem> items) {
        ActionMenu menu = new ActionMenu(context, items);
        menu.dialog = new AlertDialog.Builder(context).setView(menu).create();
        menu.dialog.show();
        return menu;
    }

    public void setOnSelectListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public MenuItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedItem = items.get(position);
        dialog.dismiss();
        if (listener != null)
            listener.onClick(this);
    }
}
