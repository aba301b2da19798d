package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;
import app.db.Model;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;
import com.ixnolin.dto.PaymentFieldDto;
import com.ixnolin.dto.PaymentItemDto;
import com.ixnolin.dto.PaymentServiceDto;

import java.util.ArrayList;

/**
 * A repository to cache payment services
 */
public final class PaymentServiceRepository extends ItemList {
	/**
	 * Single cached instance. getInstance is not synchronized, so the first call builds it and
	 * later calls return it.
	 */
	private static PaymentServiceRepository instance;
	/**
	 * Set by refresh and cleared by PaymentServiceCallback after either success or failure. While
	 * it is true, refresh does nothing.
	 */
	boolean updating;
	
	/**
	 * initialize repository content from database
	 */
	private PaymentServiceRepository() {
		super();
		
		this.items = new ArrayList<Model>(); 
		// The database is opened only for this load and closed afterwards, even when the query
		// returns no cursor.
		Database.getInstance().open();
		
		PaymentCategory category = new PaymentCategory();
		// Every stored category is loaded in table order. A null cursor leaves the repository
		// empty.
		Cursor cursor = Database.getInstance().query(this.getTableName(), new String[]{"_id", "parentid", "serversideid", "englishname", "persianname"});
		if (cursor != null) {
			while (cursor.moveToNext()) {
				category = new PaymentCategory(cursor);
				this.items.add(category);
			}
			
			cursor.close();
		}
		
		Database.getInstance().close();
	}
	
	/**
	 * @see ItemList#getTableName()
	 */
	@Override
	public final String getTableName() {
		return "paymentservices";
	}

	/**
	 * helper method to save data into database
	 */
	void saveServices(PaymentServiceDto serviceDto, PaymentCategory parent) {
		// The service is added before its items and children, so each PaymentItem and child is
		// linked to the object returned by add. Null item, field or child lists are skipped, and
		// recursion depth equals tree depth. Observers hear once, from PaymentServiceCallback.
		PaymentCategory service = (PaymentCategory) this.add(new PaymentCategory(serviceDto, parent), false);
		if (serviceDto.getItems() != null) {
			PaymentItem item; 
			
			for (PaymentItemDto iDto : serviceDto.getItems()) {
				item = (PaymentItem) PaymentItemRepository.getInstance().add(new PaymentItem(iDto, service));
				
				if (iDto.getFields() != null) {
					for (PaymentFieldDto fDto : iDto.getFields()) {
						PaymentFieldRepository.getInstance().add(new PaymentField(fDto, item));
					}
				}
			}
		}
		
		if (serviceDto.getChildren() != null) {
			for (PaymentServiceDto sDto : serviceDto.getChildren()) {
				this.saveServices(sDto, service);
			}
		}
	}
	
	/**
	 * @see ItemList#release()
	 */
	@Override
	public final void release() {
		super.release();
		// Dropping the static instance makes the next getInstance reload from the database.
		instance = null;
	}

	
	/**
	 * A helper method to provide all services without any parenting
	 */
	public final ArrayList getRootServices() {
		ArrayList result = new ArrayList();
		
		// A service is a root only when its parent is null. The result keeps the cache order.
		for (PaymentCategory category : (ArrayList<PaymentCategory>) this.items) {
			if (category.getParent() == null) {
				result.add(category);
			}
		}
		
		return result;
	}
	
	/**
	 * requests payment services from server unless a request is already running
	 */
	public final synchronized void refresh() {
		// Together with synchronized, this flag keeps at most one services request in flight.
		if (!this.updating) {
			this.updating = true;
			Request request = new Request(new PaymentServiceCallback(this), RequestFactory.paymentServicesRequest());
			Session.getInstance().enqueue(request);
		}
	}

	/**
	 * returns instance of PaymentServiceRepository - it's a singleton class
	 */
	public static PaymentServiceRepository getInstance() {
		if (instance == null) {
			instance = new PaymentServiceRepository();
		}
		
		return instance;
	}
}
