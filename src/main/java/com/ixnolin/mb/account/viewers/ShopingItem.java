/*
 * Shows the fields of one shop item, found in ShopItemRepository by the integer "KeyNameCornId"
 * extra, as labelled rows. Without extras, or when no item matches, the activity finishes before
 * any row is built.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.billing.ShopItem;
import app.billing.ShopItemField;
import app.billing.ShopItemRepository;
import com.telvavex.ui.gadget.LableValue;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.CommonViewIds;
import com.ixnolin.mb.ui.FormActivity;

/**
 * The Class ShopingItem.
 *
 */
public final class ShopingItem extends FormActivity {

	/** the shopItem. */
	private ShopItem shopItem;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.shopingItem);
		findViewById(
		CommonViewIds.headerButton).setVisibility(View.INVISIBLE);
		initHeader();

		if (getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle.containsKey("KeyNameCornId")) {
				shopItem = (ShopItem) ShopItemRepository.getInstance().findById(bundle.getInt("KeyNameCornId"));
			}
			if (shopItem == null) {
				finish();
				return;
			}

			LinearLayout fieldsLayout = (LinearLayout) findViewById(ViewIds.shopFieldsLayout);

			// Each field becomes its own inflated row, appended to the end of the container in
			// field order, with its title and value copied as given.
			for (ShopItemField item : shopItem.getFields()) {
				LableValue lvField = (LableValue) View.inflate(this, LayoutIds.shopFieldRow,
						null);

				lvField.setLabel(item.getTitle());
				lvField.setValue(item.getValue());
				fieldsLayout.addView(lvField);
			}
		} else {
			finish();
		}
	}
}
