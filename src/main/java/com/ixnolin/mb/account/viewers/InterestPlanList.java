/*
 * Lists interest plans from the shared InterestPlanRepository, optionally narrowed to one group
 * code, and observes the repository for new data. onCreate sets the filter to "AL" and registers
 * as observer. It then either fills the list from cached items or, when the app is online and the
 * cache is empty, shows loading and triggers a refresh. requestGroup switches the repository's
 * group and refreshes it, disabling the refresh button meanwhile. update re-enables the button,
 * then either shows a toast with a NotificationEvent's error or rebuilds the list.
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
import com.ixnolin.mb.adapter.InterestPlanAdapter;
import com.ixnolin.mb.ui.FormActivity;

import app.billing.InterestPlan;
import app.billing.InterestPlanRepository;
import app.db.NotificationEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InterestPlanList extends FormActivity implements Observer {

ImageView refreshButton;
ImageView groupButton;
ListViewOverlay rateOverlay;
/**
 * Group code used by populateList: null or "AL" shows every plan, and any other value keeps only
 * plans whose groups string equals it.
 */
String filterCode;

private OnClickListener clickListener = new InterestPlanListClickListener(this);

		// Reloads the plans of the given group.
		static void requestGroup(InterestPlanList list, String group) {
			list.refreshButton.setEnabled(false);
			list.rateOverlay.showLoading();
			InterestPlanRepository repository = InterestPlanRepository.getInstance();
			repository.setGroup(group);
			repository.refresh();
		}

		private void populateList() {
			// Removing items while iterating works because the CopyOnWriteArrayList iterator walks
			// a snapshot. The repository's own list is not changed.
			List<InterestPlan> prospectus = new CopyOnWriteArrayList(InterestPlanRepository.getInstance().getItems());
			if (filterCode!=null && !filterCode.equals("AL")) {
				for (InterestPlan saving : prospectus)
					if (!saving.getGroups().equals(filterCode))
						prospectus.remove(saving);
			}
			if (prospectus.size()==0)
				rateOverlay.showEmpty();
			else {
				final ListView view = rateOverlay.getListView();
				// The adapter gets a plain ArrayList copy of the filtered plans.
				InterestPlanAdapter adapter = new InterestPlanAdapter(getBaseContext(),new ArrayList(prospectus));
				view.setAdapter(adapter);
				view.setOnItemClickListener(new InterestPlanItemClickListener(this,view));
				view.setOnItemLongClickListener(new InterestPlanItemLongClickListener(this,view));
				rateOverlay.showList();
			}
		}
		
		@Override public void onCreate(Bundle state) {
			super.onCreate(state);

			setContentView(R.layout.prospectus_list);
	        initHeader();
	        titleId = R.dimen.interest_plans_title;
	        filterCode = "AL";
	        refreshButton = (ImageView) findViewById(R.id.refresh_button);
	        refreshButton.setOnClickListener(clickListener);
	        groupButton = (ImageView) findViewById(R.id.clear_button);
	        groupButton.setOnClickListener(clickListener);
	        rateOverlay = (ListViewOverlay) findViewById(R.id.list_overlay);
	        InterestPlanRepository.getInstance().addObserver(this);
			if (InterestPlanRepository.getInstance().size()!=0) {
				populateList();
			} else if(AppSettings.isOnline()) {
				rateOverlay.showLoading();
				InterestPlanRepository.getInstance().refresh();
			}
		}
	
		@Override public void onDestroy() {
			super.onDestroy();
			InterestPlanRepository.getInstance().deleteObserver(this);
		}
		
		public void update(Observable obs, Object data) {
			refreshButton.setEnabled(true);
			if (data instanceof NotificationEvent) {
				rateOverlay.showResult(InterestPlanRepository.getInstance().size()!=0);
				ToastMessage.show(this, ErrorMessages.getMessage((NotificationEvent) data,"common"));
			} else {
				populateList();
			}
		}
}
