/*
 * Opens the list chooser when the picker button is tapped, offering an all-items entry followed by
 * the code/label pairs passed to the constructor.
 */
package com.ixnolin.mb.account.dialogs;

import android.content.Context;
import android.view.View;

import com.telvavex.ui.gadget.chooser.ChooserDialog;
import com.telvavex.ui.gadget.chooser.ChooserItem;
import com.ixnolin.resources.ResourceIds;

import java.util.ArrayList;

final class ChooserOpenListener implements View.OnClickListener {
	final ListChooserDialog dialog;
	final Context context;
	final ArrayList<String> items;
	
	ChooserOpenListener(ListChooserDialog dialog, Context context, ArrayList<String> items) {
		this.dialog = dialog;
		this.context = context;
		this.items = items;
	}

	public final void onClick(View view) {
		ArrayList<ChooserItem> itemList = new ArrayList<ChooserItem>();
		// The all-items entry uses code AL, the same code getSelectedCode returns when nothing was
		// picked.
		itemList.add(ChooserItem.create(context, "AL", dialog.getResources().getString(ResourceIds.allItemLabel)));
		
		// The items come as code/label pairs
		for (int i = 0; i < this.items.size(); i++) {
			// Only even indexes start a pair, so the list needs an even count; entries A, x, B, y
			// yield the items (A,x) and (B,y).
			if (i % 2 == 0) {
				itemList.add(ChooserItem.create(context, this.items.get(i), this.items.get(i + 1)));
			}
		}
		
		ChooserDialog.show(dialog.getActivity(), itemList).setOnItemClickListener(new ChooserItemListener(this));
	}
	
}
