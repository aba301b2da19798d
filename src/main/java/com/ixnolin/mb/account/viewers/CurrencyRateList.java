/*
 * Shows the currency rates held by the shared CurrencyRateStore in a list overlay, and listens to
 * that store as an observer. onCreate registers with the store, then either fills the list from
 * rates it already holds or, when the app is online and the store is empty, shows the loading
 * state and asks the store to refresh. The store calls update: a NotificationEvent re-enables the
 * refresh button, sets the overlay by whether rates exist and shows an error toast, while any
 * other data rebuilds the list. A static RefreshState lets other screens mark the list for
 * rebuilding on the next onResume.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvavex.android.widget.ToastMessage;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.R;
import com.ixnolin.resources.RefreshState;
import com.ixnolin.mb.adapter.CurrencyRateAdapter;
import com.ixnolin.mb.ui.FormActivity;

import app.billing.CurrencyRateStore;
import app.db.NotificationEvent;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public final class CurrencyRateList extends FormActivity implements Observer {

		ImageView refreshButton;
		ListViewOverlay rateOverlay;
		private OnClickListener clickListener = new CurrencyRateClickListener(this);
		
		/**
		 * Each call sets a new adapter over the current rates. With no rates the overlay shows its
		 * empty state and no adapter is set.
		 */
		private void populateList() {
			ArrayList xrs = CurrencyRateStore.getRates();
			if (xrs.size()==0)
				rateOverlay.showEmpty();
			else {
				final ListView view = rateOverlay.getListView();
				view.setAdapter(new CurrencyRateAdapter(getBaseContext(),xrs));
				view.setOnItemClickListener(new CurrencyRateItemClickListener(this, view));
				rateOverlay.showList();
			}
		}
		
		@Override public void onCreate(Bundle state) {			
			super.onCreate(state);

			setContentView(R.layout.crx_list);
			
	        initHeader();
	        
	        titleId = R.dimen.currency_rates_title;
	        refreshButton = (ImageView) findViewById(R.id.refresh_button);
	        ImageView clearButton = (ImageView) findViewById(R.id.clear_button);
	        
	        refreshButton.setOnClickListener(clickListener);
	        clearButton.setOnClickListener(clickListener);
	        rateOverlay = (ListViewOverlay) findViewById(R.id.list_overlay);

			// The screen registers before refresh() is called, so the store's answer reaches
			// update. onDestroy removes the observer, so the store does not keep a closed screen.
			CurrencyRateStore.getInstance().addObserver(this);
			// When the app is offline and the store holds no rates, the screen shows nothing and
			// requests nothing.
			if (CurrencyRateStore.getRates().size()!=0) {
				populateList();
			} else if(AppSettings.isOnline()) {
				rateOverlay.showLoading();
				CurrencyRateStore.getInstance().refresh();
			}
		}
		
		@Override public void onDestroy() {
			super.onDestroy();
			CurrencyRateStore.getInstance().deleteObserver(this);			
		}
		
		private static RefreshState refreshState;
		/**
		 * The field is static, so every instance of this screen shares one RefreshState, created
		 * on first access.
		 */
		public static RefreshState getRefreshState() {
			if(refreshState==null)
				refreshState = new RefreshState();
			return refreshState;
		}

		
		@Override public void onResume() {
			super.onResume();		
			if (getRefreshState().isPending()) {
				populateList();
				getRefreshState().setPending(false);
			}
		}
		
		public void update(Observable obs, Object data) {
			refreshButton.setEnabled(true);
			if (data instanceof NotificationEvent) {
				rateOverlay.showResult(CurrencyRateStore.getInstance().size()!=0);
				ToastMessage.show(this, ErrorMessages.getMessage((NotificationEvent) data,"common"));
			} else {
				populateList();
			}
		}		

}
