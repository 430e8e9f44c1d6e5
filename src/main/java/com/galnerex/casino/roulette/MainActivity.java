/*
 * Hosts the roulette app's single screen: a toolbar and a navigation drawer wired to a Navigation
 * component host, where fragments do the actual work. onCreate builds the drawer and navigation,
 * asks for storage write permission when it is missing and runs the shared network check. Drawer
 * taps go through a custom listener that picks the destination, sending billing to login when no
 * email is saved. refreshProfile fills the drawer header from stored preferences. The many onClick
 * methods have no logic of their own and pass the clicked view on to OnClickFragments.
 */
package com.galnerex.casino.roulette;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.galnerex.casino.CasinoActivity;
import com.galnerex.casino.GlobalConstants;
import com.galnerex.casino.OnClickFragments;
import com.galnerex.casino.util.StaticUtils;
import com.google.android.material.navigation.NavigationView;
import com.valtario.android.SettingDBPreference;
import com.valtario.util.DateUtils;

public class MainActivity extends CasinoActivity{

	private AppBarConfiguration mAppBarConfiguration;
	private NavigationView navigationView;
	
	/**
	 * Assigns fields inherited from CasinoActivity. The constructor runs before any lifecycle
	 * callback, so these are set by the time super.onCreate runs. The literal 25 is written here
	 * separately from BuildConfig.VERSION_CODE, which holds the same value.
	 */
	public MainActivity() {
		urlPath = GlobalConstants.SERVER_URL_ROULETTE;
		versionCode = 25;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The content view must be set before findViewById can find the toolbar, and
		// setSupportActionBar must run before getSupportActionBar, which otherwise returns null.
		setContentView(R.layout.activity_main);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		navigationView = findViewById(R.id.nav_view);
		// Passing each menu ID as a set of Ids because each
		// menu should be considered as top level destinations.
		mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_setting)
                .setOpenableLayout(drawer)
                .build();
		NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
		// With the drawer as the openable layout, the toolbar shows the drawer toggle on home and
		// setting, and an Up arrow on any other destination.
		NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
		NavigationUI.setupWithNavController(navigationView, navController);
		
