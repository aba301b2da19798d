/*
 * Specialises ListDialog for ChooserItem entries, showing each through a one-line ArrayAdapter
 * over the same list, so tapped positions map to the same items. The dialog shows as soon as show
 * creates it; a listener attached afterwards still hears taps.
 */
package com.telvavex.ui.gadget.chooser;

import android.view.View;
import android.widget.ArrayAdapter;

import com.telvavex.ui.BaseActivity;
import com.telvavex.ui.gadget.ListDialog;

import java.util.ArrayList;

/**
 * A dialog listing choices. A tap picks one and closes the dialog; the listener is then given
 * this chooser as the view.
 */
public final class ChooserDialog extends ListDialog<ChooserItem> {

    private ChooserDialog(BaseActivity activity, ArrayList<ChooserItem> items) {
        super(activity, items, new ArrayAdapter<ChooserItem>(activity, android.R.layout.simple_list_item_1, items));
    }

    public static ChooserDialog show(BaseActivity activity, ArrayList<ChooserItem> items) {
        return new ChooserDialog(activity, items);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
