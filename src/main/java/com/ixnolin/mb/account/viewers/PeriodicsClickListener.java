package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;

import com.ixnolin.resources.ViewIds;

final class PeriodicsClickListener implements View.OnClickListener {

	final PeriodicsView owner;

	PeriodicsClickListener(PeriodicsView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == ViewIds.addButton) {
			// Stays disabled until PeriodicsView.onUpdate re-enables it.
			v.setEnabled(false);
			owner.depositInfo.getProgress().show();
			owner.listOverlay.showLoading();
			owner.depositInfo.deposit.fetch("PeriodicsSelect", null);
		} else if (id == ViewIds.infoButton) {
			// The info button opens PeriodicAdd for this deposit's corn id. It starts through the
			// refresh state with request code 1, so the result comes back here.
			Intent intent = new Intent(owner.depositInfo.getApplicationContext(), PeriodicAdd.class);
			intent.putExtra("KeyNameCornId", owner.depositInfo.deposit.getId());
			DepositInfo.getRefreshState().startForResult(owner.depositInfo, 1, intent);
		}
	}
}
