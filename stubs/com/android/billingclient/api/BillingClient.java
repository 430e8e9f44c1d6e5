// Stand-in for Play Billing client 3.x: no store here, so it answers unpaid, unless a test grants purchases through testPurchases / testPurchaseHistory.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
	public static final List<Purchase> testPurchases = new ArrayList<Purchase>();
	public static final List<PurchaseHistoryRecord> testPurchaseHistory = new ArrayList<PurchaseHistoryRecord>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final PurchasesUpdatedListener purchasesUpdatedListener;
	private boolean ready;

	BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
		this.purchasesUpdatedListener = purchasesUpdatedListener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * The real client connects to the Play billing service and may report errors; this stub marks
	 * itself ready at once and always reports OK.
	 */
	public void startConnection(final BillingClientStateListener listener) {
		ready = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
			}
		});
	}

	public void endConnection() {
		ready = false;
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
		final List<SkuDetails> list = new ArrayList<SkuDetails>();
		for (String sku : params.skusList) {
			list.add(new SkuDetails(sku));
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				// a client not connected (never, or ended) answers as the store's does
				listener.onSkuDetailsResponse(new BillingResult(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED), list);
			}
		});
	}

	public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), testPurchaseHistory);
			}
		});
	}

	/**
	 * Opens no purchase screen and returns void, where the real client returns a BillingResult.
	 */
	public void launchBillingFlow(Activity activity, BillingFlowParams params) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (testPurchases.isEmpty()) {
					purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
				} else {
					purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), testPurchases);
				}
			}
		});
	}

	public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onConsumeResponse(new BillingResult(BillingResponseCode.OK), params.purchaseToken);
			}
		});
	}

	public static class Builder {
		private PurchasesUpdatedListener listener;

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder enablePendingPurchases() {
			return this;
		}

		public BillingClient build() {
			return new BillingClient(listener);
		}
	}

	public interface BillingResponseCode {
		int SERVICE_DISCONNECTED = -1;
		int OK = 0;
		int USER_CANCELED = 1;
	}

	public interface SkuType {
		String INAPP = "inapp";
		String SUBS = "subs";
	}
}
