package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.Model;
import com.ixnolin.dto.PeriodDto;

/**
 * Presents a periodic balance or statement setting of a deposit
 */
public final class Periodic extends Model {
	private Account deposit;
	private PeriodicalType type;
	private Period durationType;
	private int durationSize;
	
	public Periodic() {
	}
	
	/**
	 * @param cursor related source of data
	 * @param accounts repository used to look up the deposit
	 */
	public Periodic(Cursor cursor, DepositRepository accounts) {
		super(cursor);

		// restore deposit
		this.deposit = (Account) accounts.findById(cursor.getInt(cursor.getColumnIndex("depositid")));
		
		// restore type
		this.type = PeriodicalType.valueOf(cursor.getString(cursor.getColumnIndex("type")));
		
		// restore duration
		this.durationType = Period.valueOf(cursor.getString(cursor.getColumnIndex("durationtype")));
		this.durationSize = cursor.getInt(cursor.getColumnIndex("durationsize"));
	}

	/**
	 * initialize object with data from server
	 */
	public Periodic(PeriodDto dto) {
		this.deposit = DepositRepository.getInstance().findDeposit(dto.getDepositNo());
		
		// Only "BILL_SERVICE", in any case, maps to a statement. Every other value maps to a
		// balance, and a null type throws.
		if (dto.getType().toUpperCase().equals("BILL_SERVICE")) {
			this.type = PeriodicalType.PeriodicalStatement;
		}
		else {
			this.type = PeriodicalType.PeriodicalBalance;
		}
		
		// DAILY and WEEKLY are matched case-insensitively. Any other value falls back to Monthly.
		if (dto.getDurationType().toUpperCase().equals("DAILY")) {
			this.durationType = Period.Daily;
		}
		else if (dto.getDurationType().toUpperCase().equals("WEEKLY")) {			
			this.durationType = Period.Weekly;
		}
		else {
			this.durationType = Period.Monthly;
		}
		
		// shortValue keeps the low 16 bits, so 70000 becomes 4464 and only values up to 32767
		// survive unchanged.
		this.durationSize = dto.getDurationSize().shortValue();
	}

	/**
	 * update related deposit
	 */
	public final void setAccount(Account deposit) {
		this.deposit = deposit;
	}

	/**
	 * How often the balance or statement is sent.
	 * @see Period
	 */
	public final void setFrequency(Period durationType) {
		this.durationType = durationType;
	}

	/**
	 * @see PeriodicalType
	 */
	public final void setType(PeriodicalType type) {
		this.type = type;
	}

	/**
	 * @see Model#persist(boolean, boolean)
	 */
	@Override
	public final void persist(boolean force, boolean silent) {
		boolean result = false;

		Database.getInstance().open();
		result = Database.getInstance().update(PeriodicRepository.getInstance().getTableName(), this);
		Database.getInstance().close();

		// reset hasChanged if result is true and persist is not forced.
		if (this.hasChanged() && result && !force) {
			this.clearChanged();
		}
		
		// The repository is updated whatever the value of silent. It receives null when the
		// database update failed.
		PeriodicRepository.getInstance().update(!result ? null : this);
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public final String toString() {
		return String.valueOf(this.type);
	}

	public final Account getDeposit() {
		return deposit;
	}

	public final PeriodicalType getType() {
		return type;
	}

	/**
	 * @see Model#toContentValues()
	 */
	@Override
	public final ContentValues toContentValues() {
		ContentValues result = new ContentValues();
		
		// deposit must be set here. The no-argument constructor leaves it null.
		result.put("depositid", deposit.getId());
		// Enum names are stored so the cursor constructor can read them back with valueOf.
		result.put("type", this.type.toString());
		result.put("durationtype", this.durationType.toString());
		result.put("durationsize", this.durationSize);
		
		return result;
	}

	public final Period getDurationType() {
		return durationType;
	}

	public final int getDurationSize() {
		return durationSize;
	}

	public final void prepare() {
		this.durationSize = 1;
	}
}
