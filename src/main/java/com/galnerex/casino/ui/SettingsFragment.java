/*
 * A settings screen loaded from XML, with an options menu for changing the password. When the
 * dialog's two entries pass the checks, the trimmed password is stored in changePassword, and
 * onClickPassword builds an XML member record from the saved email, that password and the device's
 * Android ID. The record is encrypted with AES256Cipher and posted as form fields to urlPath +
 * "/change/password". httpCallbackChange turns the server's resultCode into an alert.
 */
package com.galnerex.casino.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.galnerex.casino.GlobalConstants;
import com.galnerex.casino.R;
import com.galnerex.casino.util.HttpRequestVolley;
import com.galnerex.casino.util.HttpRequestVolleyFactory;
import com.valtario.android.BasePreferenceFragmentCompat;
import com.valtario.android.SettingDBPreference;
import com.valtario.component.AES256Cipher;
import com.valtario.component.StaticClass;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class SettingsFragment extends BasePreferenceFragmentCompat {
	protected String urlPath;
	protected int versionCode = 0;
	
	/**
	 * The sign of resultCode picks the message. A negative code means failure and zero means the
	 * email is unknown. A positive code shows success, with resultMessage formatted into the
	 * string.
	 */
	HttpRequestVolley.HttpCallback httpCallbackChange = new HttpRequestVolley.HttpCallback() {
		@Override
		public void onResponse(JSONObject jsonObject) {
			try {
				int resultCode = jsonObject.getInt("resultCode");

				if (resultCode < 0) {
					showAlert(getString(R.string.message_change_password_failure));
				} else if(resultCode == 0) {
					showAlert(getString(R.string.message_email_not_exist));
				} else if(resultCode > 0) {
					// resultMessage is read only on success, so the other codes do not need it in
					// the reply.
					String resultMessage = jsonObject.getString("resultMessage");
					showAlert(getString(R.string.message_change_password_success, resultMessage));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onError(VolleyError volleyError) {
			// Any Volley failure, such as a timeout or an HTTP error status, ends up here.
			showAlert(getString(R.string.message_connect_error));
		}
	};
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the change-password item
        // never shows.
        setHasOptionsMenu(true);
    }
    
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.setting_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        // The toolbar's up arrow acts like the back button.
        if (itemID == android.R.id.home) {
            requireActivity().onBackPressed();
            return true;
        } else if (itemID == R.id.menu_change_password){
            showChangePassword();
        	return true;
        }
       
        // Unhandled items go to the superclass, which may consume them.
        return super.onOptionsItemSelected(item);
    }
    
    private void showChangePassword() {
		GlobalConstants.checkNetworkAvailble(getContext());
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(R.string.title_menu_change_password);

		LayoutInflater inflater = LayoutInflater.from(getContext());
		// The view is final so that the OK listener can find the two text fields after the dialog
		// closes.
		final View dialogView = inflater.inflate(R.layout.dialog_password, null);
		builder.setView(dialogView);
		builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				EditText edtPassword = dialogView.findViewById(R.id.editTextPassword);
				EditText edtConfirmPassword = dialogView.findViewById(R.id.editTextPassword2);

				String password = edtPassword.getText().toString();
				String password2 = edtConfirmPassword.getText().toString();
				// Both entries must be at least 3 characters long after trimming. For example, "
				// ab " trims to "ab", which has length 2 and is rejected.
				if(password == null || password.trim().length() < 3 ||
					password2 == null || password2.trim().length() < 3) {
					showAlert(getString(R.string.message_password_wrong));
					return;
				} else if(!password.trim().equals(password2.trim())) {
					showAlert(getString(R.string.message_password_not_equal));
					return;
				} else {
					// The value is kept in a field because onClickPassword takes no arguments and
					// reads it from there.
					changePassword = password.trim();
					onClickPassword();
				}
			}
		});
		builder.setNegativeButton(android.R.string.no, null);
		builder.create().show();
	}

	/**
	 * Written by the dialog's OK handler and read by onClickPassword. It holds the last accepted
	 * password.
	 */
	String changePassword;

	public void onClickPassword() {

		try {
			// The email is empty when no value has been saved.
			String email = SettingDBPreference.getString("email", "");
			String androidId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
			StringBuilder messageBuilder = new StringBuilder();
			// The email and password go through escapeXml, while androidId is appended as it is.
			messageBuilder.append("<com.galnerex.casino.pojo.Member> \n")
					.append("\t<email>").append(escapeXml(email)).append("</email>\n")
					.append("\t<password>").append(escapeXml(changePassword)).append("</password>\n")
					.append("\t\t<androidId>").append(androidId).append("</androidId>\n")
					.append("</com.galnerex.casino.pojo.Member>");

			// The whole XML text is encrypted with the shared static key before it leaves the
			// device.
			String xmlMessage = AES256Cipher.encrypt(messageBuilder.toString(), StaticClass.AES256_KEY);
			// A TreeMap sorts its keys, so the form fields go out in the order email, then
			// xmlMessage.
			Map<String, String> parameter = new TreeMap<>();
			parameter.put("xmlMessage", xmlMessage);
			parameter.put("email", email);
			
			HttpRequestVolley httpRequestVolley = HttpRequestVolleyFactory.getInstance().createHttpRequestVolley();
			httpRequestVolley.setHttpCallBack(httpCallbackChange);
			// The reply is delivered to httpCallbackChange.
			httpRequestVolley.connectWithPost(urlPath + "/change/password", parameter);
		} catch (Exception e) {
			// Any exception while building, encrypting or queueing, including a null context,
			// shows a generic error alert.
			showAlert(getString(R.string.message_unexpteced_error));
		}
	}

	// Escapes markup characters so user input cannot alter the XML structure
	private static String escapeXml(String value) {
		// A null input stays null, and StringBuilder then appends the text "null".
		if (value == null) {
			return null;
		}
		// "&" is replaced first so that the entities added next are not escaped twice. For
		// example, "a<b&c" becomes "a&lt;b&amp;c".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

}
