/*
 * Login and registration screen. It reads the email, password and nickname fields, rejects blank
 * input with an alert, and posts the trimmed values through HttpRequestVolley to a path under the
 * inherited urlPath. On a positive resultCode it stores the member locally, asks the activity to
 * sync the profile and leaves the screen. Any other reply or a network error ends in an alert.
 * Button clicks reach onClickRegister and onClickLogin through OnClickFragments, which finds this
 * fragment by the tag set on the root view.
 */
package com.galnerex.casino.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import com.android.volley.VolleyError;
import com.galnerex.casino.CasinoActivity;
import com.galnerex.casino.OnClickFragments;
import com.galnerex.casino.R;
import com.galnerex.casino.util.HttpRequestVolley;
import com.galnerex.casino.util.HttpRequestVolleyFactory;
import com.valtario.android.SettingDBPreference;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class LoginFragment extends CasinoBaseFragment {
	private EditText editTextEmail;
	private EditText editTextPassword;
	private EditText editTextNickname;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_login, container, false);
		// Without this tag OnClickFragments finds no fragment for clicks inside this layout and
		// does nothing.
		OnClickFragments.registerTagFragment(root, this);

		editTextEmail = root.findViewById(R.id.editTextEmail);
		editTextPassword = root.findViewById(R.id.editTextPassword);
		editTextNickname = root.findViewById(R.id.editTextNickname);
		return root;
	}

	/**
	 * All three fields are required here, while login needs only email and password.
	 */
	public void onClickRegister(View view) {
		final String email = editTextEmail.getText().toString().trim();
		String password = editTextPassword.getText().toString().trim();
		final String nickname = editTextNickname.getText().toString().trim();
		// Values are trimmed first, so a field of only spaces counts as empty.
		if (email.length() == 0 || password.length() == 0 || nickname.length() == 0) {
			showAlert(getString(R.string.message_register_empty));
			return;
		}

		// TreeMap sends the parameters in key order: email, nickname, password.
		Map<String, String> parameter = new TreeMap<>();
		parameter.put("email", email);
		parameter.put("password", password);
		parameter.put("nickname", nickname);
		send("/member/register", parameter, new HttpRequestVolley.HttpCallback() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				// A null reply, or a resultCode that is zero, negative or missing (optInt then
				// gives 0), is shown as an email that already exists.
				if (jsonObject != null && jsonObject.optInt("resultCode") > 0) {
					// Stores the nickname typed here; the register reply is not read for it.
					loggedIn(email, nickname);
				} else {
					showAlert(getString(R.string.message_email_exist));
				}
			}

			@Override
			public void onError(VolleyError volleyError) {
				showAlert(getString(R.string.message_connect_error));
			}
		});
	}

	public void onClickLogin(View view) {
		final String email = editTextEmail.getText().toString().trim();
		String password = editTextPassword.getText().toString().trim();
		if (email.length() == 0 || password.length() == 0) {
			showAlert(getString(R.string.message_login_empty));
			return;
		}

		Map<String, String> parameter = new TreeMap<>();
		parameter.put("email", email);
		parameter.put("password", password);
		send("/member/login", parameter, new HttpRequestVolley.HttpCallback() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				// A missing reply or missing resultCode maps to -1. For example, 0 shows the
				// email-not-found alert, and -1 or lower shows the login failure alert.
				int resultCode = jsonObject == null ? -1 : jsonObject.optInt("resultCode", -1);
				if (resultCode > 0) {
					// The nickname comes from the reply; optString gives an empty string if it is
					// absent.
					loggedIn(email, jsonObject.optString("nickname"));
				} else if (resultCode == 0) {
					showAlert(getString(R.string.message_email_not_exist));
				} else {
					showAlert(getString(R.string.message_login_failure));
				}
			}

			@Override
			public void onError(VolleyError volleyError) {
				showAlert(getString(R.string.message_connect_error));
			}
		});
	}

	private void send(String path, Map<String, String> parameter, HttpRequestVolley.HttpCallback callback) {
		// Each call builds a new request object from the factory instance.
		HttpRequestVolley httpRequestVolley = HttpRequestVolleyFactory.getInstance().createHttpRequestVolley();
		// The callback is attached before the request starts, so it is in place when the reply or
		// error arrives.
		httpRequestVolley.setHttpCallBack(callback);
		httpRequestVolley.connectWithPost(urlPath + path, parameter);
	}

	// Stores the member, syncs the profile (new key, member info, header) and returns
	private void loggedIn(String email, String nickname) {
		SettingDBPreference.putString("email", email);
		SettingDBPreference.putString("nickname", nickname);
		((CasinoActivity) requireActivity()).syncProfileWithServer();
		// Returns to the destination that opened this screen.
		NavHostFragment.findNavController(this).navigateUp();
	}
}
