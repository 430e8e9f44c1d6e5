/*
 * Keeps a local SQLite record of casinos, the roulette tables in each casino, the games played at
 * each table and the spin results of each game, all through one shared adapter. Rows are linked
 * upward: each number's table_game_id points to a game, each game's roulette_table_id to a table,
 * and each table's casino_id to a casino. Each insert method writes send_result 'N'. The
 * searchXNotSend methods read those unsent rows joined up this chain, and the matching
 * updateXSendResult methods set 'Y', so callers upload a batch and then mark it. Most reads copy
 * the cursor into objects and close it, but three methods hand back open cursors that the caller
 * must close.
 */
package com.galnerex.casino.roulette;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galnerex.casino.pojo.Casino;
import com.galnerex.casino.pojo.RouletteTable;
import com.galnerex.casino.pojo.RouletteTableGame;
import com.galnerex.casino.pojo.RouletteTableNumber;
import com.valtario.android.BaseApplication;
import com.valtario.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RouletteDBAdapter {

	/**
	 * The single helper behind every query. getReadableDatabase and getWritableDatabase on it open
	 * the roulette.db file, creating it on the first call.
	 */
	private DatabaseHelper dbHelper;
	/**
	 * Set once by getInstance, whose synchronized lock keeps two threads from building two
	 * adapters and two helpers over the same file.
	 */
	private static RouletteDBAdapter instance;

    public static synchronized RouletteDBAdapter getInstance() {
    	if (instance == null)
    		instance = new RouletteDBAdapter();
    	return instance;
    }
    
    /**
     * Building the helper reads the application context from BaseApplication.ApplicationObject, so
     * the first getInstance call has to come after that object is available.
     */
    private RouletteDBAdapter() {
    	if (dbHelper == null) {
    		dbHelper = new DatabaseHelper();
    	}
    }
    
	/**
	 * Returns the writable handle. On the very first open, this also runs DatabaseHelper.onCreate
	 * and builds the schema.
	 */
	public SQLiteDatabase getDatabase() {
		return dbHelper.getWritableDatabase();
	}
    
	/**
	 * 해당하는 룰렛판 게임의 가장 최근 회전기록을 가져온다.
	 * null일 수도 있다.
	 */
	public RouletteTableGame obtainLastestTabeGame(long rouletteTableId) {
		// "Latest" here means the highest game _id, which is the most recently inserted game
		// because _id is autoincrement. The join with roulette_table also drops the game if the
		// table row itself no longer exists, and in that case null is returned.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "SELECT c.* " +
				" FROM roulette_table a, roulette_table_game c " +
				"\n WHERE a._id = c.roulette_table_id AND a._id = " + rouletteTableId 
				+ " ORDER BY c._id DESC " 
				+ " LIMIT 1 ";

		Cursor cursor = db.rawQuery(sql, null);
		RouletteTableGame rouletteTableGame = null;
		if (cursor.moveToFirst()) {
			rouletteTableGame = new RouletteTableGame();
			rouletteTableGame.setTableGameSeq(cursor.getLong(cursor.getColumnIndex("_id")));		
			rouletteTableGame.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
			rouletteTableGame.setRouletteTableSeq(cursor.getLong(cursor.getColumnIndex("roulette_table_id")));
		}
		cursor.close();
		return rouletteTableGame;
	}
	
	/**
	 * The count covers every game of the table given by getRouletteTableSeq, while the delete uses
	 * getTableGameSeq. For example, a table with 1 game returns -1 and deletes nothing. A table
	 * with 3 games deletes that game and returns the affected row count, 1, or 0 if no row had
	 * that _id.
	 */
	public long deleteGameStartTime(RouletteTableGame rouletteTableGame) {
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM roulette_table_game WHERE roulette_table_id = " + rouletteTableGame.getRouletteTableSeq(), null);
		int count = cursor.getCount();		
		cursor.close();
		// Keeps a table from ever losing its last remaining game through this method.
		if (count < 2) return -1;
		return db.delete("roulette_table_game", " _id = " + rouletteTableGame.getTableGameSeq(), null);
	}
	
	public long insertRouletteTableNumber(RouletteTableNumber rouletteTableNumber) {
		
		// Uses -1, the same value SQLiteDatabase.insert returns on failure, so callers can treat a
		// null argument and a failed insert alike.
		if (rouletteTableNumber == null) return -1;
		
		ContentValues values = new ContentValues();
		values.put("value", rouletteTableNumber.getValue());
		values.put("first", rouletteTableNumber.getFirst());
		values.put("second", rouletteTableNumber.getSecond());
		values.put("third", rouletteTableNumber.getThird());
		values.put("high", rouletteTableNumber.getHigh());
		values.put("low", rouletteTableNumber.getLow());
		values.put("odd", rouletteTableNumber.getOdd());
		values.put("even", rouletteTableNumber.getEven());
		values.put("red", rouletteTableNumber.getRed());
		values.put("black", rouletteTableNumber.getBlack());
		values.put("column1", rouletteTableNumber.getCol1());
		values.put("column2", rouletteTableNumber.getCol2());
		values.put("column3", rouletteTableNumber.getCol3());
		// The stamp is fixed width (14 digits, e.g. 20240101093005). Because of that, comparing
		// these strings as text follows time order, and searchTableNumberListByNotSend relies on
		// this when it filters with a string < comparison.
		values.put("input_date", new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()).toString());
		// 'N' puts the row on the queue that searchTableNumberListByNotSend reads, until
		// updateTableNumberSendResult flips it to 'Y'.
		values.put("send_result", "N");
		values.put("member_id", rouletteTableNumber.getMemberSeq());
		values.put("table_game_id", rouletteTableNumber.getTableGameSeq());
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();		
		return db.insert("roulette_table_number", null, values);
	}
	
	
	/**
	 * Returns the spins of one game oldest first, in ascending _id order, or an empty list when
	 * the game has none. member_id and send_result are stored but not copied into the objects.
	 */
	public List<RouletteTableNumber> loadTableNumberListByGame(RouletteTableGame rouletteTableGame) {
	
		List<RouletteTableNumber> list = new ArrayList<RouletteTableNumber>();
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM roulette_table_number WHERE table_game_id = " 
				+ rouletteTableGame.getTableGameSeq() 
				+ " order by _id asc " 
				+ " ", null);		
		
		while(cursor.moveToNext()) {
			RouletteTableNumber item = new RouletteTableNumber();
			item.setTableNumberSeq(cursor.getLong(cursor.getColumnIndex("_id")));		
			item.setInputDate(cursor.getString(cursor.getColumnIndex("input_date")));		
			item.setTableGameSeq(cursor.getLong(cursor.getColumnIndex("table_game_id")));		
			item.setValue(cursor.getString(cursor.getColumnIndex("value")));	
			item.setFirst(cursor.getLong(cursor.getColumnIndex("first")));		
			item.setSecond(cursor.getLong(cursor.getColumnIndex("second")));		
			item.setThird(cursor.getLong(cursor.getColumnIndex("third")));		
			item.setHigh(cursor.getLong(cursor.getColumnIndex("high")));		
			item.setLow(cursor.getLong(cursor.getColumnIndex("low")));		
			item.setOdd(cursor.getLong(cursor.getColumnIndex("odd")));		
			item.setEven(cursor.getLong(cursor.getColumnIndex("even")));		
			item.setRed(cursor.getLong(cursor.getColumnIndex("red")));
			item.setBlack(cursor.getLong(cursor.getColumnIndex("black")));
			item.setCol1(cursor.getLong(cursor.getColumnIndex("column1")));		
			item.setCol2(cursor.getLong(cursor.getColumnIndex("column2")));		
			item.setCol3(cursor.getLong(cursor.getColumnIndex("column3")));	
			list.add(item);
		}
		cursor.close();
		return list;
	}
	
	/**
	 * input_date comes from the caller, unlike spin numbers, which get the current time stamped
	 * here. The type, count_zero and setting columns are left null. Returns the new row id or -1.
	 */
	public long insertRouletteTable(RouletteTable rouletteTable) {
	     
		ContentValues values = new ContentValues();
		values.put("name", rouletteTable.getName());
		values.put("casino_id", rouletteTable.getCasinoSeq());
		values.put("input_date", rouletteTable.getInputDate());
		
		values.put("send_result", "N");
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();		
		return db.insert("roulette_table", null, values);
	}
	
	/**
	 * send_result is not written, so editing a table that was already sent leaves it marked 'Y'
	 * and it is not queued again. Returns the number of rows changed.
	 */
	public long updateRouletteTable(RouletteTable item) {
		ContentValues values = new ContentValues();
		values.put("name", item.getName());
		values.put("casino_id", item.getCasinoSeq());
		values.put("input_date", item.getInputDate());
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db.update("roulette_table", values, "_id = " + item.getTableSeq(), null);
	}
	
	/**
	 * Removes only the roulette_table row. Returns the number of rows deleted.
	 */
	public long deleteRouletteTable(long primaryKey) {
	    SQLiteDatabase db = dbHelper.getWritableDatabase();
	    return db.delete("roulette_table", "_id = " + primaryKey, null);
	}
	
	/**
	 * Returns the open cursor, in ascending _id order, without closing it, so the caller owns it
	 * and must close it.
	 */
	public Cursor loadTableByCasino(long casinoid) {
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT a.* FROM roulette_table a " 
				+ "  WHERE a.casino_id = " + casinoid 
				+ " order by a._id asc " 
				+ " ", null);
		
		return cursor;
	}	

	/**
	 * Same rows and order as loadTableByCasino, but copied into objects, and the cursor is closed
	 * here.
	 */
	public List<RouletteTable> searchTableByCasino(long casinoid) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM roulette_table a "
				+ "  WHERE a.casino_id = " + casinoid 
				+ " order by _id asc " 
				+ " ", null);
		
		List<RouletteTable> list = new ArrayList<RouletteTable>();
		while (cursor.moveToNext()) {
			RouletteTable rouletteTable = new RouletteTable();
			rouletteTable.setTableSeq(cursor.getLong(cursor.getColumnIndex("_id")));
			rouletteTable.setName(cursor.getString(cursor.getColumnIndex("name")));
			rouletteTable.setType(cursor.getString(cursor.getColumnIndex("type")));
			rouletteTable.setCountZero(cursor.getString(cursor.getColumnIndex("count_zero")));
			rouletteTable.setInputDate(cursor.getString(cursor.getColumnIndex("input_date")));
			rouletteTable.setCasinoSeq(cursor.getLong(cursor.getColumnIndex("casino_id")));
			list.add(rouletteTable);
		}
		cursor.close();
		return list;
	}
	
	public long deleteRouletteTableNumber(long primaryKey) {
	    SQLiteDatabase db = dbHelper.getWritableDatabase();
	    return db.delete("roulette_table_number", "_id = " + primaryKey, null);
	}
	
	/**
	 * start_time comes from the caller. The *_count columns of roulette_table_game are not filled
	 * here and stay null. Returns the new row id or -1.
	 */
	public long insertTableGame(RouletteTableGame rouletteTableGame) {
	     
		ContentValues values = new ContentValues();
		values.put("start_time", rouletteTableGame.getStartTime());
		values.put("roulette_table_id", rouletteTableGame.getRouletteTableSeq());
		values.put("send_result", "N");		
		SQLiteDatabase db = dbHelper.getWritableDatabase();		
		return db.insert("roulette_table_game", null, values);
	}
	
	/**
	 * Games of one table newest first, by descending _id. This is the same query and mapping as
	 * searchTableGameByTable.
	 */
	public List<RouletteTableGame> loadTableGameByTable(long rouletteTableId) {
		
		List<RouletteTableGame> list = new ArrayList<RouletteTableGame>();
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM roulette_table_game WHERE roulette_table_id = " 
				+ rouletteTableId 
				+ " order by _id desc " 
				+ " ", null);		
		
		while(cursor.moveToNext()) {
			RouletteTableGame item = new RouletteTableGame();
			item.setTableGameSeq(cursor.getLong(cursor.getColumnIndex("_id")));		
			item.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));		
			item.setRouletteTableSeq(cursor.getLong(cursor.getColumnIndex("roulette_table_id")));		
			list.add(item);
		}
		
		cursor.close();
		return list;
	}
	
	/**
	 * Every game of every table in ascending _id order, as an open cursor the caller must close.
	 */
	public Cursor loadTableGameByTable() {	
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM roulette_table_game order by _id asc " 
				+ " ", null);
		
		return cursor;
	}

	/**
	 * Every spin row of every game, oldest first, as an open cursor the caller must close.
	 */
	public Cursor loadTableNumberAll() {	
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM roulette_table_number order by _id asc " 
				+ " ", null);
		
		return cursor;
	}
	
	public long insertCasino(Casino item) {
		ContentValues values = new ContentValues();
		values.put("name", item.getName());
		values.put("location_id", item.getLocationSeq());
		values.put("input_date", item.getInputDate());
		values.put("send_result", "N");
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db.insert("casino", null, values);
	}
	
	/**
	 * Leaves both setting and send_result untouched. setting is changed only through
	 * updateCasinoSetting.
	 */
	public long updateCasino(Casino item) {
		ContentValues values = new ContentValues();
		values.put("name", item.getName());
		values.put("location_id", item.getLocationSeq());
		values.put("input_date", item.getInputDate());
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db.update("casino", values, "_id = " + item.getCasinoSeq(), null);
	}

	/**
	 * Writes only the setting column of the casino whose _id is getCasinoSeq. Returns the number
	 * of rows changed.
	 */
	public long updateCasinoSetting(Casino item) {
		ContentValues values = new ContentValues();
		values.put("setting", item.getSetting());
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db.update("casino", values, "_id = " + item.getCasinoSeq(), null);
	}
	
	public long deleteCasino(long primaryKey) {
	    SQLiteDatabase db = dbHelper.getWritableDatabase();
	    return db.delete("casino", "_id = " + primaryKey, null);
	}
	
	/**
	 * Returns null when no casino has this _id. On a fresh cursor, moveToNext lands on the first
	 * row, just as moveToFirst would.
	 */
	public Casino obtainCasino(long casinoid) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "SELECT * FROM casino a"
				+ " WHERE _id = " + casinoid;
		Cursor cursor = db.rawQuery(sql, null);
		Casino item = null;
		if (cursor.moveToNext()) {
			item = new Casino();
			item.setCasinoSeq(cursor.getLong(cursor.getColumnIndex("_id")));
			item.setName(cursor.getString(cursor.getColumnIndex("name")));
			item.setInputDate(cursor.getString(cursor.getColumnIndex("input_date")));
			item.setLocationSeq(cursor.getLong(cursor.getColumnIndex("location_id")));
			item.setSetting(cursor.getString(cursor.getColumnIndex("setting")));
		}	
		cursor.close();
		return item;
	}
	
	/**
	 * Sorted by name with SQLite's default binary collation, so uppercase names sort before
	 * lowercase ones.
	 */
	public List<Casino> searchCasinoAll() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM casino a "
				+ " order by name asc "
				+ " ", null);
		
		List<Casino> list = new ArrayList<Casino>();
		while (cursor.moveToNext()) {
			Casino item = new Casino();
			item.setCasinoSeq(cursor.getLong(cursor.getColumnIndex("_id")));
			item.setName(cursor.getString(cursor.getColumnIndex("name")));
			item.setInputDate(cursor.getString(cursor.getColumnIndex("input_date")));
			item.setLocationSeq(cursor.getLong(cursor.getColumnIndex("location_id")));			
			item.setSetting(cursor.getString(cursor.getColumnIndex("setting")));		
			list.add(item);
		}
		cursor.close();
		return list;
	}

	public List<Casino> searchCasinoByLocation(long locationid) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM casino a"
				+ " WHERE location_id = " + locationid 
				+ " order by name asc "
				+ " ", null);
		
		List<Casino> list = new ArrayList<Casino>();
		while (cursor.moveToNext()) {
			Casino item = new Casino();
			item.setCasinoSeq(cursor.getLong(cursor.getColumnIndex("_id")));
			item.setName(cursor.getString(cursor.getColumnIndex("name")));
			item.setInputDate(cursor.getString(cursor.getColumnIndex("input_date")));
			item.setLocationSeq(cursor.getLong(cursor.getColumnIndex("location_id")));			
			item.setSetting(cursor.getString(cursor.getColumnIndex("setting")));		
			list.add(item);
		}
		cursor.close();
		return list;
	}
	
	
	
	
	
	/**
	 * Gives the same list as loadTableGameByTable(long), newest game first.
	 */
	public List<RouletteTableGame> searchTableGameByTable(long rouletteTableId) {
		
		List<RouletteTableGame> list = new ArrayList<>();
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM roulette_table_game WHERE roulette_table_id = " 
				+ rouletteTableId 
				+ " order by _id desc " 
				+ " ", null);		
		
		while(cursor.moveToNext()) {
			RouletteTableGame item = new RouletteTableGame();
			item.setTableGameSeq(cursor.getLong(cursor.getColumnIndex("_id")));		
			item.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));		
			item.setRouletteTableSeq(cursor.getLong(cursor.getColumnIndex("roulette_table_id")));		
			list.add(item);
		}
		
		cursor.close();
		return list;
	}
	
	/**
	 * Runs the given statement as-is on the writable database. It returns no rows and throws
	 * SQLException if the statement fails.
	 */
	public void executeSQL(String sql) {		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL(sql);
	}
	
	/**
	 * count(*) always yields exactly one row, so the loop reads that single value. cnt stays 0
	 * only if no row comes back.
	 */
	public int countTotalTableGame() {
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT count(*) cnt FROM roulette_table_game", null);		
		
		int cnt = 0;
		while(cursor.moveToNext()) {
			cnt = cursor.getInt(cursor.getColumnIndex("cnt"));
		}		
		
		cursor.close();
		
		return cnt;
	}
	
	/**
	 * Only the _id from getTableNumberSeq is used. It marks the spin as sent, which removes it
	 * from later searchTableNumberListByNotSend results.
	 */
	public long updateTableNumberSendResult(RouletteTableNumber item) {
		ContentValues values = new ContentValues();
		values.put("send_result", "Y");
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db.update("roulette_table_number", values, "_id = " + item.getTableNumberSeq(), null);
	
	}
	
	/**
	 * 서버에 전송되지 않은 회전결과 중 55초 이상 지난 기록을 최신 순서대로 limitSize만큼 가져온다.
	 */
	public List<RouletteTableNumber> searchTableNumberListByNotSend(int limitSize) {
		
		// The cutoff is now minus 55 000 ms, in the same yyyyMMddHHmmss form as input_date. For
		// example, at 12:00:30 the cutoff is 11:59:35, so a spin stamped 11:59:40 waits for a
		// later call and one stamped 11:59:30 is returned.
		String inputDate = DateUtils.getStringFormat(System.currentTimeMillis() - 55000, "yyyyMMddHHmmss");
		
		List<RouletteTableNumber> list = new ArrayList<>();
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Joins each spin to its game, table and casino, so a spin whose game, table or casino row
		// is missing is never returned. Both name columns are aliased as table_name and
		// casino_name so they stay apart in the cursor. "limit 0, N" means offset 0 and at most N
		// rows. A negative N removes the cap, and 0 returns nothing.
		Cursor cursor = db.rawQuery("SELECT a.*, d.start_time, b.name table_name, c.name casino_name, c.location_id location_id " 
				+ " FROM roulette_table_number a, roulette_table b, casino c, roulette_table_game d " 
				+ " WHERE a.table_game_id = d._id AND b.casino_id = c._id AND a.send_result = 'N'" 
				+ " AND a.input_date < '" + inputDate + "' "
				+ " AND d.roulette_table_id = b._id order by a._id desc limit 0, " + limitSize, null);		
		
		while(cursor.moveToNext()) {
			// Builds the chain spin → game → table → casino. Only start_time, table name, casino
			// name and location are filled on the parent objects. The game's own id is kept on the
			// spin as tableGameSeq.
			RouletteTableNumber item = new RouletteTableNumber();
			RouletteTableGame rouletteTableGame = new RouletteTableGame();
			RouletteTable rouletteTable = new RouletteTable();
			Casino casino = new Casino();
			rouletteTable.setCasino(casino);
			rouletteTableGame.setRouletteTable(rouletteTable);			
			item.setRouletteTableGame(rouletteTableGame);
			rouletteTableGame.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
			rouletteTable.setName(cursor.getString(cursor.getColumnIndex("table_name")));
			casino.setLocationSeq(cursor.getLong(cursor.getColumnIndex("location_id")));
			casino.setName(cursor.getString(cursor.getColumnIndex("casino_name")));
			item.setTableNumberSeq(cursor.getLong(cursor.getColumnIndex("_id")));		
			item.setInputDate(cursor.getString(cursor.getColumnIndex("input_date")));		
			item.setTableGameSeq(cursor.getLong(cursor.getColumnIndex("table_game_id")));		
			item.setValue(cursor.getString(cursor.getColumnIndex("value")));	
			item.setFirst(cursor.getLong(cursor.getColumnIndex("first")));		
			item.setSecond(cursor.getLong(cursor.getColumnIndex("second")));		
			item.setThird(cursor.getLong(cursor.getColumnIndex("third")));		
			item.setHigh(cursor.getLong(cursor.getColumnIndex("high")));		
			item.setLow(cursor.getLong(cursor.getColumnIndex("low")));		
			item.setOdd(cursor.getLong(cursor.getColumnIndex("odd")));		
			item.setEven(cursor.getLong(cursor.getColumnIndex("even")));		
			item.setRed(cursor.getLong(cursor.getColumnIndex("red")));
			item.setBlack(cursor.getLong(cursor.getColumnIndex("black")));
			item.setCol1(cursor.getLong(cursor.getColumnIndex("column1")));		
			item.setCol2(cursor.getLong(cursor.getColumnIndex("column2")));		
			item.setCol3(cursor.getLong(cursor.getColumnIndex("column3")));
			
			list.add(item);
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Marks the table as sent so searchTableByNotSend skips it from then on.
	 */
	public long updateRouletteTableSendResult(RouletteTable item) {
		ContentValues values = new ContentValues();
		values.put("send_result", "Y");
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db.update("roulette_table", values, "_id = " + item.getTableSeq(), null);	
	}
	
	
	/**
	 * Only a.* brings an _id, name and input_date column, and b adds just location_id and the
	 * aliased casino_name. So the plain column names read below all belong to the table row.
	 * Tables whose casino row is gone are left out by the join.
	 */
	public List<RouletteTable> searchTableByNotSend() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT a.*, b.location_id, b.name casino_name FROM roulette_table a, casino b " 
				+ " WHERE a.casino_id = b._id AND a.send_result = 'N'"
				+ " order by _id asc " 
				+ " ", null);
		
		List<RouletteTable> list = new ArrayList<RouletteTable>();
		while (cursor.moveToNext()) {
			RouletteTable item = new RouletteTable();
			Casino casino = new Casino();			
			
			item.setTableSeq(cursor.getLong(cursor.getColumnIndex("_id")));
			item.setName(cursor.getString(cursor.getColumnIndex("name")));
			item.setType(cursor.getString(cursor.getColumnIndex("type")));
			item.setCountZero(cursor.getString(cursor.getColumnIndex("count_zero")));
			item.setInputDate(cursor.getString(cursor.getColumnIndex("input_date")));
			item.setCasinoSeq(cursor.getLong(cursor.getColumnIndex("casino_id")));
			casino.setLocationSeq(cursor.getLong(cursor.getColumnIndex("location_id")));
			casino.setName(cursor.getString(cursor.getColumnIndex("casino_name")));
			// The attached Casino holds only location and name. Its id stays on the table as
			// casinoSeq.
			item.setCasino(casino);
			
			list.add(item);
		}
		cursor.close();
		return list;
	}
	
	
	
	/**
	 * Marks the game as sent so searchTableGameByNotSend skips it from then on.
	 */
	public long updateTableGameSendResult(RouletteTableGame item) {
		ContentValues values = new ContentValues();
		values.put("send_result", "Y");
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db.update("roulette_table_game", values, "_id = " + item.getTableGameSeq(), null);	
	}
	
	public List<RouletteTableGame> searchTableGameByNotSend() {		
		List<RouletteTableGame> list = new ArrayList<RouletteTableGame>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// The query has no ORDER BY, so callers should not rely on the order of the returned
		// games. Games whose table or casino row is missing are dropped by the join.
		Cursor cursor = db.rawQuery("SELECT a.*, b.name table_name, c.name casino_name, c.location_id " 
				+ " FROM roulette_table_game a, roulette_table b, casino c " 
				+ " WHERE a.roulette_table_id = b._id and b.casino_id = c._id and a.send_result = 'N' ", null);		
		
		while(cursor.moveToNext()) {
			RouletteTableGame item = new RouletteTableGame();
			RouletteTable rouletteTable = new RouletteTable();			
			item.setRouletteTable(rouletteTable);
			Casino casino = new Casino();
			rouletteTable.setCasino(casino);
			
			// _id and start_time come from a.*, since b and c contribute only aliased columns and
			// location_id.
			item.setTableGameSeq(cursor.getLong(cursor.getColumnIndex("_id")));		
			item.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));		
			item.setRouletteTableSeq(cursor.getLong(cursor.getColumnIndex("roulette_table_id")));		
			rouletteTable.setName(cursor.getString(cursor.getColumnIndex("table_name")));
			casino.setLocationSeq(cursor.getLong(cursor.getColumnIndex("location_id")));
			casino.setName(cursor.getString(cursor.getColumnIndex("casino_name")));
			
			list.add(item);
		}
		
		cursor.close();
		return list;
	}
	
	
	
	
	/**
	 * Marks the casino as sent so searchCasinoAllNotSend skips it from then on.
	 */
	public long updateCasinoSendResult(Casino item) {
		ContentValues values = new ContentValues();
		values.put("send_result", "Y");
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db.update("casino", values, "_id = " + item.getCasinoSeq(), null);
	
	}

	
	/**
	 * Casinos still marked 'N', sorted by name. Unlike the other unsent queries, this one needs no
	 * join, because a casino has no parent row.
	 */
	public List<Casino> searchCasinoAllNotSend() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM casino a " 
				+ " where a.send_result = 'N' order by name asc "
				+ " ", null);
		
		List<Casino> list = new ArrayList<Casino>();
		while (cursor.moveToNext()) {
			Casino item = new Casino();
			item.setCasinoSeq(cursor.getLong(cursor.getColumnIndex("_id")));
			item.setName(cursor.getString(cursor.getColumnIndex("name")));
			item.setInputDate(cursor.getString(cursor.getColumnIndex("input_date")));
			item.setLocationSeq(cursor.getLong(cursor.getColumnIndex("location_id")));			
			item.setSetting(cursor.getString(cursor.getColumnIndex("setting")));		
			list.add(item);
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on existing installs. That method
	 * does nothing here, so their tables would keep their current layout.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * Owns the roulette.db file and its schema, and opens it against the application context with
	 * the default cursor factory.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {	
		DatabaseHelper() {
			super(BaseApplication.ApplicationObject.getApplicationContext(), "roulette.db", null, DATABASE_VERSION);
		}
	
		/**
		 * Runs only when roulette.db does not exist yet, on the first database open. The
		 * statements run in order, and an SQLException in one skips the rest of the block and is
		 * only printed, so onCreate still returns normally.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				db.execSQL("create table casino (_id integer primary key autoincrement, name text null, code text null, input_date text not null, location_id integer not null,  "
						+ " setting text null, send_result text null, result_update_date text null);");
				db.execSQL("create table roulette_table_game (_id integer primary key autoincrement, start_time text not null, high_count integer null, low_count integer null, "
						+ " odd_count integer null, even_count integer null, red_count integer null, black_count integer null, first_count integer null, second_count integer null, "
						+ " third_count integer null, column1_count integer null, column2_count integer null, column3 integer null, "
						+ " roulette_table_id integer not null, send_result text null, result_update_date text null);");
				db.execSQL("create table roulette_table (_id integer primary key autoincrement, name text null, type text null, count_zero text null, "
						+ "   setting text null, input_date text not null, casino_id integer not null, send_result text null, result_update_date text null);");
				db.execSQL("create table roulette_table_number (_id integer primary key autoincrement, value text null, "
						+ " high integer null, low integer null, first integer null, second integer null, third integer null, "
						+ " red integer null, black integer null, odd integer null, even integer null, "
						+ " column1 integer null, column2 integer null, column3 integer null, member_id integer null,  "
						+ " input_date text not null, table_game_id integer not null, send_result text null, result_update_date text null);");
				db.execSQL("create table member (_id integer primary key autoincrement, email text null, password text null, name text null,  "
						+ " input_date text not null, mobile_no text null, send_result text null, result_update_date text null);");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	
		/**
		 * Does nothing for any old or new version pair.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	}
}
