/*
 * Holds the six values of one fuel purchase as a plain mutable bean: each setter stores its
 * argument unchanged and each getter returns it, with no checks, so callers must validate values
 * before setting them; PurchaseList keeps these objects in the order they are added.
 */
package purchase;

import java.util.Date;

/**
 * One gas purchase, as entered on the purchase form.
 */
public class GasPurchase {

	private Date purchaseDate;
	private double purchasePrice;
	private double gallons;
	private double milesDriven;
	private String creditCard;
	/**
	 * Defaults to false until setDiscounted is called, so a purchase that was never given the flag
	 * counts as not discounted.
	 */
	private boolean discounted;

	public Date getPurchaseDate() {
		return purchaseDate;
	}

	public void setPurchaseDate(Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	public double getPurchasePrice() {
		return purchasePrice;
	}

	public void setPurchasePrice(double purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public double getGallons() {
		return gallons;
	}

	public void setGallons(double gallons) {
		this.gallons = gallons;
	}

	public double getMilesDriven() {
		return milesDriven;
	}

	public void setMilesDriven(double milesDriven) {
		this.milesDriven = milesDriven;
	}

	public String getCreditCard() {
		return creditCard;
	}

	public void setCreditCard(String creditCard) {
		this.creditCard = creditCard;
	}

	public boolean isDiscounted() {
		return discounted;
	}

	public void setDiscounted(boolean discounted) {
		this.discounted = discounted;
	}
}
