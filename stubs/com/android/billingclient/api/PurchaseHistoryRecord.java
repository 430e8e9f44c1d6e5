// Stand-in for Play Billing client 3.x: a past purchase, built only by a test that grants one.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
	private final String sku;
	private final String purchaseToken;
	private final long purchaseTime;

	public PurchaseHistoryRecord(String sku, String purchaseToken, long purchaseTime) {
		this.sku = sku;
		this.purchaseToken = purchaseToken;
		this.purchaseTime = purchaseTime;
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
}
