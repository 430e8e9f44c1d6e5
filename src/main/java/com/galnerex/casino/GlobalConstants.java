/*
 * Holds values shared across the app: server endpoints built from one base address, preference key
 * names, single-letter result codes for each game, betting progressions and message action codes.
 * A few fields are mutable statics that act as process-wide state, such as the network flag, the
 * purchase flag and the pattern limits. Three helpers sit beside them. One posts a tappable
 * notification whose sound and vibration follow stored preferences, one orders a string-to-float
 * map by value, and one keeps the network flag current through a system callback.
 */
package com.galnerex.casino;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.core.app.NotificationCompat;

import com.valtario.android.BaseApplication;
import com.valtario.android.PreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GlobalConstants {
	
	// 디버깅 할 때 참고하기 위한 글로벌 태그
	public static final String TAG = "GalneRex";
	
	/**
	 * The base address can be overridden with the server.ip system property. When the property is
	 * absent, the built-in default is used.
	 */
	public static final String SERVER_IP = System.getProperty("server.ip", "https://www.analysis-host.example");



	/**
	 * SERVER_PATH is not final, but the analyzer URLs below are concatenated from it once, when
	 * the class initializes. Reassigning it later does not change them.
	 */
	public static String SERVER_PATH = SERVER_IP+"/analyzer";

	public static final String SERVER_URL_BACCARAT = (SERVER_PATH + "/baccarat/mobile");
	public static final String SERVER_URL_ROULETTE = (SERVER_PATH + "/roulette/mobile");
	public static final String SERVER_URL_DRAGON_TIGER = (SERVER_PATH + "/dragon/mobile");


	/**
	 * The predictor endpoints are built from SERVER_IP directly, so they do not include the
	 * analyzer path segment.
	 */
	public static final String SERVER_URL_PREDICTOR = SERVER_IP + "/predictor/baccarat/mobile";
	public static final String SERVER_URL_PREDICTOR_P2 = SERVER_IP + "/predictor/baccarat/p2/mobile";
	public static final String SERVER_URL_PREDICTOR_DRAGON = SERVER_IP+"/predictor/dragon/mobile";

	public static final String APP_BACCARAT = "baccarat";
	public static final String APP_DRAGON_TIGER = "dragon";
	public static final String APP_ROULETTE = "roulette";
	public static final String APP_SICBO = "sicbo";
	public static final String APP_PREDICTOR = "predictor";

	public static final String SERVER_URL_SICBO = SERVER_PATH + "/sicbo/mobile";
	
	// SharedPreference keys
	public static final String KEY_MEMBER_TYPE = "member_type";
	public static final String KEY_EMAIL = "email";
	public static final String KEY_NICKNAME = "nickname";
	public static final String KEY_CASINO = "casino";
	public static final String KEY_SELECTED_TABLE_ID = "selectedTableId";
	public static final String KEY_DATA_LIST = "data_list";
	public static final String KEY_BETTING = "betting";
	public static final String KEY_KIND = "kind";
	public static final String KEY_COMMISSION = "commission";
	public static final String KEY_ONE = "aone";
	public static final String KEY_ONE_ARRAY = "one_array";
	public static final String KEY_THREE_ARRAY = "three_array";
	public static final String KEY_FIVE_ARRAY = "five_array";
	public static final String KEY_SIX_ARRAY = "six_array";
	public static final String KEY_SEVEN_ARRAY = "seven_array";
	public static final String KEY_EIGHT_ARRAY = "eight_array";
	public static final String KEY_PREDICTION_METHOD = "prediction_method";
	public static final String KEY_START_POSITION = "start_position";
	public static final String KEY_PSP_POSITION = "psp_position";
	public static final String KEY_WRONG_PREDICTED_VALUE_COLOR = "wrong_predicted_value_color";
	public static final String KEY_SETTING_SOUND = "setting_sound";
	public static final String KEY_SETTING_VIBRATE = "setting_vibrate";
	public static final String KEY_PUSH_TOKEN = "push_token";
	public static final String KEY_BETTING_UNIT = "betting_unit";
	public static final String KEY_BETTING_PATTERN = "betting_pattern";
	public static final String KEY_BETTING_PATTERN_OE = "betting_pattern_oe";
	public static final String KEY_PREDICT_VERSION = "predict_version";
	public static final String KEY_PREDICT_SERVER_URL = "predict_server_url";
	public static final String KEY_BANKER6 = "banker6";
	public static final String KEY_COLOR = "color";
	public static final String KEY_COLUMN = "column";
	public static final String KEY_DOZEN = "dozen";
	public static final String KEY_HL = "hl";
	public static final String KEY_OE = "oe";
	
	public static final String KEY_INAPP_VALID_DATE = "inapp_valid_date";
	public static final String KEY_SUB_VALID_DATE = "sub_valid_date";
	public static final String KEY_SUB_STATE = "sub_state";
	public static final String KEY_CAN_REGISTER = "can_register";
	
	public static final String KEY_PURCHASE_TOKEN = "purchase_token";
	public static final String KEY_PURCHASE_SEND_SERVER = "purchase_send_server";

	public static final String KEY_TIE_RATE = "tie_rate";

	public static final String KEY_SECURE_KEY = "secure_key";
	public static final String KEY_UPDATE_CANCEL_COUNT = "update_cancel_count";

	public static final String KEY_HTML_SOURCE = "html_source";
	public static final String KEY_HTML_SOURCE_VERSION_CODE = "html_source_version_code";

	public static final String KEY_STEP_LENGTH = "step_length";
	public static final String KEY_REPEAT_GAME_ID = "repeat_game_id";

	public static final String KEY_CHART_NO = "chart_no";

	// Game_information
	public static final String KEY_TABLE_GAME_ID = "table_game_id";

	public static final String KEY_ROULETTE_NAME = "roulette_name";
	public static final String KEY_ROULETTE_ID = "roulette_id";

	public static final String KEY_CHINA_1 = "china1";
	public static final String KEY_CHINA_2 = "china2";
	public static final String KEY_CHINA_3 = "china3";

	public static final String KEY_CHINA = "china";

	public static final String RESULT_CODE = "resultCode";

	public static final String RESULT_MESSAGE = "resultMessage";

	public static final String KEY_URL_PATH = "urlPath";

	public static final String XML_MESSAGE = "xmlMessage";

	public static final int COLUMN = 2;
	public static final int DOZEN = 1;
	public static final int COLOR = 5;
	public static final int ODD_EVEN = 3;
	public static final int HIGH_LOW = 4;

	public static final String DEFAULT_GAME_START_TIME = "20190401000000";

	public static final String KEY_SELECTED_LOCATION_POSITION = "selected_location_position";

	public static final String ONLINE_LOCATION_KEY = "100";
	public static final String ONLINE_LOCATION_VALUE = "Online";

	public static final int WRONG_INDEX_1 = 4;
	public static final int WRONG_INDEX_2 = 5;

	// FCM 설정.
	public static final String FCM_MESSAGE = "message";
	public static final String FCM_ACTION = "action";
	
	/**
	 * Each entry is either one digit or two digits joined by a comma, so code that splits an entry
	 * on commas gets one or two parts.
	 */
	public static final String[] BETTING_MODELS = {"0", "1", "2", "3", "4", "5", "6", "1,2", "2,3", "3,4", "4,5", "1,3", "2,4", "3,5", "1,4", "2,5", "3,6"};

    public static final String KEY_CHART = "chart";

	// 배팅 시작시 반복 횟수 결정
	public static int PATTERN_COUNT_LIMIT = 3;
	/**
	 * These limits are mutable statics, so a change made anywhere applies to every later reader in
	 * the process.
	 */
	public static int PATTERN_RESULT_LIMIT = 3;

	public static final int TIE_RATE = 8;

	public static final int PAIR_RATE = 11;

	/**
	 * VALID_DATE is mutable and has the same 14-digit form as DEFAULT_GAME_START_TIME.
	 * Equal-length digit strings compare the same way as text and as numbers, so the two can be
	 * ordered with a plain string comparison.
	 */
	public static String VALID_DATE = "20210101000000";

	public static final int MAX_GAME_SIZE = 72;
	public static final int MAX_PREDICT_SIZE = 80;
	public static final int START_POSITION = 10;
	public static final int START_BETTING = 20;

	// 이겼을때 값을 적용했다고 가정한다
	public static final double BANKER_RATE = 0.95;
	/**
	 * With a winning stake of 10 these rates give 10 × 0.95 = 9.5 and 10 × 0.50 = 5.
	 */
	public static final double BANKER6_RATE = 0.50;

	/**
	 * In the martin tables each step doubles the previous one, so step n stakes 2 to the power
	 * n-1. Losing every step of STEP9 costs 1+2+…+256 = 511 units in total.
	 */
	public static final int[] BETTING_MARTIN_STEP3 = new int[] { 1, 2, 4 };
	public static final int[] BETTING_MARTIN_STEP7 = new int[] { 1, 2, 4, 8, 16, 32, 64};
	public static final int[] BETTING_MARTIN_STEP9 = new int[] { 1, 2, 4, 8, 16, 32, 64, 128, 256};
	/**
	 * In the super martin tables each step is twice the previous plus one (3 = 2×1+1, 7 = 2×3+1).
	 * This equals the running total of the matching martin table: 1, 1+2, 1+2+4.
	 */
	public static final int[] BETTING_SUPER_MARTIN_STEP3 = new int[] { 1, 3, 7};
	public static final int[] BETTING_SUPER_MARTIN_STEP7 = new int[] { 1, 3, 7, 15, 31, 63, 127};
	public static final int[] BETTING_SUPER_MARTIN_STEP9 = new int[] { 1, 3, 7, 15, 31, 63, 127, 255, 511};
	public static final int[] BETTING_1111 = new int[] { 1, 1, 1, 1 };
	public static final int[] BETTING_1248 = new int[] { 1, 2, 4, 8 };
	public static final int[] BETTING_124816 = new int[] { 1, 2, 4, 8, 16 };
	public static final int[] BETTING_13715 = new int[] { 1, 3, 7, 15 };
	public static final int[] BETTING_1371531 = new int[] { 1, 3, 7, 15, 31 };
	public static final int[] BETTING_13711 = new int[] { 1, 3, 7, 11 };
	public static final int[] BETTING_1371122 = new int[] { 1, 3, 7, 11, 22 };
	/**
	 * Each Fibonacci step after the first two is the sum of the two before it, ending with 8 + 13
	 * = 21.
	 */
	public static final int[] BETTING_FIBONACCI = new int[] { 1, 1, 2, 3, 5, 8, 13, 21 };
	public static final int[] BETTING_HK_CRUISE = new int[] { 3, 4, 5, 7, 9, 12, 16 };

	/**
	 * Codes are only unique within one game: BLACK, BANKER and BIG all use B, and TIE and TRIPLE
	 * both use T. A code must therefore be read together with the game it came from.
	 */
	public static final String ZERO = "Z";
	public static final String BLACK = "B";
	public static final String LOW = "L";
	public static final String YES = "Y";
	public static final String HIGH = "H";
	public static final String PLAYER = "P";
	public static final String TIE = "T";
	public static final String RED = "R";
	public static final String EVEN = "E";
	public static final String NO = "N";
	public static final String ODD = "O";
    public static final String BANKER = "B";

	public static final String BIG = "B";
	public static final String TIGER = "G";
	public static final String DRAGON = "D";
	public static final String SMALL = "S";

	public static final String FIRST = "1st";
	public static final String SECOND = "2nd";
	public static final String THIRD = "3rd";
	public static final String COLUMN_1 = "C1";
	public static final String COLUMN_2 = "C2";
	public static final String COLUMN_3 = "C3";
	public static final String TRIPLE = "T";
	public static final String VALID = "V";
	public static final String IN_VALID = "I";
	/**
	 * The string alternates the BANKER and PLAYER codes with comma separators, starting on B and
	 * ending on P.
	 */
	public static final String PREDICT_VALUE = "B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P,B,P";

	public static final String YOUTUBE_CHANNEL_URL = "https://www.youtube.com/channel/UCexamplechannel/";
	public static final String YOUTUBE_PACKAGE_NAME = "com.google.android.youtube";

	/**
	 * Written by the callbacks registered in checkNetworkAvailble, so it changes asynchronously
	 * after that method returns rather than during it.
	 */
	public static boolean isNetworkConnected = false;

	/**
	 * Action codes are grouped by hundreds: 100 to 102 for in-app purchases and 111 to 114 for
	 * subscriptions, 200-series for member changes, 301 for the secure key and 401 for sending a
	 * message.
	 */
	public static final int ACTION_CLEAR_VALID_DATE = 100;
	public static final int ACTION_INAPP_PURCHASE = 101;
	public static final int ACTION_INAPP_CANCEL = 102;
	public static final int ACTION_SUB_PURCHASE = 111;
	public static final int ACTION_SUB_RENEW = 112;
	public static final int ACTION_SUB_CANCEL = 113;
	public static final int ACTION_SUB_REVOKE = 114;
	public static final int ACTION_ADD_MEMBER = 201;
	public static final int ACTION_MODIFY_MEMBER = 202;
	public static final int ACTION_LOGIN_MEMBER = 203;
	public static final int ACTION_REMOVE_MEMBER = 204;
	public static final int ACTION_MODIFY_REGID_MEMBER = 205;
	public static final int ACTION_SECURE_KEY = 301;

	public static final int ACTION_SEND_MESSAGE = 401;

	/**
	 * Process-wide flag held only in memory, so it starts as false again whenever the process
	 * restarts.
	 */
	public static boolean DONE_PURCHASE = false;

	public static class MEMBER_TYPE {
		public static final String JINSANG = "J";
		public static final String FAKE = "F";
		public static final String BILL_FAKE = "B";
	}
	
	public static class SKU_TYPE {
		public static final int SUB = 0;
		public static final int IN_APP = 1;
	}

	/**
	 * Builds and posts a notification through the application object, so callers need no context
	 * of their own. Tapping it reopens the app's launch activity and dismisses the notification.
	 */
	public static void sendNotification(String title, String message) {

		Context context = BaseApplication.ApplicationObject;
		int icon = R.drawable.casino_noti_icon;
		long when = System.currentTimeMillis();
		NotificationManager mNotificationManager;
		mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "Casino Modeling");
		mBuilder.setSmallIcon(icon);
		mBuilder.setContentTitle(title);
		mBuilder.setWhen(when);
		mBuilder.setContentText(message);
		mBuilder.setTicker(title);

		Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// SINGLE_TOP with CLEAR_TOP brings an existing instance of the launch activity to the
		// front and closes activities above it, instead of stacking a new copy.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
		mBuilder.setContentIntent(contentIntent);

		Notification notification = mBuilder.build();

		// Both settings default to Y when never stored, and only the exact string Y turns the
		// effect on. Any other stored value, such as N, leaves it off.
		String sound = PreferenceUtils.getString(KEY_SETTING_SOUND, "Y");
		String vibrate = PreferenceUtils.getString(KEY_SETTING_VIBRATE, "Y");

		if (sound.equals("Y")) {
			// Defaults are OR-ed onto the already built notification, so sound and vibration are
			// enabled independently of each other.
			notification.defaults |= Notification.DEFAULT_SOUND;
		}
		if (vibrate.equals("Y")) {
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		}

		// autoCancel
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		// Every call uses id 0, so a new notification replaces one that is still showing instead
		// of adding another.
		mNotificationManager.notify(0, notification);

	}

	/**
	 * Map 을 오름차순으로 정렬하는 함수
	 */
	public static LinkedHashMap<String, Float> sortByValue(Map<String, Float> hm) {
		// Values are sorted ascending and keys alphabetically. Each value then claims the first
		// still-unused key, in key order, that maps to it, so equal values keep alphabetical key
		// order. For {b=2, a=1, c=1}: values [1,1,2], keys [a,b,c]; the first 1 takes a, the
		// second 1 takes c, and 2 takes b, giving {a=1, c=1, b=2}.
		List<String> keys = new ArrayList<>(hm.keySet());
		List<Float> values = new ArrayList<>(hm.values());
		Collections.sort(values);
		Collections.sort(keys);

		LinkedHashMap<String, Float> temp = new LinkedHashMap<>();
		for (Float value : values) {
			Iterator<String> iterator = keys.iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				if (hm.get(key).equals(value)) {
					// Removing the matched key stops a duplicate value from claiming the same key
					// twice. Because every value rescans the remaining keys, the work grows with
					// the square of the map size.
					iterator.remove();
					temp.put(key, value);
					break;
				}
			}
		}
		return temp;
	}

	public static void checkNetworkAvailble(Context appContext) {

		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			// The flag is cleared at once and only set true later by the callback. A read right
			// after this call can therefore see false even while a network is up.
			isNetworkConnected = false;
			connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {

				@Override
				public void onAvailable(Network network) {
					isNetworkConnected = true;
				}

				@Override
				public void onLost(Network network) {
					// The flag stays false until onAvailable reports a new default network.
					isNetworkConnected = false;
				}

			});

		} catch (Exception e) {
			// Any exception while looking up the service or registering the callback leaves the
			// flag false.
			isNetworkConnected = false;
		}

	}
}
