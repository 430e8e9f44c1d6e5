/*
 * Keeps a subscriber's access state in step with a server and with Google Play billing, for the
 * concrete activities that subclass it. On create it checks for an in-app update, stores the
 * messaging token and opens a billing connection. When that connection is set up, it queries
 * subscription history, and a new latest purchase extends the locally stored subscription date and
 * is posted encrypted with the shared key in StaticClass. On start it either refreshes directly or
 * first fetches member info, and both member-info callbacks and every activity result end in the
 * subclass's refreshProfile. Subclasses supply urlPath and versionCode, which the server requests
 * read.
 */
package com.galnerex.casino;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.volley.VolleyError;
import com.galnerex.casino.util.HttpRequestVolley;
import com.galnerex.casino.util.HttpRequestVolleyFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valtario.android.BaseActivity;
import com.valtario.android.PreferenceUtils;
import com.valtario.android.SettingDBPreference;
import com.valtario.component.AES256Cipher;
import com.valtario.component.StaticClass;
import com.valtario.util.DateUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CasinoActivity extends BaseActivity {
    /**
     * Request code passed to the update flow and matched in onActivityResult to recognise that
     * flow's result.
     */
    private static int UPDATE_REQUEST_CODE = 991;
    private AppUpdateManager appUpdateManager = null;
    private BillingClient billingClient;

    /**
     * Base server address set by the subclass; request paths are appended to it, and its text also
     * selects the root element of the purchase message.
     */
    protected String urlPath;
    /**
     * Sent as resultCode in the member-info request, raised by 1000 when no cached HTML source
     * exists.
     */
    protected int   versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and reused by onStart and onStop to register and unregister the install
        // listener, so onCreate has to run first.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Both a fresh update and one already started by the developer flow are resumed as
                // an immediate update; the outcome comes back to onActivityResult under
                // UPDATE_REQUEST_CODE.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                        appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                // The update info returned by 'getAppUpdateInfo()'.
                                appUpdateInfo,
                                // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                                AppUpdateType.IMMEDIATE,
                                // The current activity making the update request.
                                CasinoActivity.this,
                                // Include a request code to later monitor this update request.
                                UPDATE_REQUEST_CODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The token is stored under push_token, the same key the messaging service writes on a
        // token change, and syncProfileWithServer sends it as pushKey; a failed task leaves any
        // earlier value in place.
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (!task.isSuccessful()) { return; }

                    String token = task.getResult();
                    PreferenceUtils.putString("push_token", token);
                }
            });

        // Setup completes in billingClientStateListener, which starts the subscription history
        // query; onDestroy ends this connection.
        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        billingClient.startConnection(billingClientStateListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        appUpdateManager.registerListener(installStateUpdatedListener);

        // The profile is refreshed locally only when VALID_DATE differs from the reset value the
        // messaging service writes and a non-blank key exists; otherwise member info is fetched
        // first, which also creates a new key.
        if (!GlobalConstants.VALID_DATE.equals("20210101000000") &&
                StaticClass.AES256_KEY != null && StaticClass.AES256_KEY.trim().length() != 0) {
            refreshProfile();
        }
        else {
            syncProfileWithServer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        appUpdateManager.unregisterListener(installStateUpdatedListener);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        billingClient.endConnection();
    }

    /**
     * Called after member info arrives or fails and after every activity result, so
     * implementations must tolerate repeated calls.
     */
    protected abstract void refreshProfile();

    /**
     * A finished install resets the decline counter that onActivityResult uses to close the
     * activity.
     */
    InstallStateUpdatedListener installStateUpdatedListener
            = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.INSTALLED) {
                PreferenceUtils.putString("update_cancel_count", "0");
            }
        }
    };

    /**
     * Sends the stored account details with a freshly generated key to /member/info; the reply
     * goes to httpCallbackMemberInfo, which calls refreshProfile on success and on error.
     */
    public void syncProfileWithServer() {
        String email = SettingDBPreference.getString("email", null);
        // Without a stored email nothing is sent and, unlike the callback paths, refreshProfile is
        // not called.
        if(email == null) { return; }

        // A UUID string is 36 characters including hyphens, so the first 32 characters, hyphens
        // included, become the key sent as subState and later used to encrypt purchase messages.
        StaticClass.AES256_KEY = UUID.randomUUID().toString().substring(0, 32);
        // TreeMap keeps the request parameters in key order.
        Map<String, String> postListVO = new TreeMap<String, String>();
        postListVO.put("email", email);
        postListVO.put("subState", StaticClass.AES256_KEY);
        postListVO.put("pushKey", PreferenceUtils.getString("push_token", ""));
        // Tells the server which cached HTML source version the device holds, 0 when none is
        // recorded.
        postListVO.put("inputDate", SettingDBPreference.getString("html_source_version_code", "0"));
        String htmlSource = SettingDBPreference.getString("html_source", null);
        // Without a cached HTML source the version code is sent with a 1000 offset
        if(htmlSource == null || htmlSource.trim().length() == 0) {
            // For example, versionCode 12 with no cached source sends resultCode 1012.
            postListVO.put("resultCode", String.valueOf(versionCode + 1000));
        }
        else {
            postListVO.put("resultCode", String.valueOf(versionCode));
        }
        HttpRequestVolley httpRequestVolley = HttpRequestVolleyFactory.getInstance().createHttpRequestVolley();
        httpRequestVolley.setHttpCallBack(httpCallbackMemberInfo);
        httpRequestVolley.connectWithPost(urlPath + "/member/info", postListVO);
    }

    /**
     * Applies the member-info reply only when its resultCode is positive; refreshProfile runs
     * after success, a JSON failure and a network error alike.
     */
    HttpRequestVolley.HttpCallback httpCallbackMemberInfo = new HttpRequestVolley.HttpCallback() {
        @Override
        public void onResponse(JSONObject jsonObject) {
            try {
                if(jsonObject.getInt("resultCode") > 0) {
                    // getString throws when a key is absent, so a reply missing either date skips
                    // every later field through the outer catch.
                    String inappValidDate = jsonObject.getString("inapp_valid_date");
                    String subValidDate = jsonObject.getString("sub_valid_date");

                    if(inappValidDate != null && inappValidDate.trim().length() > 0) {
                        GlobalConstants.VALID_DATE = inappValidDate;
                    }
                    // Compared as long values, so the subscription date replaces VALID_DATE only
                    // when numerically larger; with a blank in-app date the comparison is against
                    // whatever VALID_DATE already held.
                    if(subValidDate != null && subValidDate.trim().length() > 0) {
                        if(Long.valueOf(subValidDate) > Long.valueOf(GlobalConstants.VALID_DATE)) {
                            GlobalConstants.VALID_DATE = subValidDate;
                        }
                    }
                    // Each optional field has its own try so a missing key drops only that field;
                    // a blank html_source leaves the cached copy in place.
                    try {
                        String string = jsonObject.getString("html_source");
                        if(string != null && string.trim().length() > 0) {
                            SettingDBPreference.putString("html_source", string);
                        }
                    }
                    catch (Exception e) {}
                    try {
                        SettingDBPreference.putString("html_source_version_code", jsonObject.getString("html_source_version_code"));
                    }
                    catch (JSONException e) {}
                    try {
                        SettingDBPreference.putString("member_type", jsonObject.getString("member_type"));
                    }
                    catch (JSONException e) {}
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            refreshProfile();
        }

        @Override
        public void onError(VolleyError volleyError) {
            refreshProfile();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE_REQUEST_CODE) {
            // Close the app once the update has been declined more than once
            if (resultCode != RESULT_OK) {
                // The counter is kept as a string; the first decline stores 1 and keeps the
                // activity open, the second stores 2 and, being above 1, finishes it.
                int cancelUpdateCount = Integer.valueOf(PreferenceUtils.getString("update_cancel_count", "0")) + 1;
                PreferenceUtils.putString("update_cancel_count", Integer.toString(cancelUpdateCount));
                if(cancelUpdateCount > 1) {
                    finish();
                }
            }
        }
        // Runs for every request code, including an accepted update.
        refreshProfile();
    }

    /**
     * Picks the subscription record with the latest purchase time and, if its token differs from
     * the last one stored, extends the local subscription end date and reports the purchase to the
     * server.
     */
    PurchaseHistoryResponseListener purchaseHistoryRecordResponseListener = new PurchaseHistoryResponseListener() {
        @Override
        public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> list) {
            Log.d("GalneRex", "1. =============");
            String  subPurchaseToken =  null;
            String  subPurchaseSku = null;
            long    latestPurchaseTime = 0L;
            // A failed query or a null list changes nothing.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                Log.d("GalneRex", "2. =============");
                for (PurchaseHistoryRecord purchase : list) {
                    Log.d("GalneRex", "3. =============");

                    Log.d("GalneRex", "4. =============");
                    // The strict comparison keeps the first of records with equal times; an empty
                    // list leaves the token null, so nothing is recorded.
                    if(purchase.getPurchaseTime() > latestPurchaseTime) {
                        latestPurchaseTime = purchase.getPurchaseTime();
                        subPurchaseToken =  purchase.getPurchaseToken();
                        subPurchaseSku = purchase.getSku();
                    }
                }
                String prevPurchaseToken = SettingDBPreference.getString("purchase_token", "");
                // Comparing with the stored token stops the same purchase from extending the date
                // again on each launch.
                if(subPurchaseToken != null && !prevPurchaseToken.equals(subPurchaseToken)) {
                    String currTime = SettingDBPreference.getString("sub_valid_date", null);
                    // The extension starts from the stored end date while it is still ahead of the
                    // current time, otherwise from the current time, so a lapsed subscription is
                    // not extended from its old end.
                    if (currTime == null) {
                        currTime = DateUtils.getCurrentTime();
                    }
                    else if(Long.parseLong(currTime) < Long.parseLong(DateUtils.getCurrentTime())) {
                        currTime = DateUtils.getCurrentTime();
                    }
                    int addMonth = 1;
                    // SKUs whose id contains three add three months; any other adds one.
                    if(subPurchaseSku.contains("three")) {
                        addMonth = 3;
                    }
                    // Only the leading six characters go through DateUtils.addMonth; the rest of
                    // the timestamp is appended unchanged.
                    SettingDBPreference.putString("sub_valid_date", DateUtils.addMonth(currTime.substring(0, 6), addMonth) + currTime.substring(6));
                    SettingDBPreference.putString("purchase_token", subPurchaseToken);

                    // The order id is sent empty and the state as purchased; the purchase time is
                    // formatted inside sendPurchaseToServer.
                    sendPurchaseToServer("", Purchase.PurchaseState.PURCHASED, latestPurchaseTime, subPurchaseToken, subPurchaseSku);
                }
            }
            Log.d("GalneRex", "5. =============");

        }
    };

    /**
     * A successful setup queries subscription history, whose result goes to
     * purchaseHistoryRecordResponseListener.
     */
    BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            int responseCode = billingResult.getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, purchaseHistoryRecordResponseListener);
            }
        }
        @Override
        public void onBillingServiceDisconnected() {}
    };

    /**
     * Builds an XML message with the account's stored dates and one purchase, encrypts it with the
     * current key and posts it to /purchase with the email unencrypted alongside; a positive
     * resultCode sets the purchase_send_server flag, and network errors are ignored.
     */
    private void sendPurchaseToServer(String orderId, int orderState, long orderTime, String orderPurchaseToken, String orderSku) {
        String email = SettingDBPreference.getString("email", "");
        String inappValidDate = SettingDBPreference.getString("inapp_valid_date", "");
        String subValidDate = SettingDBPreference.getString("sub_valid_date", "");
        String orderDate = DateUtils.getStringFormat(orderTime, "yyyyMMddHHmmss");

        StringBuilder xmlMessage = new StringBuilder();
        xmlMessage.append("<com.galnerex.casino.pojo.");
        // The first substring of urlPath that matches picks the root element, so sicbo is checked
        // before baccarat, and a predictor path reuses the baccarat element; the closing tags
        // below repeat the same checks in the same order so the pair matches.
        if(urlPath.contains("sicbo")) {
            xmlMessage.append("SicboPurchaseHistory>\n");
        }
        else if(urlPath.contains("baccarat")) {
            xmlMessage.append("BaccaratPurchaseHistory>\n");
        }
        else if(urlPath.contains("dragon")) {
            xmlMessage.append("DragonTigerPurchaseHistory>\n");
        }
        else if(urlPath.contains("predictor")) {
            xmlMessage.append("BaccaratPurchaseHistory>\n");
        }
        else if(urlPath.contains("roulette")) {
            xmlMessage.append("RoulettePurchaseHistory>\n");
        }
        xmlMessage.append("\t<email>").append(email).append("</email>\n");
        xmlMessage.append("\t<inappValidDate>").append(inappValidDate).append("</inappValidDate>\n");
        xmlMessage.append("\t<subValidDate>").append(subValidDate).append("</subValidDate>\n");
        xmlMessage.append("\t\t<purchaseOrderId>").append(orderId).append("</purchaseOrderId>\n");
        xmlMessage.append("\t\t<purchaseState>").append(orderState).append("</purchaseState>\n");
        xmlMessage.append("\t\t<purchaseOrderDate>").append(orderDate).append("</purchaseOrderDate>\n");
        xmlMessage.append("\t\t<purchaseToken>").append(orderPurchaseToken).append("</purchaseToken>\n");
        xmlMessage.append("\t\t<purchaseSku>").append(orderSku).append("</purchaseSku>\n");
        if(urlPath.contains("sicbo")) {
            xmlMessage.append("</com.galnerex.casino.pojo.SicboPurchaseHistory>");
        }
        else if(urlPath.contains("baccarat")) {
            xmlMessage.append("</com.galnerex.casino.pojo.BaccaratPurchaseHistory>");
        }
        else if(urlPath.contains("dragon")) {
            xmlMessage.append("</com.galnerex.casino.pojo.DragonTigerPurchaseHistory>");
        }
        else if(urlPath.contains("predictor")) {
            xmlMessage.append("</com.galnerex.casino.pojo.BaccaratPurchaseHistory>");
        }
        else if(urlPath.contains("roulette")) {
            xmlMessage.append("</com.galnerex.casino.pojo.RoulettePurchaseHistory>");
        }

        // Uses whichever key is current: the one generated in syncProfileWithServer or one
        // replaced later by the messaging service.
        String aes256Key = StaticClass.AES256_KEY;
        String postMessageXML = AES256Cipher.encrypt(xmlMessage.toString(), aes256Key);
        Map<String, String> postListVO = new TreeMap<String, String>();
        postListVO.put("xmlMessage", postMessageXML);
        postListVO.put("email", SettingDBPreference.getString("email", ""));

        HttpRequestVolley httpRequestVolley = HttpRequestVolleyFactory.getInstance().createHttpRequestVolley();
        httpRequestVolley.setHttpCallBack(new HttpRequestVolley.HttpCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    if(jsonObject.getInt("resultCode") > 0) {
                        SettingDBPreference.putBoolean("purchase_send_server", true);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
            }
        });

        httpRequestVolley.connectWithPost(urlPath + "/purchase", postListVO);
    }

    /**
     * Registered with the billing client in onCreate; it reads the response code and takes no
     * further action.
     */
    PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
            int responseCode = billingResult.getResponseCode();
        }
    };
}
