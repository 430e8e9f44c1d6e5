/*
 * Lets the user pick an in-app product or a subscription from two spinners, fetches its Play
 * Billing details, runs the purchase flow and reports the purchase to a server. onCreateView fills
 * the spinners from string-array resources and starts the BillingClient connection. The two type
 * buttons and the spinner listeners set selectedSku and skuType, then call querySkuInAppList or
 * querySkuSubList. The details callback either stores the matching SkuDetails and reveals the
 * purchase button, or retries through the main-thread handler. The purchases listener extends the
 * stored validity date by the chosen period and consumes in-app items. It then calls
 * sendPurchaseToServer, which posts an encrypted XML record to urlPath + "/purchase" and writes
 * the returned date back into GlobalConstants.VALID_DATE.
 */
package com.galnerex.casino.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.volley.VolleyError;
import com.galnerex.casino.GlobalConstants;
import com.galnerex.casino.OnClickFragments;
import com.galnerex.casino.R;
import com.galnerex.casino.util.HttpRequestVolley;
import com.galnerex.casino.util.HttpRequestVolleyFactory;
import com.valtario.android.BaseApplication;
import com.valtario.android.SettingDBPreference;
import com.valtario.component.AES256Cipher;
import com.valtario.component.StaticClass;
import com.valtario.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Billing screen; urlPath inherited from CasinoBaseFragment decides both the XML root element and
 * the endpoint that purchases are posted to.
 */
public class BillingFragment extends CasinoBaseFragment {

	/**
	 * Hidden in onCreateView and made visible only by a successful SKU details response, so a
	 * purchase cannot start before a details query has succeeded.
	 */
	private Button buttonPurchase;
	/**
	 * Set only by the details callback when a returned SKU equals selectedSku. It is not cleared
	 * when the selection changes, so it keeps the last matched details until a new response
	 * matches. While null, the purchase click shows an alert instead of launching the flow.
	 */
	private SkuDetails selectedSkuDetails;
	/**
	 * SKU id taken from skuInAppList or skuSubList at the selected spinner position; it must be
	 * set before any query, because the details callback calls equals on it.
	 */
	private String selectedSku;

	/**
	 * Built in onCreateView with purchasesUpdatedListener as its purchase listener; onDestroyView
	 * ends the connection only if it is ready.
	 */
	private BillingClient billingClient;

	private NavController navController;

	private Spinner spinnerInApp;
	private Spinner spinnerSub;
	private TextView textViewBillingResult;

	/**
	 * Title and SKU arrays are parallel: spinner position i shows title i and selects SKU i, so
	 * each pair must have the same length and order in the resources.
	 */
	protected String[] skuInAppList;
	protected String[] skuInAppListTitle;
	protected String[] skuSubList;
	protected String[] skuSubListTitle;

	// 1: in-app, 0: subscription
	private int skuType = 1;

	/**
	 * Holds the response code from billing setup; -1 until onBillingSetupFinished runs while the
	 * fragment is attached.
	 */
	private int billClientState = -1;
	/**
	 * Lets onItemSelectedListenerInApp ignore the spinner's first selection event, which Android
	 * delivers once when the listener is attached, so no in-app query runs before the user acts.
	 */
	private boolean isFirstCalled = true;

	/**
	 * Counts failed detail queries across both types for the fragment's lifetime; it is never
	 * reset, so after 10000 failures in total no further retries are sent.
	 */
	private long count = 0;

	/**
	 * Runs retries on the main looper so the query and later UI updates stay on the main thread;
	 * what 1 repeats the subscription query, any other value repeats the in-app query.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message mesage) {
			if (mesage.what == 1) {
				querySkuSubList();
			} else {
				querySkuInAppList();
			}
		}
	};

	/**
	 * Disconnection is ignored, so after the service drops, queries fail and go through the retry
	 * path until the count limit is hit.
	 */
	BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
		@Override
		public void onBillingSetupFinished(BillingResult billingResult) {
			// The callback can arrive after the fragment is detached; the guard skips recording
			// and the toast in that case.
			if (getActivity() != null && isAdded()) {
				billClientState = billingResult.getResponseCode();
				if (billingResult.getResponseCode() != BillingResponseCode.OK) {
					Toast.makeText(BaseApplication.ApplicationObject,
							BaseApplication.ApplicationObject
									.getString(R.string.billing_start_setup_failure),
							Toast.LENGTH_LONG).show();
				}
			}
		}

