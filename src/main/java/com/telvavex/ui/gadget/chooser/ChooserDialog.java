package com.telvavex.ui.gadget.chooser;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.telvavex.ui.BaseActivity;

import java.util.ArrayList;

/**
 * A dialog listing choices. A tap picks one and closes the dialog; the listener is then given
 * this chooser as the view.
 */
public final class ChooserDialog extends FrameLayout implements AdapterView.OnItemClickListener {

    private final ArrayList<ChooserItem> items;
    private AlertDialog dialog;
    private ChooserItem selectedItem;
    private View.OnClickListener listener;

    private ChooserDialog(Context context, ArrayList<ChooserItem> items) {
        super(context);
        this.items = items;
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<ChooserItem>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(this);
        addView(list);
    }

    public static ChooserDialog show(BaseActivity activity, ArrayList<ChooserItem> items) {
        ChooserDialog chooser = new ChooserDialog(activity, items);
        chooser.dialog = new AlertDialog.Builder(activity).setView(chooser).create();
        chooser.dialog.show();
        return chooser;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public ChooserItem getSelectedItem() {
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
