/*
 * Caches the rows of the periodics table as Periodic objects, loaded once when getInstance first
 * builds the singleton. Each row resolves its deposit through DepositRepository, so that
 * repository is built before this one reads any row. release drops the singleton, and the next
 * getInstance reads the table again.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;
import app.db.Model;

import java.util.ArrayList;

public final class PeriodicRepository extends ItemList {
	private static PeriodicRepository instance;

	private PeriodicRepository() {
		super();
		
		this.items = new ArrayList<Model>(); 
		DepositRepository accounts = DepositRepository.getInstance();
		Database.getInstance().open();
		
		Periodic periodic = new Periodic();
		Cursor cursor = Database.getInstance().query(this.getTableName(), new String[]{"_id", "depositid", "type", "durationtype", "durationsize"});
		if (cursor != null) {
			while (cursor.moveToNext()) {
				periodic = new Periodic(cursor, accounts);
				this.items.add(periodic);
			}
			
			cursor.close();
		}
		
		Database.getInstance().close();
	}

	public static PeriodicRepository getInstance() {
		if (instance == null) {
			instance = new PeriodicRepository();
		}
		
		return instance;
	}
	
	/**
	 * @see ItemList#getTableName()
	 */
	@Override
	public final String getTableName() {
		return "periodics";
	}

	public final void deleteByDeposit(Account deposit) {
		ArrayList<Integer> pks = new ArrayList<Integer>();
		
		// Ids are collected first and removed afterwards, so remove is never called while the
		// for-each iterator walks items.
		for (Periodic p : (ArrayList<Periodic>) items)
			if (p.getDeposit().equals(deposit))
				pks.add(p.getId());
		
		for (int i : pks) {
			this.remove(this.findById(i), false);
		}
	}
	
	/**
	 * @see ItemList#release()
	 */
	@Override
	public final void release() {
		super.release();
		instance = null;
	}
}
