/*
 * Paged detail screen for one deposit account, looked up in DepositRepository by the integer id
 * under "KeyNameCornId". Without extras or a matching account it finishes at once. Otherwise it
 * adds balance, statement, outgoing-cheque, incoming-cheque and periodics sections; outgoing
 * cheques appear only when the account has a cheque book. It then builds the pages, attaches a
 * page listener and observes the account. Each StatementItem the account publishes is routed by
 * its type string to one section, and a static RefreshState replays a stored activity result on
 * the next resume.
 */
package com.ixnolin.mb.account.viewers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixnolin.resources.RefreshState;
import com.ixnolin.mb.ui.PanoActivity;

import app.billing.Account;
import app.billing.DepositRepository;
import app.db.StatementItem;

import java.util.Observable;
import java.util.Observer;

public final class DepositInfo 
	extends PanoActivity 
	implements Observer {

	Account deposit;

	private BalanceView balanceSection;
    private StatementView statementSection;
	
    private ChequesIncomingView chequesIncomingSection;
    private ChequesOutgoingView chequesOutgoingSection;
    private PeriodicsView periodicsSection;
    
	@Override public void onCreate(Bundle state) {
		super.onCreate(state);
		if (getIntent().getExtras()!=null) {
			Bundle extras = getIntent().getExtras();
			if(extras.containsKey("KeyNameCornId"))
				deposit = (Account) DepositRepository.getInstance().findById(extras.getInt("KeyNameCornId"));
			// deposit also stays null when the key is absent. The return keeps a finishing screen
			// from building sections.
			if(deposit==null) {
				finish();
				return;
			}
		
			balanceSection = new BalanceView(this,this);
			sections.add(balanceSection);{
				
				statementSection = new StatementView(this,this);
				sections.add(statementSection);
				
				// Without a cheque book this section is neither created nor added, so sections
				// holds four entries instead of five.
				if(deposit.hasChequeBook()) {
					chequesOutgoingSection = new ChequesOutgoingView(this,this);
					sections.add(chequesOutgoingSection);
				}
				
				chequesIncomingSection = new ChequesIncomingView(this,this);
				sections.add(chequesIncomingSection);
	
				periodicsSection = new PeriodicsView(this,this);
				sections.add(periodicsSection);
			}
			// Pages are built only after every section has been added to the list.
			super.buildPages();
	        getPager().addListener(new DepositPageListener(this));
			deposit.addObserver(this);
			
		} else {
			finish();
		}
	}
	
	@Override public void onDestroy() {
		super.onDestroy();
		if(deposit!=null)
			deposit.deleteObserver(this);			
	}
	
	private static RefreshState refreshState;
	public static RefreshState getRefreshState() {
		if(refreshState==null)
			refreshState = new RefreshState();
		return refreshState;
	}

	@Override public void onResume() {
		super.onResume();		
		if (getRefreshState().isPending()) {
			// This replays a result stored while the screen was not in front. The pending flag is
			// cleared only after the replay.
			onActivityResult(getRefreshState().getRequestCode(),getRefreshState().getResultCode(),getRefreshState().getData());
			getRefreshState().setPending(false);
		}
	}
	
	@Override public void onActivityResult (int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
		// Request code 1 with RESULT_OK reloads the periodics section. Other codes and results do
		// nothing.
		case 1:
			if (resultCode == Activity.RESULT_OK)
				periodicsSection.reload();
			break;
		}
	}

	/**
	 * Dispatches on the item's type string, compared exactly. "Balance" and "IBAN" both go to the
	 * balance section, and filtered and plain statements both go to the statement section. Any
	 * non-null data hides the progress sign, even when the type matches no section.
	 */
	public void update(Observable obs, Object data) {
		if(data!=null) {
			getLoader().hide();
			StatementItem item = (StatementItem) data;
			if(item.getType().equals("Balance"))
				balanceSection.bind(item);
			else if (item.getType().equals("IBAN"))
				balanceSection.bind(item);
			else if (item.getType().equals("Statement"))
				statementSection.bind(item);
			else if (item.getType().equals("StatementFiltered"))
				statementSection.bind(item);
			else if (item.getType().equals("ChequesIncoming"))
				chequesIncomingSection.bind(item);
			else if (item.getType().equals("ChequesOutgoing"))
				chequesOutgoingSection.bind(item);
			else if (item.getType().equals("PeriodicsSelect"))
				periodicsSection.bind(item);
			else if (item.getType().equals("PeriodicsDelete"))
				periodicsSection.bind(item);
		}
	}
	
}
