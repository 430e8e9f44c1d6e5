/*
 * Runs as a background thread that gathers records not yet sent from RouletteDBAdapter, serializes
 * them into one XML document and POSTs it to the roulette server's upload endpoint. Casinos,
 * tables, games and up to 80 table numbers are each written as nested elements, and child records
 * repeat the parent names and location sequence instead of only a key. The server replies with
 * JSON holding per-record results keyed by sequence, and the updateSendResult methods use it to
 * mark each accepted record as sent, so the next run's "not send" queries leave it out.
 */
package com.galnerex.casino.roulette;

import android.util.Base64;

import com.galnerex.casino.GlobalConstants;
import com.galnerex.casino.pojo.Casino;
import com.galnerex.casino.pojo.RouletteTable;
import com.galnerex.casino.pojo.RouletteTableGame;
import com.galnerex.casino.pojo.RouletteTableNumber;
import com.galnerex.casino.util.StaticUtils;
import com.valtario.android.SettingDBPreference;
import com.valtario.util.StringCompressUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SendDataThread extends Thread {

	/**
	 * Shared by run and the update methods: the same adapter both supplies the unsent rows and
	 * records which ones the server accepted.
	 */
	RouletteDBAdapter rouletteDBAdapter = RouletteDBAdapter.getInstance();

	@Override
	public void run() {

		// Uploading is skipped entirely when the purchase check fails.
		if (StaticUtils.checkPurchase() == false) return;

		StringBuilder		xml;

		List<Casino>			casinos			= null;
		List<RouletteTable> 		tables			= null;
		List<RouletteTableGame> 		tableGames		= null;

		// Only table numbers are limited per run, through the query argument; the other three
		// queries take no count. With 200 unsent numbers, three runs would be needed to send them
		// all.
		final int COUNT_OF_SENDING_DATA			= 80;

		HttpURLConnection	con				= null;
		OutputStream		os				= null;
		InputStream is;
		BufferedReader		reader;
		JSONObject			json;

		String				url				= GlobalConstants.SERVER_URL_ROULETTE + "/upload";

		try {

			String				email				= SettingDBPreference.getString("email", null);

			// The upload is tied to the stored email, so a missing or blank value ends the run
			// before any database query.
			if (email == null || email.trim().length() == 0) return;

			// Data list root
			xml		= new StringBuilder("<com.galnerex.casino.pojo.RouletteDataList> \n");

			// Roulette Member
			xml.append("<rouletteMember>");
			xml.append("<email>").append(escapeXml(email)).append("</email>");
			xml.append("</rouletteMember>");

			// Casinos
			casinos	= rouletteDBAdapter.searchCasinoAllNotSend();

			// Each section's wrapper element is written only when the list has rows, so an empty
			// category is absent from the XML rather than an empty element.
			if (casinos != null && casinos.size() > 0) {

				xml.append("<casinos>");

				for (Casino casino : casinos) {

					xml.append("<com.galnerex.casino.pojo.Casino>");
					xml.append("<casinoSeq>").append(casino.getCasinoSeq()).append("</casinoSeq>");
					xml.append("<locationSeq>").append(casino.getLocationSeq()).append("</locationSeq>");
					xml.append("<name>").append(escapeXml(casino.getName())).append("</name>");
					xml.append("<valueInputDate>").append(casino.getInputDate()).append("</valueInputDate>");
					
					// A casino without a setting gets no rouletteSetting element at all.
					if (casino.getSetting() != null)
					xml.append("<rouletteSetting>").append(casino.getSetting()).append("</rouletteSetting>");

					xml.append("</com.galnerex.casino.pojo.Casino>");

				}

				xml.append("</casinos>");

			}

			// Roulette Tables
			tables	= rouletteDBAdapter.searchTableByNotSend();

			if (tables != null && tables.size() > 0) {

				xml.append("<rouletteTables>");

				for (RouletteTable table : tables) {

					xml.append("<com.galnerex.casino.pojo.RouletteTable>");
					xml.append("<tableSeq>").append(table.getTableSeq()).append("</tableSeq>");
					xml.append("<name>").append(escapeXml(table.getName())).append("</name>");
					xml.append("<valueInputDate>").append(table.getInputDate()).append("</valueInputDate>");

					xml.append("<casino>");
					// The owning casino is described by its location sequence and name, not by
					// casinoSeq.
					xml.append("<locationSeq>").append(table.getCasino().getLocationSeq()).append("</locationSeq>");
					xml.append("<name>").append(escapeXml(table.getCasino().getName())).append("</name>");
					xml.append("</casino>");

					xml.append("</com.galnerex.casino.pojo.RouletteTable>");

				}

				xml.append("</rouletteTables>");

			}

			// Roulette Table Games
			tableGames	= rouletteDBAdapter.searchTableGameByNotSend();

			if (tableGames != null && tableGames.size() > 0) {

				xml.append("<rouletteTableGames>");

				for (RouletteTableGame game : tableGames) {

					xml.append("<com.galnerex.casino.pojo.RouletteTableGame>");
					xml.append("<tableGameSeq>").append(game.getTableGameSeq()).append("</tableGameSeq>");
					xml.append("<startTime>").append(game.getStartTime()).append("</startTime>");

					xml.append("<rouletteTable>");
					xml.append("<name>").append(escapeXml(game.getRouletteTable().getName())).append("</name>");

					xml.append("<casino>");
					xml.append("<locationSeq>").append(game.getRouletteTable().getCasino().getLocationSeq()).append("</locationSeq>");
					xml.append("<name>").append(escapeXml(game.getRouletteTable().getCasino().getName())).append("</name>");
					xml.append("</casino>");

					xml.append("</rouletteTable>");

					xml.append("</com.galnerex.casino.pojo.RouletteTableGame>");

				}

				xml.append("</rouletteTableGames>");
			}

			// Roulette Table Numbers
			List<RouletteTableNumber> tableNumbers	= rouletteDBAdapter.searchTableNumberListByNotSend(COUNT_OF_SENDING_DATA);

			if (tableNumbers != null && tableNumbers.size() > 0) {

				xml.append("<rouletteTableNumbers>");

				for (RouletteTableNumber tableNumber : tableNumbers) {

					xml.append("<com.galnerex.casino.pojo.RouletteTableNumber>");
					xml.append("<tableNumberSeq>").append(tableNumber.getTableNumberSeq()).append("</tableNumberSeq>");
					xml.append("<value>").append(tableNumber.getValue()).append("</value>");
					xml.append("<valueInputDate>").append(tableNumber.getInputDate()).append("</valueInputDate>");

					xml.append("<rouletteTableGame>");
					// A number's game is identified by start time plus the table and casino names
					// beneath it.
					xml.append("<startTime>").append(tableNumber.getRouletteTableGame().getStartTime()).append("</startTime>");


					xml.append("<rouletteTable>");
					xml.append("<name>").append(escapeXml(tableNumber.getRouletteTableGame().getRouletteTable().getName())).append("</name>");

					xml.append("<casino>");
					xml.append("<locationSeq>").append(tableNumber.getRouletteTableGame().getRouletteTable().getCasino().getLocationSeq()).append("</locationSeq>");
					xml.append("<name>").append(escapeXml(tableNumber.getRouletteTableGame().getRouletteTable().getCasino().getName())).append("</name>");
					xml.append("</casino>");

					xml.append("</rouletteTable>");

					xml.append("</rouletteTableGame>");

					xml.append("</com.galnerex.casino.pojo.RouletteTableNumber>");
				}

				xml.append("</rouletteTableNumbers>");

			}

			xml.append("</com.galnerex.casino.pojo.RouletteDataList>");

			// The XML is finished before this check, but nothing is sent unless there is at least
			// one table number, so unsent casinos, tables or games wait until a number is also
			// pending.
			if (tableNumbers == null || tableNumbers.size() == 0) return;

			// The XML is UTF-8 encoded, Base64 encoded without line breaks, then passed through
			// StringCompressUtil.compressString and sent as the message form field next to a fixed
			// code.
			String param = "code=25&message=" + StringCompressUtil.compressString(Base64.encodeToString(xml.toString().getBytes("UTF-8"), Base64.NO_WRAP));

			con	= (HttpURLConnection)new URL(url).openConnection();
			con.setDoOutput(true);
			con.setRequestProperty("Accept-Charset", "UTF-8");
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

			os	= con.getOutputStream();
			// Writing to the output stream makes the request a POST, since setDoOutput was set to
			// true.
			os.write(param.getBytes());

			is = con.getInputStream();
			// The response is read line by line and joined without separators; line breaks are not
			// needed for the JSON parse below.
			reader	= new BufferedReader(new InputStreamReader(is));

			String 			strResult	= "";

			String 			line;

			while ((line = reader.readLine()) != null) strResult += line;

			try {

				json	= new JSONObject(strResult);

				// Only a positive resultCode leads to any marking. A missing section object throws
				// here, is caught below, and skips the updates that follow it in this order.
				if (json.getInt("resultCode") > 0) {

					updateSendResultCasino(casinos, json.getJSONObject("casinos"));
					updateSendResultTable(tables, json.getJSONObject("tables"));
					updateSendResultTableGame(tableGames, json.getJSONObject("tableGames"));
					updateSendResultTableNumber(tableNumbers, json.getJSONObject("tableNumbers"));

				}
			} catch (Exception ee) { ee.printStackTrace(); }

		} catch(Exception e) {
			// Any failure while querying, building or sending is only logged, so every record
			// keeps its unsent state and is picked up again on the next run.
			e.printStackTrace();

		} finally { if (os != null) try { os.close(); } catch (IOException io) {} if (con != null) con.disconnect(); }
	}

	// Escapes XML special characters of a text value; null becomes "null" as with StringBuilder.append
	private static String escapeXml(Object value) {

		String text = String.valueOf(value);

		// The ampersand has to be replaced first; otherwise the entities added by the later
		// replacements would be escaped again. For example "a<b&c" becomes "a&lt;b&amp;c".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	private void updateSendResultCasino(List<Casino> casinos, JSONObject json) {

		// Null or empty lists are skipped, which covers sections that were not included in the
		// upload.
		if (casinos != null && casinos.size() > 0) {
			for (Casino casino : casinos) {

				try {
					// The key is the casino sequence as a string, and a value above zero marks
					// that casino sent. A missing or non-integer entry throws JSONException, which
					// is swallowed, so only that casino stays unsent and the loop continues.
					if (json.getInt(casino.getCasinoSeq().toString()) > 0) rouletteDBAdapter.updateCasinoSendResult(casino);
				} catch (JSONException e) {}
			}
		}

	}

	private void updateSendResultTable(List<RouletteTable> tables, JSONObject json) {

		if (tables != null && tables.size() > 0) {
			for (RouletteTable table : tables) {

				try {
					// Same rule as for casinos, keyed by tableSeq: only entries with a positive
					// value are marked sent.
					if (json.getInt(table.getTableSeq().toString()) > 0) rouletteDBAdapter.updateRouletteTableSendResult(table);
				} catch (JSONException e) {}

			}
		}

	}

	private void updateSendResultTableGame(List<RouletteTableGame> tableGames, JSONObject json) {

		if (tableGames != null && tableGames.size() > 0) {

			for (RouletteTableGame game : tableGames) {

				try {
					// Keyed by tableGameSeq. A game the server did not answer for stays unsent and
					// is sent again in a later run.
					if (json.getInt(game.getTableGameSeq().toString()) > 0) rouletteDBAdapter.updateTableGameSendResult(game);
				} catch (JSONException e) {}
			}
		}

	}

	private void updateSendResultTableNumber(List<RouletteTableNumber> tableNumbers, JSONObject json) {

		if (tableNumbers != null && tableNumbers.size() > 0) {
			for (RouletteTableNumber tableNumber : tableNumbers) {

				try {
					// Keyed by tableNumberSeq. Marking accepted numbers moves the 80-row window of
					// the number query on to the next unsent rows.
					if (json.getInt(tableNumber.getTableNumberSeq().toString()) > 0) rouletteDBAdapter.updateTableNumberSendResult(tableNumber);
				} catch (JSONException e) {}

			}
		}

	}

}
