/*
 * Dialog of MenuItem entries built on ListDialog, with rows drawn by MenuAdapter. Callers get one
 * from show and register a listener.
 */
package com.telvavex.ui.gadget.menu;

import android.content.Context;
import android.view.View;

import com.telvavex.ui.gadget.ListDialog;

import java.util.ArrayList;

/**
 * A menu of actions in a dialog. A tap picks an entry and closes the menu; the listener is then
 * given this menu as the view.
 */
public final class ActionMenu extends ListDialog<MenuItem> {

    private ActionMenu(Context context, ArrayList<MenuItem> items) {
        // The same list object goes to both ListDialog and the adapter, so both see the same
        // entries.
        super(context, items, new MenuAdapter(context, items));
    }

    public static ActionMenu show(Context context, ArrayList<MenuItem> items) {
        return new ActionMenu(context, items);
    }

    public void setOnSelectListener(View.OnClickListener listener) {
        // Stores the listener in the field inherited from ListDialog, which decides when it is
        // called.
        this.listener = listener;
    }
}
