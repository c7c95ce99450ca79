package purchase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The purchase list shared by all sessions of the application, in the order the purchases were added.
 */
public class PurchaseList {

	private static final PurchaseList INSTANCE = new PurchaseList();

	// Requests add to the list concurrently while pages iterate over it.
	private final List<GasPurchase> purchases = new CopyOnWriteArrayList<GasPurchase>();

	public static PurchaseList getInstance() {
		return INSTANCE;
	}

	public void addPurchase(GasPurchase gp) {
		purchases.add(gp);
	}

	public List<GasPurchase> getPurchases() {
		return purchases;
	}
}
