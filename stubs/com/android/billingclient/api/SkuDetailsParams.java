// Stand-in for Play Billing client 3.x: the skus whose details are queried.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
	final List<String> skusList;

	SkuDetailsParams(List<String> skusList) {
		this.skusList = skusList;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private List<String> skusList;

		public Builder setSkusList(List<String> skusList) {
			this.skusList = skusList;
			return this;
		}

		/**
		 * The type is ignored here, unlike the library, which queries by it.
		 */
		public Builder setType(String type) {
			return this;
		}

		public SkuDetailsParams build() {
			return new SkuDetailsParams(skusList);
		}
	}
}
