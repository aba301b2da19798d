/*
 * Caches the receipts table as Receipt objects, loaded once when getInstance first builds the
 * singleton, and starts server refreshes handled by ReceiptCallback. Loading a receipt pulls its
 * currency from CurrencyRepository and its destinations from ReceiptDestinationRepository, so
 * those are built first or along the way. getItems hands out a newest-first copy, and release
 * drops the singleton so the next getInstance reloads the table.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;
import app.db.Model;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Repository for storing receipts.
 */
public final class ReceiptRepository extends ItemList {
	static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(ReceiptRepository.class);
	static ReceiptRepository instance;
	boolean updating; // true while an exchange with the server is in progress
	
	private ReceiptRepository() {
		super();
		
		this.items = new ArrayList<Model>(); 
		CurrencyRepository currencies = CurrencyRepository.getInstance();
		Database.getInstance().open();
		
		Receipt receipt = new Receipt();
		Cursor cursor = Database.getInstance().query(this.getTableName(), Receipt.getColumns());
		if (cursor != null) {
			while (cursor.moveToNext()) {
				receipt = new Receipt(cursor, currencies);
				this.items.add(receipt);
			}
			
			cursor.close();
		}
		
		Database.getInstance().close();
		LOG.debug("ReceiptRepository initialized");
	}

	public static ReceiptRepository getInstance() {
		LOG.debug("ReceiptRepository getCurrent requested");
		if (instance == null) {
			instance = new ReceiptRepository();
		}
		
		return instance;
	}
	
	/**
	 * @see ItemList#getTableName()
	 */
	@Override
	public final String getTableName() {
		return "receipts";
	}

	/**
	 * @see ItemList#getItems()
	 */
	@Override
	public final ArrayList getItems() {
		ArrayList result = new ArrayList();
		
		for (Receipt p : (ArrayList<Receipt>) this.items) {
			result.add(p);
		}
		

		// Sorting uses Receipt.compareTo, so the newest receipt comes first; the cached list keeps
		// its load order.
		Collections.sort(result);
		return result;
	}

	@Override
	public final void release() {
		super.release();
		instance = null;
	}

	/**
	 * requests receipts from server unless an exchange is already running
	 */
	public final synchronized void refresh() {
		LOG.debug("ReceiptRepository update requested");
		if (this.updating) {
			LOG.debug("ReceiptRepository another exchange is in progress, update will return");
			return;
		}

		// The flag is set before enqueueing so a second call returns early until it is cleared;
		// synchronized keeps the check and the set together.
		this.updating = true;
		Request request = new Request(new ReceiptCallback(this), RequestFactory.receiptRequest());
		LOG.debug("ReceiptRepository is willing to exchange");
		Session.getInstance().enqueue(request);
	}
}
