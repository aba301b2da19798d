/*
 * Models one receipt row, built either from a database cursor or from a server ReceiptDto, and
 * written back through Database.update and ReceiptRepository. Cursor-built receipts pull their
 * destinations from ReceiptDestinationRepository by _id, while DTO-built ones have none until
 * setDestinations is called. Missing server amounts become -1 via parseAmount, dates travel as
 * millisecond strings, and most getters replace a null field with a CardValidator default that
 * toContentValues then stores. compareTo orders receipts newest first, which
 * ReceiptRepository.getItems relies on when sorting.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.registry.CardValidator;
import app.db.Database;
import app.db.Model;
import com.ixnolin.dto.ReceiptDestinationParameterDto;
import com.ixnolin.dto.ReceiptDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * An object to present receipt
 */
public final class Receipt extends Model implements Comparable<Object> {
	private final static org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(Receipt.class);
	private Date date;
	private String title;
	private String refer;
	private String description;
	private String channel;
	private String source;
	private String sourceType;
	private Currency currency;
	private BigDecimal totalAmount;
	private BigDecimal failedAmount;
	private BigDecimal successfulAmount;
	private BigDecimal balance;
	private String receiptType;
	/**
	 * Holds ReceiptDestination objects; it stays null for the empty and DTO constructors until
	 * setDestinations runs.
	 */
	private ArrayList destinations;
	
	/**
	 * initialize an empty receipt
	 */
	public Receipt() {
		LOG.debug("Receipt object requested, no input parameter");
	}
	
