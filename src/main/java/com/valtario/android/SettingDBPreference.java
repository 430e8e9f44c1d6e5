/*
 * Keeps string and boolean settings as name/value rows in a SQLite table named setting inside
 * setting.db, reached through one lazily built shared instance. The public static put and get
 * methods call getInstance and then insertValue or obtainValue. insertValue updates a row whose
 * name already exists and inserts one otherwise. obtainValue reads the value of the first row that
 * matches. Booleans are stored as the strings "T" and "F". DatabaseHelper reads the context from
 * BaseApplication.ApplicationObject when the instance is first built, and creates the table the
 * first time the database is opened.
 */
package com.valtario.android;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valtario.util.DateUtils;

/**
 * 디비 기반에서의 preference 설정
 * 
 * setting 테이블을 인식
 * 
 *
 */
public class SettingDBPreference {
	private DatabaseHelper dbHelper;
	/**
	 * Set once by the synchronized getInstance, so every caller shares one DatabaseHelper.
	 */
	private static SettingDBPreference instance = null;
	private static final int DATABASE_VERSION = 1;
	
	private SettingDBPreference() {
		// Create database and upgrade database
		if (dbHelper == null) {
			dbHelper = new DatabaseHelper();
		}
	}
	
	/**
	 * 디비 기반에서의 preference 설정 인스턴스를 가져옴
	 * @return
	 */
	public static synchronized SettingDBPreference getInstance() {
		if (instance == null) {
			instance = new SettingDBPreference();
		}
		return instance;
	}
	
	/**
	 * 설정값 insert
	 * @param name
	 * @param value
	 * @return
	 */
	private long insertValue(String name,String value) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long result = 0;
		Cursor c = db.rawQuery("SELECT * FROM setting WHERE name = ?", new String[] { name });
		// Checks for an existing row first because the schema puts no unique constraint on name;
		// skipping the check would add duplicate rows for the same setting.
		if (c.getCount()>0) {
			ContentValues cv= new ContentValues();
			cv.put("value", value);
			cv.put("update_date", DateUtils.getCurrentTime());
			// update returns the number of rows changed, while insert returns the new row id or -1
			// on failure; putString and putBoolean treat any result of 0 or less as an error.
			result = db.update("setting", cv, "name = ?", new String[] { name });
		} else {
			ContentValues cv= new ContentValues();
			cv.put("name", name);
			cv.put("value", value);
			// input_date is declared not null, so an insert that left it out would fail and return
			// -1.
			cv.put("input_date", DateUtils.getCurrentTime());
			result = db.insert("setting", null, cv);
		}
		
		c.close();
		return result;
	}
	
	/**
	 * 설정값 조회
	 * @param name
	 * @return
	 */
	private String obtainValue(String name) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String result = null;
		Cursor c = db.rawQuery("SELECT * FROM setting WHERE name = ?", new String[] { name });
		if (c.moveToFirst()) {
			// Only the first matching row is read, even if duplicate names somehow exist.
			result = c.getString(c.getColumnIndex("value"));
		}
		c.close();

		return result;
	}
	/**
	 * 설정값 boolean 값 insert
	 * @param name
	 * @param value
	 * @return
	 */
	private long putBoolean2(String name,boolean value) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long result = 0;
		Cursor c = db.rawQuery("SELECT * FROM setting WHERE name = ?", new String[] { name });
		if (c.getCount()>0) {
			ContentValues cv= new ContentValues();
			cv.put("input_date", DateUtils.getCurrentTime());
			if (value) {
				cv.put("value", "T");
			} else {
				cv.put("value", "F");
			}
			result = db.update("setting", cv, "name = ?", new String[] { name });
		} else {
			ContentValues cv= new ContentValues();
			cv.put("name", name);
			cv.put("input_date", DateUtils.getCurrentTime());
			if (value) {
				cv.put("value", "T");
			} else {
				cv.put("value", "F");
			}
			result = db.insert("setting", null, cv);
		}
		
		c.close();
		return result;
	}
	
	/**
	 * string 입력
	 * @param name
	 * @param value
	 */
	public static void putString(String name,String value) {
		long result = getInstance().insertValue(name, value);
		if (result<=0) {
			Log.e("SicBo", "Error for inserting setting table, name = "+name+", value : "+value);
		}
	}
	
	/**
	 * string 조회
	 * @param name
	 * @param defaultValue
	 * @return
	 */
	public static String getString(String name,String defaultValue) {
		String result = getInstance().obtainValue(name);
		// An empty or whitespace-only stored value also falls back to the default, so storing "  "
		// behaves the same as storing nothing.
		if (result==null || result.trim().length()==0) {
			result = defaultValue;
		}
		return result;
	}
	
	/**
	 * boolean 입력
	 * @param name
	 * @param value
	 */
	public static void putBoolean(String name,boolean value) {
		long result = getInstance().insertValue(name, value?"T":"F");
		if (result<=0) {
			Log.e("SicBo", "Error for inserting setting table, name = "+name+", value : "+value);
		}
	}
	
	/**
	 * boolean 조회
	 * @param name
	 * @param defaultValue
	 */
	public static boolean getBoolean(String name,boolean defaultValue) {
		boolean result = defaultValue;
		String dbValue = getInstance().obtainValue(name);
		// The default is used only when no row exists; any stored value other than "T", such as
		// "true", reads as false.
		if (dbValue!=null) {
			if (dbValue.equals("T")) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}


	/**
	 * 디비 생성 및 업그레이드를 참조하기 위해 필요한 객체
	 * 
	 *
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper() {
			super(BaseApplication.ApplicationObject.getApplicationContext(), "setting.db", null, DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				// Holds the name, value and input and update times for each setting, keyed by an
				// autoincrement _id.
				db.execSQL("create table setting (_id integer primary key autoincrement, name text, value text, input_date text not null, update_date text);");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