		@Override
		public void onBillingServiceDisconnected() {
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Passing false lets the fragment framework attach the view itself.
		final View root = inflater.inflate(R.layout.activity_billing,
				container, false);

		OnClickFragments.registerTagFragment(root, this);

		spinnerInApp = root.findViewById(R.id.spinnerInApp);
		spinnerSub = root.findViewById(R.id.spinnerSub);
		textViewBillingResult = root.findViewById(R.id.textViewBillingResult);

		skuInAppListTitle = getResources().getStringArray(
				R.array.billing_inapp_items);
		skuSubListTitle = getResources().getStringArray(
				R.array.billing_sub_items);

		skuInAppList = getResources().getStringArray(
				R.array.billing_inapp_sku_list_1);
		skuSubList = getResources().getStringArray(
				R.array.billing_sub_sku_list_1);

		// in-app dropdown adapter
		ArrayAdapter<String> inAppAdapter = new ArrayAdapter<String>(
				getContext(), android.R.layout.simple_spinner_item,
				skuInAppListTitle);
		inAppAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerInApp.setAdapter(inAppAdapter);
		// Only the subscription spinner starts enabled, so retries after a failed query take the
		// subscription path until the in-app button is pressed.
		spinnerInApp.setEnabled(false);

		// subscription dropdown adapter
		ArrayAdapter<String> subscriptionAdapter = new ArrayAdapter<String>(
				getContext(), android.R.layout.simple_spinner_item,
				skuSubListTitle);
		subscriptionAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerSub.setAdapter(subscriptionAdapter);

		// enablePendingPurchases is required by this Billing API before build(); results of
		// launchBillingFlow arrive in purchasesUpdatedListener, not at the call site.
		billingClient = BillingClient.newBuilder(getContext())
				.setListener(purchasesUpdatedListener).enablePendingPurchases()
				.build();

		// start the connection after initializing the billing client.
		if (!billingClient.isReady()) {
			billingClient.startConnection(billingClientStateListener);
		}

		Button buttonInApp = root.findViewById(R.id.radioButtonInApp);
		buttonPurchase = root.findViewById(R.id.buttonPurchase);
		buttonInApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickInApp(v);
			}
		});

		// Revealed by skuDetailsResponseListener after a successful query.
		buttonPurchase.setVisibility(View.GONE);

		Button buttonSub = root.findViewById(R.id.radioButtonSub);
		buttonSub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickSub(v);
			}
		});

		// Same view as buttonPurchase, looked up a second time to attach the click handler.
		Button button = root.findViewById(R.id.buttonPurchase);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickPurchase(v);
			}
		});

		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Needed later for popBackStack after a subscription purchase; it can be found only once
		// the view exists in the NavHost, hence here and not in onCreateView.
		navController = Navigation.findNavController(view);

		// Listeners are attached after the adapters are set; the subscription listener has no
		// first-call guard, so its initial selection starts a subscription query at once.
		spinnerSub.setOnItemSelectedListener(onItemSelectedListenerSub);
		spinnerInApp.setOnItemSelectedListener(onItemSelectedListenerInApp);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// A connection still in setup is not ready and is left open by this check.
		if (billingClient.isReady()) {
			billingClient.endConnection();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.login_main, menu);
		return;
	}

	/**
	 * Switches to in-app mode. The current spinner position indexes skuInAppList, so position 2
	 * selects the third SKU of billing_inapp_sku_list_1. An empty spinner gives position -1 and
	 * the array access throws.
	 */
	public void onClickInApp(View v) {
		spinnerInApp.setEnabled(true);
		spinnerSub.setEnabled(false);

		int position = spinnerInApp.getSelectedItemPosition();
		String sku = skuInAppList[position];
		selectedSku = sku;
		skuType = 1;

		querySkuInAppList();
	}

	/**
	 * Subscription counterpart of onClickInApp: enables only the subscription spinner, takes the
	 * SKU at its position and sets skuType to 0 before querying.
	 */
	public void onClickSub(View v) {
		spinnerInApp.setEnabled(false);
		spinnerSub.setEnabled(true);

		int position = spinnerSub.getSelectedItemPosition();
		String sku = skuSubList[position];
		selectedSku = sku;
		skuType = 0;

		querySkuSubList();
	}

	/*
	 * when clicked on 'purchase' button
	 */
	public void onClickPurchase(View v) {
		// 1. check if the sku is selected or not
		if (selectedSkuDetails == null) {
			showAlert(BaseApplication.ApplicationObject
					.getString(R.string.billing_item_not_selected));
			return;
		}

		// Uses whatever details were last stored, which can belong to an earlier selection if the
		// latest query returned no match.
		BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
				.setSkuDetails(selectedSkuDetails).build();

		// requireActivity throws if the fragment is detached; the purchase outcome is delivered
		// asynchronously to purchasesUpdatedListener.
		billingClient.launchBillingFlow(requireActivity(), billingFlowParams);
	}

	/**
	 * Requests details for the single selected SKU as INAPP. The answer goes to
	 * skuDetailsResponseListener; if the client is not connected, that listener receives an error
	 * code and starts a retry.
	 */
	private void querySkuInAppList() {
		try {
			List<String> skuList = new ArrayList<>();
			skuList.add(selectedSku);

			SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams
					.newBuilder();
			skuDetailsParams.setSkusList(skuList).setType(
					BillingClient.SkuType.INAPP);
			billingClient.querySkuDetailsAsync(skuDetailsParams.build(),
					skuDetailsResponseListener);
		} catch (Exception e) {
			// Only exceptions thrown while building or sending the request reach here; an error
			// response arrives through the listener instead.
			textViewBillingResult.setText(R.string.message_billing_initial_failure);
			textViewBillingResult.setTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_light));
			e.printStackTrace();
		}
	}

	/**
	 * Same as querySkuInAppList but with type SUBS; both share one response listener, which tells
	 * them apart only through selectedSku.
	 */
	private void querySkuSubList() {
		try {
			List<String> skuList = new ArrayList<>();
			skuList.add(selectedSku);

			SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams
					.newBuilder();
			skuDetailsParams.setType(BillingClient.SkuType.SUBS).setSkusList(
					skuList);
			billingClient.querySkuDetailsAsync(skuDetailsParams.build(),
					skuDetailsResponseListener);
		} catch (Exception e) {
			textViewBillingResult.setText(R.string.message_billing_initial_failure);
			textViewBillingResult.setTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_light));
			e.printStackTrace();
		}
	}

	/*
	 * this object is the response listener for sku details response
	 */
	SkuDetailsResponseListener skuDetailsResponseListener = new SkuDetailsResponseListener() {
		@Override
		public void onSkuDetailsResponse(BillingResult billingResult,
				List<SkuDetails> skuDetailsList) {

			// Success needs both an OK code and a non-null list; any other result goes to the
			// retry branch.
			if (billingResult.getResponseCode() == BillingResponseCode.OK
					&& skuDetailsList != null) {
				// select sku only
				for (SkuDetails skuDetail : skuDetailsList) {
					String sku = skuDetail.getSku();
					// When several SKUs match, the last one wins; one SKU is requested per query,
					// so normally at most one matches.
					if (selectedSku.equals(sku)) {
						selectedSkuDetails = skuDetail;
					}
				}

				// Shown even when no SKU matched; selectedSkuDetails then keeps its earlier value
				// or stays null.
				buttonPurchase.setVisibility(View.VISIBLE);
			}
			// if query fails, retry the query through the handler.
			else {
				// Each failure raises count and logs it under the tag "GalneRex".
				count++;
				Log.d("GalneRex", "======> " + count);

				// Past 10000 failures the failure text is shown and no retry is scheduled.
				if (count > 10000) {
					textViewBillingResult
							.setText(R.string.message_billing_initial_failure);
					textViewBillingResult
							.setTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_light));
					return;
				}

				// The retry type follows which spinner is enabled, not skuType; sendEmptyMessage
				// queues the retry with no delay, so it runs right after this callback returns.
				if (spinnerSub.isEnabled()) {
					try {
						handler.sendEmptyMessage(1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						handler.sendEmptyMessage(2);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	};

	AdapterView.OnItemSelectedListener onItemSelectedListenerInApp = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Clears any error text left by a previous purchase attempt.
			textViewBillingResult.setText("");

			// The first event only flips the flag; every later selection queries the chosen in-app
			// SKU.
			if (isFirstCalled) {
				isFirstCalled = !isFirstCalled;
			} else {
				skuType = 1;

				String sku = skuInAppList[position];
				selectedSku = sku;

				querySkuInAppList();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	AdapterView.OnItemSelectedListener onItemSelectedListenerSub = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			textViewBillingResult.setText("");

			String sku = skuSubList[position];
			skuType = 0;
			selectedSku = sku;

			querySkuSubList();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
		@Override
		public void onPurchasesUpdated(BillingResult billingResult,
				List<Purchase> purchases) {
			if (billingResult.getResponseCode() == BillingResponseCode.OK
					&& purchases != null) {
				for (Purchase purchase : purchases) {
					// Every purchase token overwrites "purchase_token", so with several purchases
					// only the last one stays stored.
					SettingDBPreference.putString("purchase_token", purchase.getPurchaseToken());

					// skuType 1 is the in-app branch; the else branch handles subscriptions.
					if (skuType == 1) {
						ConsumeParams consumeParams = ConsumeParams.newBuilder()
								.setPurchaseToken(purchase.getPurchaseToken())
								.build();

						// The extension starts from the stored expiry if it lies in the future, or
						// from now if it is null or already past. The stored value is parsed with
						// the yyyyMMddHHmmss pattern.
						String purchaseValidDate = GlobalConstants.VALID_DATE;
						if (purchaseValidDate == null) {
							purchaseValidDate = DateUtils.getCurrentTime();
						} else {
							long currentMillis = System.currentTimeMillis();
							long validMillis = DateUtils
									.convertDateToLong(purchaseValidDate,
											"yyyyMMddHHmmss");
							if (validMillis < currentMillis) {
								purchaseValidDate = DateUtils.getCurrentTime();
							}
						}

						// Spinner position maps to days: 0→1, 1→3, 2→5, 3→10, 4→30; any other
						// position keeps 1 day.
						int selectedIndex = spinnerInApp
								.getSelectedItemPosition();
						int days = 1;
						if (selectedIndex == 1) {
							days = 3;
						} else if (selectedIndex == 2) {
							days = 5;
						} else if (selectedIndex == 3) {
							days = 10;
						} else if (selectedIndex == 4) {
							days = 30;
						}

						// GPA (google play store returns orderId for the normal
						// purchase)
						// GPA.1234-5678-9012-34567
						if (purchase.getOrderId().contains("GPA")) {
							// Days are added to the first eight characters (yyyyMMdd), and the
							// time-of-day suffix is appended again unchanged. Order ids without
							// "GPA" leave the date as it was.
							String addDate = DateUtils.addDays(purchaseValidDate
									.substring(0, 8), days);
							purchaseValidDate = addDate
									+ purchaseValidDate.substring(8);
						}

						// Consuming lets the same item be bought again. The success alert shows
						// only after a successful consume, while the server report below is sent
						// without waiting for it.
						billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
							@Override
							public void onConsumeResponse(BillingResult consumeResult, String purchaseToken) {
								if (consumeResult.getResponseCode() == BillingResponseCode.OK) {
									showAlert(BaseApplication.ApplicationObject
											.getString(R.string.billing_purchase_success));
								}
							}
						});

						String memberType = "";
						memberType = SettingDBPreference.getString(
								"member_type", "");
						if (memberType.equals("B")
								&& memberType.equals("F")) {
							sendPurchaseToServer(purchaseValidDate,
									purchase.getOrderId(), purchase
											.getPurchaseState(), purchase
											.getPurchaseTime(), purchase
											.getPurchaseToken(), purchase
											.getSku(), true);
						} else {
							if (purchase.getOrderId().contains("GPA")) {
								sendPurchaseToServer(purchaseValidDate,
										purchase.getOrderId(), purchase
												.getPurchaseState(), purchase
												.getPurchaseTime(), purchase
												.getPurchaseToken(), purchase
												.getSku(), true);
							}
						}
					} else {
						// Both values are compared as plain 14-digit numbers, which matches time
						// order only while both use the same fixed-width yyyyMMddHHmmss layout;
						// parseLong throws on any other text.
						String purchaseValidDate = GlobalConstants.VALID_DATE;
						if (purchaseValidDate == null) {
							purchaseValidDate = DateUtils.getCurrentTime();
						} else {
							long currentMillis = Long
									.parseLong(DateUtils.getCurrentTime());
							long validMillis = Long
									.parseLong(purchaseValidDate);
							if (validMillis < currentMillis) {
								purchaseValidDate = DateUtils.getCurrentTime();
							}
						}

						// subscription (3month : 1)
						int selectedIndex = spinnerSub.getSelectedItemPosition();
						// Spinner position 1 means three months; every other position means one
						// month.
						int months = 1;
						if (selectedIndex == 1) {
							months = 3;
						}

						// GPA (google play store returns orderId for the normal
						// purchase)
						// GPA.1234-5678-9012-34567
						if (purchase.getOrderId().contains("GPA")) {
							// Months are added to the first six characters (yyyyMM), and the day
							// and time suffix is appended again unchanged.
							String addDate = DateUtils.addMonth(
									purchaseValidDate.substring(0, 6), months);
							purchaseValidDate = addDate
									+ purchaseValidDate.substring(6);
						}

						// Subscriptions are not consumed; the alert and back navigation happen
						// before the server report is sent.
						showAlert(BaseApplication.ApplicationObject
								.getString(R.string.billing_purchase_success));

						// 이전 화면으로 이동
						navController.popBackStack();

						String memberType = SettingDBPreference.getString(
								"member_type", "");
						// Members whose type is neither "B" nor "F" are always reported; "B" and
						// "F" members are reported only for order ids containing "GPA".
						if (!memberType.equals("B")
								&& !memberType.equals("F")) {
							sendPurchaseToServer(purchaseValidDate,
									purchase.getOrderId(), purchase
											.getPurchaseState(), purchase
											.getPurchaseTime(), purchase
											.getPurchaseToken(), purchase
											.getSku(), false);
						} else {
							if (purchase.getOrderId().contains("GPA")) {
								sendPurchaseToServer(purchaseValidDate,
										purchase.getOrderId(), purchase
												.getPurchaseState(), purchase
												.getPurchaseTime(), purchase
												.getPurchaseToken(), purchase
												.getSku(), false);
							}
						}
					}
				}
			} else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
				// Handle an error caused by a user cancelling the purchase flow.
				showAlert(BaseApplication.ApplicationObject
						.getString(R.string.billing_cancelled));
			} else {
				// Handle any other error codes.
				String responseErrorDescription = null;
				int responseCode = billingResult.getResponseCode();
				if (responseCode == -2) {
					responseErrorDescription = "Requested feature is not supported by Play Store on the current device.";
				} else if (responseCode == -1) {
					responseErrorDescription = "Play Store service is not connected now - potentially transient state.";
				} else if (responseCode == 0) {
					responseErrorDescription = "Success";
				} else if (responseCode == 1) {
					responseErrorDescription = "User pressed back or canceled a dialog.";
				} else if (responseCode == 2) {
					responseErrorDescription = "Network connection is down.";
				} else if (responseCode == 3) {
					responseErrorDescription = "Billing API version is not supported for the type requested";
				} else if (responseCode == 4) {
					responseErrorDescription = "Invalid arguments provided to the API.";
				} else if (responseCode == 5) {
					responseErrorDescription = "Invalid arguments provided to the API.";
				} else if (responseCode == 6) {
					responseErrorDescription = "Fatal error during the API action.";
				} else if (responseCode == 7) {
					responseErrorDescription = "Failure to purchase since item is already owned.";
				} else if (responseCode == 8) {
					responseErrorDescription = "Failure to consume since item is not owned.";
				} else if (responseCode == -3) {
					responseErrorDescription = "The request has reached the maximum timeout before Google Play responds.";
				}

				textViewBillingResult.setText("(" + responseCode + ") "
						+ responseErrorDescription);
			}
		}
	};

	/**
	 * 구글 결제 정보를 암호화하여 서버로 전송하고, 응답으로 받은 유효기간을 GlobalConstants.VALID_DATE에
	 * 반영한다.
	 * 
	 * @param purchaseValidDate
	 * @param orderId
	 * @param purchaseState
	 * @param purchaseTime
	 * @param purchaseToken
	 * @param sku
	 * @param isInapp
	 *            - in-app일때는 TRUE, subscription일때는 FALSE
	 */
	private void sendPurchaseToServer(String purchaseValidDate,
			String orderId, int purchaseState, long purchaseTime,
			String purchaseToken, String sku, boolean isInapp) {
		// Only the date for the matching type is filled; the other stays an empty string, so the
		// XML carries one empty element.
		String inappValidDate = "";
		String subValidDate = "";
		
		String email = "";
		email = SettingDBPreference.getString("email", "");
		
		if (isInapp) {
			inappValidDate = purchaseValidDate;
		} else {
			subValidDate = purchaseValidDate;
		}

		// purchaseTime is in epoch milliseconds and is formatted to the same 14-digit layout used
		// for the validity dates.
		String purchaseOrderDate = DateUtils.getStringFormat(purchaseTime,
				"yyyyMMddHHmmss");

		// Check order matters: "predictor/dragon" must be tested before "dragon" and "predictor".
		// Thus a path containing "predictor/dragon" yields DragonPurchaseHistory, while a plain
		// "predictor" path yields BaccaratPurchaseHistory. A path matching none adds no root tag.
		StringBuilder builder = new StringBuilder("<com.galnerex.casino.pojo.");

		if (urlPath.contains("sicbo")) {
			builder.append("SicboPurchaseHistory>\n");
		} else if (urlPath.contains("baccarat")) {
			builder.append("BaccaratPurchaseHistory>\n");
		} else if (urlPath.contains("predictor/dragon")) {
			builder.append("DragonPurchaseHistory>\n");
		} else if (urlPath.contains("dragon")) {
			builder.append("DragonTigerPurchaseHistory>\n");
		} else if (urlPath.contains("predictor")) {
			builder.append("BaccaratPurchaseHistory>\n");
		} else if (urlPath.contains("roulette")) {
			builder.append("RoulettePurchaseHistory>\n");
		}
		
		builder.append("\t<email>").append(email).append("</email>\n");
		builder.append("\t<inappValidDate>").append(inappValidDate).append("</inappValidDate>\n");
		builder.append("\t<subValidDate>").append(subValidDate).append("</subValidDate>\n");
		builder.append("\t\t<purchaseOrderId>").append(orderId).append("</purchaseOrderId>\n");
		builder.append("\t\t<purchaseState>").append(purchaseState).append("</purchaseState>\n");
		builder.append("\t\t<purchaseOrderDate>").append(purchaseOrderDate).append("</purchaseOrderDate>\n");
		builder.append("\t\t<purchaseToken>").append(purchaseToken).append("</purchaseToken>\n");
		builder.append("\t\t<purchaseSku>").append(sku).append("</purchaseSku>\n");
		
		// The closing tag chain must keep the same order as the opening one, or root and closing
		// names will differ.
		if (urlPath.contains("sicbo")) {
			builder.append("</com.galnerex.casino.pojo.SicboPurchaseHistory>");
		} else if (urlPath.contains("baccarat")) {
			builder.append("</com.galnerex.casino.pojo.BaccaratPurchaseHistory>");
		} else if (urlPath.contains("predictor/dragon")) {
			builder.append("</com.galnerex.casino.pojo.DragonPurchaseHistory>\n");
		} else if (urlPath.contains("dragon")) {
			builder.append("</com.galnerex.casino.pojo.DragonTigerPurchaseHistory>");
		} else if (urlPath.contains("predictor")) {
			builder.append("</com.galnerex.casino.pojo.BaccaratPurchaseHistory>");
		} else if (urlPath.contains("roulette")) {
			builder.append("</com.galnerex.casino.pojo.RoulettePurchaseHistory>");
		}

		// The whole XML document is encrypted; the email is also sent unencrypted as a separate
		// parameter.
		String encryptMessage = AES256Cipher.encrypt(builder.toString(),
				StaticClass.AES256_KEY);

		// TreeMap keeps the form parameters sorted by key.
		Map<String, String> map = new TreeMap<String, String>();

		map.put("xmlMessage", encryptMessage);
		map.put("email", email);

		HttpRequestVolley request = HttpRequestVolleyFactory.getInstance()
				.createHttpRequestVolley();
		request.setHttpCallBack(new HttpRequestVolley.HttpCallback() {
			@Override
			public void onResponse(JSONObject object) {
				try {
					int resultCode = object.getInt("resultCode");

					// Only a positive resultCode updates the stored date; getString throws if a
					// key is missing, which the catch below reports as a toast.
					if (resultCode > 0) {
						// 구매 사후처리가 완료되어서 결과값으로 inapp_valid_date는 패키지 공통 저장소에
						// 저장함. package 하위에서 공통으로 사용됨
						String inappValidDate = object.getString("inapp_valid_date");
						String subValidDate = object.getString("sub_valid_date");

						// A non-blank in-app date replaces VALID_DATE outright.
						if (inappValidDate != null) {
							if (inappValidDate.trim().length() > 0) {
								GlobalConstants.VALID_DATE = inappValidDate;
							}
						}

						// A subscription date replaces VALID_DATE only if it is numerically later;
						// a null or non-numeric VALID_DATE makes Long.valueOf throw, which is
						// handled by the catch.
						if (subValidDate != null
								&& subValidDate.trim().length() > 0) {
							long currentDate = Long.valueOf(GlobalConstants.VALID_DATE);
							long subDate = Long.valueOf(subValidDate);

							if (subDate > currentDate) {
								GlobalConstants.VALID_DATE = subValidDate;
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(
							BaseApplication.ApplicationObject,
							BaseApplication.ApplicationObject
									.getString(R.string.message_unexpteced_error),
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(VolleyError object) {
				// Network errors only show a toast; the purchase is not resent.
				Toast.makeText(
						BaseApplication.ApplicationObject,
						BaseApplication.ApplicationObject
								.getString(R.string.message_connect_error),
						Toast.LENGTH_SHORT).show();
			}
		});

		// Posts the encrypted message and email to the screen's base path with "/purchase"
		// appended.
		request.connectWithPost(urlPath + "/purchase", map);
	}
}