		// Set after setupWithNavController, so it replaces the listener NavigationUI installed on
		// the view; item navigation and drawer closing now happen only through the listener below.
		navigationView.setNavigationItemSelectedListener(onNavigationItemSelectedListener);
		
		
		//권한체크 
    	int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) { 
                // Request code 1 tags this request for the permission result callback. The check
                // runs on every onCreate, so the request repeats while the permission stays
                // denied.
                ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1); 
        }
        
        GlobalConstants.checkNetworkAvailble(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	NavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = new NavigationView.OnNavigationItemSelectedListener() {
		
		@Override
		public boolean onNavigationItemSelected(final MenuItem menuItem) {
			NavController navController = Navigation.findNavController(MainActivity.this, R.id.nav_host_fragment);
			if(menuItem.getItemId() == R.id.nav_home) {
				navController.navigate(R.id.nav_home);
			}else if(menuItem.getItemId() == R.id.nav_setting) {
				navController.navigate(R.id.nav_setting);
			}else if(menuItem.getItemId() == R.id.nav_billing) {
				// A saved email counts as being logged in; without one, the billing item opens the
				// login screen instead.
				String email = SettingDBPreference.getString("email", null);
				if(email == null) {
					navController.navigate(R.id.nav_login);
				}else {
					navController.navigate(R.id.nav_billing);
				}
			}else if(menuItem.getItemId() == R.id.nav_login) {
				navController.navigate(R.id.nav_login);
			}else if(menuItem.getItemId() == R.id.facebook_page) {
				String facebookUrl = "https://www.facebook.com/examplepage";
				String urlToUse;
				PackageManager packageManager = getApplicationContext().getPackageManager();
		        try {
		            // getPackageInfo throws NameNotFoundException when that package is not
		            // installed, which selects the plain web URL in the catch below.
		            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
		            // Installed builds at or above this versionCode get a link that wraps the web
		            // URL; lower builds get the page URI form.
		            if (versionCode >= 3002850) { //newer versions of fb app
		                urlToUse = "fb://facewebmodal/f?href=" + facebookUrl;
		            } else { //older versions of fb app
		                urlToUse = "fb://page/examplepage";
		            }
		        } catch (PackageManager.NameNotFoundException e) {
		            urlToUse = facebookUrl; //normal web url
		        }
		        
		        // ACTION_VIEW with the chosen URI lets the system pick whichever app or browser
		        // handles that scheme.
		        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
		        facebookIntent.setData(Uri.parse(urlToUse));
		        startActivity(facebookIntent);
			}
			DrawerLayout drawer  = MainActivity.this.findViewById(R.id.drawer_layout);
			// Runs for every item, matched or not. Locking the drawer closed both shuts it and
			// stops it from being swiped open.
			drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			
			// Returning true reports the item as handled, so the tapped item is shown as selected.
			return true;
		}
	};

	@Override
    public void refreshProfile() {
    	// The nickname falls back to the header description string. Header texts and the login
    	// item change only when an email is saved; this method never clears those texts or makes
    	// the login item visible again.
    	String email = SettingDBPreference.getString("email", null);
    	String nickName = SettingDBPreference.getString("nickname", getString(R.string.nav_header_desc));
    	if(email != null) {
    		((TextView)navigationView.getHeaderView(0).findViewById(R.id.textViewMemberNickname)).setText(nickName);
    		((TextView)navigationView.getHeaderView(0).findViewById(R.id.textViewMemberEmail)).setText(email);
    		navigationView.getMenu().findItem(R.id.nav_login).setVisible(false);
    	}
    	
    	TextView dateTextView = (TextView)navigationView.getHeaderView(0).findViewById(R.id.textViewValidDateValue);
    	// VALID_DATE is read as yyyyMMddHHmmss text and turned into epoch milliseconds so it can
    	// be compared with the current time.
    	long longDate = DateUtils.convertDateToLong(GlobalConstants.VALID_DATE, "yyyyMMddHHmmss");
    	String resultDate;
    	// Both branches show the same formatted date; only the colour differs, yellow once the
    	// current time has passed it and white before.
    	if(System.currentTimeMillis() > longDate) {
    		resultDate = StaticUtils.convertLocalizedTime(GlobalConstants.VALID_DATE);
    		dateTextView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorYellow));
    	}else {
    		resultDate = StaticUtils.convertLocalizedTime(GlobalConstants.VALID_DATE);
    		dateTextView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
    	}
		dateTextView.setText(resultDate);
    	
	}
	
	@Override
	public boolean onSupportNavigateUp() {
		NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
		// navigateUp opens the drawer on a top-level destination or pops the back stack elsewhere;
		// the default Up handling runs only if it does nothing.
		return NavigationUI.navigateUp(navController, mAppBarConfiguration)
				|| super.onSupportNavigateUp();
	}
	
	public void onClickYoutube(View view) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/")); 
			// setPackage limits the intent to that one app. When the app is not installed,
			// startActivity throws ActivityNotFoundException, which the empty catch absorbs, so
			// the tap does nothing.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); intent.setPackage("com.google.android.youtube"); 
			startActivity(intent); 
		}catch (Exception e) { 
		
		} 
	}
	
	public void onClickSave(View view) {
		// Every handler from here on has the form public void with a single View parameter, which
		// is what layout onClick attributes require. Each passes the view on unchanged.
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	
	public void onClickNewStart(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickModel(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickAnalysis(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickDeleteValue(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickLogin(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickRegister(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	
	/**
	 * The bet-area handlers have identical bodies, so the only thing passed on to tell them apart
	 * is the view itself, including its id.
	 */
	public void onClickHigh(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickLow(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickOdd(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickEven(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickFirst(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickSecond(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickThird(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickRed(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickBlack(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickColumn1(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickColumn2(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickColumn3(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	
	/**
	 * The seven betting-amount handlers, and the cancel, previous, double and info handlers after
	 * them, forward the view in the same way.
	 */
	public void onClickBettingMoney1(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickBettingMoney2(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickBettingMoney3(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickBettingMoney4(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickBettingMoney5(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickBettingMoney6(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickBettingMoney7(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickBettingCancel(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickBettingPrev(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickBetting2X(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickBettingInfo(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickAddBettingPattern(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	/**
	 * The purchase-related handlers also forward only the view; no billing logic runs in this
	 * activity itself.
	 */
	public void onClickInApp(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickSub(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
	public void onClickPurchase(View view) {
		OnClickFragments.invokeFragmentButtonHandlerNoExc(view);
	}
}
