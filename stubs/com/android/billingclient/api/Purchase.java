// Stand-in for Play Billing client 3.x: a completed purchase, built only by a test that grants one.
package com.android.billingclient.api;

public class Purchase {
	private final String orderId;
	private final String sku;
	private final String purchaseToken;
	private final long purchaseTime;

	public Purchase(String orderId, String sku, String purchaseToken, long purchaseTime) {
		this.orderId = orderId;
		this.sku = sku;
		this.purchaseToken = purchaseToken;
		this.purchaseTime = purchaseTime;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getSku() {
		return sku;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public long getPurchaseTime() {
		return purchaseTime;
	}

	/**
	 * Always PURCHASED here; the library reads it from the purchase data and can report PENDING.
	 */
	public int getPurchaseState() {
		return PurchaseState.PURCHASED;
	}

	public interface PurchaseState {
		int PURCHASED = 1;
	}
}