	/**
	 * constructor using cursor as source of data
	 */
	public Receipt(Cursor cursor, CurrencyRepository currencies) {
		super(cursor);
		
		// The date column holds epoch milliseconds as text, the form toContentValues writes; for
		// example "1000" becomes one second after the epoch.
		this.date = new Date(Long.parseLong(cursor.getString(cursor.getColumnIndex("date"))));
		this.title = cursor.getString(cursor.getColumnIndex("title"));
		this.refer = cursor.getString(cursor.getColumnIndex("refer"));
		this.description = cursor.getString(cursor.getColumnIndex("description"));
		this.channel = cursor.getString(cursor.getColumnIndex("channel"));
		this.source = cursor.getString(cursor.getColumnIndex("source"));
		this.sourceType = cursor.getString(cursor.getColumnIndex("sourcetype"));
		// Currency is looked up by stored id in the CurrencyRepository the caller passes in; the
		// column name currncyid must match getColumns and toContentValues.
		this.currency = (Currency) currencies.findById(cursor.getInt(cursor.getColumnIndex("currncyid")));
		// Amount columns go straight to new BigDecimal, so each must hold numeric text such as
		// "-1" or "12.50"; a null or non-numeric value throws here.
		this.totalAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("totalamount")));
		this.failedAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("failedamount")));
		this.successfulAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("successfulamount")));
		this.balance = new BigDecimal(cursor.getString(cursor.getColumnIndex("balance")));
		this.receiptType = cursor.getString(cursor.getColumnIndex("receipttype"));
		// Destinations are matched by this row's _id; the first call builds
		// ReceiptDestinationRepository, which loads ReceiptDestParamRepository while reading its
		// own rows.
		this.destinations = ReceiptDestinationRepository.getInstance().getByReceiptId(cursor.getInt(cursor.getColumnIndex("_id")));
		
		LOG.debug("Receipt object requested, input parameter Cursor={}", cursor);
	}

	/**
	 * initialize Receipt object using data from server
	 */
	public Receipt(ReceiptDto dto) {
		this.date = dto.getOperationDate();
		this.title = dto.getServiceTitle();
		this.refer = dto.getServiceCode();
		this.description = dto.getOperationDescription();
		this.channel = dto.getChannelName();
		this.source = dto.getSource();
		this.sourceType = dto.getSourceType();
		// Here the currency is matched by its code, unlike the cursor path, which matches by id.
		this.currency = CurrencyRepository.getInstance().findByCode(dto.getCurrency());
		
		// Server amounts go through parseAmount, so a missing or empty value becomes -1 instead of
		// failing.
		this.totalAmount = parseAmount(dto.getTotalAmount());
		this.failedAmount = parseAmount(dto.getTotalFailedAmount());
		this.successfulAmount = parseAmount(dto.getTotalSuccessfulAmount());
		this.balance = parseAmount(dto.getBalance());

		this.receiptType = dto.getReceiptType();
		
		LOG.debug("Receipt object requested, input parameter ReceiptDto={}", dto.toString());
	}

	/**
	 * helper method for parsing amounts. processes null and returns actual amount
	 * if all is correct and -1 if null or empty amount value is found 
	 * 
	 * @param amount amount to be parsed
	 * @return BigDecimal object
	 */
	private static BigDecimal parseAmount(String amount) {
		// Examples: null gives -1, "" gives -1, "250.75" gives 250.75; text that is not a number
		// still throws NumberFormatException from BigDecimal.
		if (amount == null) {
			return new BigDecimal("-1");
		}
		else if (amount.length() > 0) {
			return new BigDecimal(amount);
		}
		else {
			return new BigDecimal("-1");
		}
	}
	
	/**
	 * columns of the receipts table
	 */
	public static String[] getColumns() {
		// Names must match the keys used by the cursor constructor and toContentValues; the
		// constructor looks columns up by name, so their order here does not matter.
		String[] result = new String[14];
		
		result[0] = "_id";
		result[1] = "date";
		result[2] = "title";
		result[3] = "refer";
		result[4] = "description";
		result[5] = "channel";
		result[6] = "source";
		result[7] = "sourcetype";
		result[8] = "currncyid";
		result[9] = "totalamount";
		result[10] = "failedamount";
		result[11] = "successfulamount";
		result[12] = "balance";
		result[13] = "receipttype";
		
		return result;
	}
	
	/**
	 * refresh current object
	 * 
	 * @see Model#refresh()
	 */
	@Override
	public final void refresh() {
		// Writes the current state back with force false and silent true, so hasChanged can be
		// cleared and ReceiptRepository.update is reached.
		this.persist(false, true);
	}
	
	/**
	 * handles destinations
	 */
	public final void setDestinations(ArrayList dests) {
		// Each call replaces the list, and every destination is tied to this receipt's current
		// getId(), so the receipt's id must be set before the call for the link to hold.
		this.destinations = new ArrayList();
		ReceiptDestinationParameterDto dParamDto;
		
		/* destination saved then its parameters */
		for (int i = 0 ; i < dests.size() ; i++) {
			dParamDto = (ReceiptDestinationParameterDto) dests.get(i);
			ReceiptDestination dest = new ReceiptDestination(dParamDto, this.getId());
			// The destination is added before setParams so its parameters take the destination's
			// id as it stands after add.
			ReceiptDestinationRepository.getInstance().add(dest);
			
			if (dParamDto.getParameters() != null) {
				dest.setParams(new ArrayList(Arrays.asList(dParamDto.getParameters())));
			}
			
			this.destinations.add(dest);
		}
	}
	
	/**
	 * @see Model#persist(boolean, boolean)
	 */
	@Override
	public final void persist(boolean force, boolean silent) {
		boolean result = false;
	
		Database.getInstance().open();
		result = Database.getInstance().update(ReceiptRepository.getInstance().getTableName(), this);
		Database.getInstance().close();

		// reset hasChanged if result is true and persist is not forced.
		if (this.hasChanged() && result && !force) {
			this.clearChanged();
		}

		// ReceiptRepository.update is called only when silent is true; with silent false the row
		// is written but the repository is not told.
		if (silent) {
			ReceiptRepository.getInstance().update(!result ? null : this);
		}
	}

	/**
	 * find match
	 * 
	 * @param dto transaction data to compare with
	 * @return true if match
	 */
	public final boolean matches(ReceiptDto dto) {
		// Two receipts match when operation date and source are equal; the getters supply
		// defaults, so a null local date or source compares against the CardValidator default.
		if (dto.getOperationDate().equals(this.getDate()) 
				&& dto.getSource().equals(this.getSource())) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * @see Comparable#compareTo(Object)
	 */
	@Override
	public final int compareTo(Object another) {
		Receipt a = (Receipt) another;
		
		// Arguments are reversed so later dates sort first: if this receipt is older than another,
		// another's date compares greater, the result is positive and this one is placed after it.
		return a.getDate().compareTo(this.getDate());
	}

	/**
	 * return content values. the method help to write object 
	 * into database
	 */
	@Override
	public final ContentValues toContentValues() {
		ContentValues result = new ContentValues();
		
		// Getters are used so null fields are stored as their CardValidator defaults; _id is not
		// among the values.
		result.put("date", String.valueOf(this.getDate().getTime()));
		result.put("title", this.getTitle());
		result.put("refer", this.getRefer());
		result.put("description", this.getDescription());
		result.put("channel", this.getChannel());
		result.put("source", this.getSource());
		result.put("sourcetype", this.getSourceType());
		result.put("currncyid", this.currency.getId());
		result.put("totalamount", String.valueOf(this.getTotalAmount()));
		result.put("failedamount", String.valueOf(this.getFailedAmount()));
		result.put("successfulamount", String.valueOf(this.getSuccessfulAmount()));
		result.put("balance", String.valueOf(this.getBalance()));
		result.put("receipttype", this.receiptType);
		
		return result;
	}

	public final Date getDate() {
		// A null field is filled once from CardValidator.defaultValue and kept, so later calls return
		// the same object.
		if (this.date == null) {
			this.date = CardValidator.defaultValue(Date.class);
		}
		
		return this.date;
	}

	public final String getTitle() {
		if (this.title == null) {
			this.title = CardValidator.defaultValue(String.class);
		}
		
		return this.title;
	}

	public final String getRefer() {
		if (this.refer == null) {
			this.refer = CardValidator.defaultValue(String.class);
		}
		
		return this.refer;
	}

	public final String getDescription() {
		if (this.description == null) {
			this.description = CardValidator.defaultValue(String.class);
		}
	
		return this.description;
	}

	public final String getChannel() {
		if (this.channel == null) {
			this.channel = CardValidator.defaultValue(String.class);
		}
		
		return this.channel;
	}

	public final String getSource() {
		if (this.source == null) {
			this.source = CardValidator.defaultValue(String.class);
		}
		
		return this.source;
	}

	public final String getSourceType() {
		if (this.sourceType == null) {
			this.sourceType = CardValidator.defaultValue(String.class);
		}
		
		return this.sourceType;
	}

	/**
	 * Currency and receipt type have no default fallback and are returned as stored, so either may
	 * be null.
	 */
	public final Currency getCurrency() {
		return currency;
	}

	public final BigDecimal getTotalAmount() {
		if (this.totalAmount == null) {
			this.totalAmount = CardValidator.defaultValue(BigDecimal.class);
		}
		
		return this.totalAmount;
	}

	public final BigDecimal getFailedAmount() {
		if (this.failedAmount == null) {
			this.failedAmount = CardValidator.defaultValue(BigDecimal.class);
		}
		
		return this.failedAmount;
	}

	public final BigDecimal getSuccessfulAmount() {
		if (this.successfulAmount == null) {
			this.successfulAmount = CardValidator.defaultValue(BigDecimal.class);
		}
		
		return this.successfulAmount;
	}

	public final BigDecimal getBalance() {
		if (this.balance == null) {
			this.balance = CardValidator.defaultValue(BigDecimal.class);
		}
		
		return this.balance;
	}

	public final String getReceiptType() {
		return this.receiptType;
	}

	public final ArrayList<ReceiptDestination> getDestinations() {
		return this.destinations;
	}
}
