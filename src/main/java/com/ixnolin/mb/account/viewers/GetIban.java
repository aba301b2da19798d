/*
 * Lists the IBAN recipients held by IbanRepository and observes that repository for changes.
 * onCreate registers as observer and fills the list at once from the current items. Clicks on the
 * add button go to IbanAddClickListener, and long clicks on an item go to
 * IbanItemLongClickListener. update hides the loader, then either shows a toast with a
 * NotificationEvent's error and sets the overlay by repository size, or rebuilds the list. A
 * static RefreshState flag, which IbanAdd clears on creation, triggers a reload on resume.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telvavex.android.widget.ToastMessage;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.R;
import com.ixnolin.resources.RefreshState;
import com.ixnolin.mb.adapter.RecipientAdapter;
import com.ixnolin.mb.ui.FormActivity;

import app.billing.IbanRepository;
import app.db.NotificationEvent;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class GetIban extends FormActivity implements Observer {

	private ListViewOverlay ibanOverlay;

	private static RefreshState refreshState;
	public static RefreshState getRefreshState() {
		if(refreshState==null)
			refreshState = new RefreshState();
			return refreshState;
	}

	/**
	 * Each call sets a fresh adapter over the current items. An empty repository shows the
	 * overlay's empty state instead.
	 */
	final void populateList() {
		ArrayList rcps = IbanRepository.getInstance().getItems();
		if (rcps.size()==0)
			ibanOverlay.showEmpty();
		else {
			final ListView view = ibanOverlay.getListView();
			RecipientAdapter adapter = new RecipientAdapter(getBaseContext(),rcps);
			view.setAdapter(adapter);
			view.setOnItemLongClickListener(new IbanItemLongClickListener(this,view));
			ibanOverlay.showList();
		}
	}
	
	public void onCreate(Bundle state) {			
		super.onCreate(state);

		setContentView(R.layout.iban_list);
			
	        initHeader();
	        
	        titleId = R.dimen.iban_list_title;
	
	        View addButton = findViewById(R.id.add_button);
	        addButton.setOnClickListener(new IbanAddClickListener(this));
	        ibanOverlay = (ListViewOverlay) findViewById(R.id.list_overlay);
	
			IbanRepository.getInstance().addObserver(this);
			populateList();
		}
	
	@Override public void onDestroy() {
		super.onDestroy();
		IbanRepository.getInstance().deleteObserver(this);
	}
		
	@Override public void onResume() {
		super.onResume();		
		// A pending flag set elsewhere starts the loader and reloads the list. update stops the
		// loader when the answer arrives.
		if (getRefreshState().isPending()) {
			getLoader().show();
			populateList();
			getRefreshState().setPending(false);
		}
	}

	public void update(Observable obs, Object data) {
		
		if (data instanceof NotificationEvent) {
			// showResult gets true only while the repository still holds items, so a failed reload
			// keeps the existing list visible.
			ibanOverlay.showResult(IbanRepository.getInstance().size()!=0);
			getLoader().hide();
			ToastMessage.show(this, ErrorMessages.getMessage((NotificationEvent) data,"common"));
		} else {
			populateList();
			getLoader().hide();
		}
	}

}
