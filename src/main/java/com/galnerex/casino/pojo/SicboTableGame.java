/*
 * Holds one sic bo table game record: stored per-outcome counts, links to its table and its list
 * of rolled numbers, and a JSON text field, setting, that packs per-game options. The option
 * accessors parse setting again on every call. Each option setter rewrites the whole string, so
 * other keys already in it survive the update. The getters fall back to fixed defaults whenever
 * the text is absent or unreadable.
 */
package com.galnerex.casino.pojo;

import com.valtario.component.ComponentPojo;
import com.valtario.util.DateUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SicboTableGame extends ComponentPojo implements Serializable  {

	private static final long serialVersionUID = -8679027159333397779L;
	
	private String model;
	private Long bigCount;
	private Long smallCount;
	private Long zeroCount;
	private Long oddCount;
	private Long evenPairCount;
	
 	private Long tableGameSeq;
 	private Long sicboTableSeq;
 	/**
 	 * JSON object text. Null and blank both mean no options are stored, and the setters create the
 	 * object on first use.
 	 */
 	private String setting;
 	private String startTime;
 	private List<SicboTableNumber> sicboTableNumbers;
 	private SicboTable sicboTable;
 	
 	
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	
	public Long getBigCount() {
		return bigCount;
	}
	public void setBigCount(Long bigCount) {
		this.bigCount = bigCount;
	}
	public Long getSmallCount() {
		return smallCount;
	}
	public void setSmallCount(Long smallCount) {
		this.smallCount = smallCount;
	}
	public Long getZeroCount() {
		return zeroCount;
	}
	public void setZeroCount(Long zeroCount) {
		this.zeroCount = zeroCount;
	}
	public Long getOddCount() {
		return oddCount;
	}
	public void setOddCount(Long oddCount) {
		this.oddCount = oddCount;
	}
	public Long getEvenPairCount() {
		return evenPairCount;
	}
	public void setEvenPairCount(Long evenPairCount) {
		this.evenPairCount = evenPairCount;
	}
	public Long getTableGameSeq() {
		return tableGameSeq;
	}
	public void setTableGameSeq(Long tableGameSeq) {
		this.tableGameSeq = tableGameSeq;
	}
	public Long getSicboTableSeq() {
		return sicboTableSeq;
	}
	public void setSicboTableSeq(Long sicboTableSeq) {
		this.sicboTableSeq = sicboTableSeq;
	}
	public String getSetting() {
		return setting;
	}
	public void setSetting(String setting) {
		this.setting = setting;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	/**
	 * Renders only startTime through the given date pattern and no other field, so two games with
	 * equal start times print the same.
	 */
	@Override
	public String toString() { return DateUtils.convertFormat(startTime, "yyyy년 MM월 dd일 HH시 mm분 ss초");
	}
	public List<SicboTableNumber> getSicboTableNumbers() {
		return sicboTableNumbers;
	}
	public void setSicboTableNumbers(List<SicboTableNumber> sicboTableNumbers) {
		this.sicboTableNumbers = sicboTableNumbers;
	}
	public SicboTable getSicboTable() {
		return sicboTable;
	}
	public void setSicboTable(SicboTable sicboTable) {
		this.sicboTable = sicboTable;
	}
	/**
	 * Any failure returns the default "N": null or blank text, invalid JSON, a missing key, or a
	 * non-string value (the resulting ClassCastException is caught too).
	 */
	public String getSettingBanker6() {
		if(this.setting != null) {
			try {
				JSONObject jsonObject = new JSONObject(this.setting);
				return (String)jsonObject.get("banker6");
			} catch (Exception e) {
			}
		}
		return "N";
	}
	
	/**
	 * Null or blank text starts a new object; otherwise the existing keys are kept and only
	 * banker6 is replaced. If the existing text is non-blank but not valid JSON, the JSONException
	 * is swallowed and setting stays as it was. Passing null removes the key under org.json, so
	 * the getter then returns its default.
	 */
	public void setSettingBanker6(String value) {
		if(this.setting == null || this.setting.trim().length() == 0) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("banker6", value);
				this.setting = jsonObject.toString();
			} catch (JSONException e) {
			}
		}else {
			try {
				JSONObject jsonObject = new JSONObject(this.setting);
				jsonObject.put("banker6", value);
				this.setting = jsonObject.toString();
			} catch (JSONException e) {
			}
		}
	}
	
	/**
	 * Same fallback rule as getSettingBanker6, but the default here is "Y".
	 */
	public String getSettingCommission() {
		if(this.setting != null) {
			try {
				JSONObject jsonObject = new JSONObject(this.setting);
				return (String)jsonObject.get("commission");
			} catch (Exception e) {
			}
		}
		return "Y";
	}
	
	/**
	 * Example: with setting {"banker6":"Y"}, setSettingCommission("N") yields an object holding
	 * both banker6 Y and commission N; key order in the written text is not fixed.
	 */
	public void setSettingCommission(String value) {
		if(this.setting == null || this.setting.trim().length() == 0) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("commission", value);
				this.setting = jsonObject.toString();
			} catch (JSONException e) {
			}
		}else {
			try {
				JSONObject jsonObject = new JSONObject(this.setting);
				jsonObject.put("commission", value);
				this.setting = jsonObject.toString();
			} catch (JSONException e) {
			}
		}
	}

	/**
	 * getInt accepts a number or a numeric string, so the string stored by
	 * setSettingBettingUnit("5") reads back as 5. A value like "abc" throws and falls back to 1.
	 */
	public int getSettingBettingUnit() {
		if(this.setting != null) {
			try {
				JSONObject jsonObject = new JSONObject(this.setting);
				return jsonObject.getInt("betting_unit");
			} catch (Exception e) {
			}
		}
		return 1;
	}

	/**
	 * Stores the value as a JSON string, not a number; reading it back relies on the conversion
	 * that getInt performs.
	 */
	public void setSettingBettingUnit(String value) {
		if(this.setting == null || this.setting.trim().length() == 0) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("betting_unit", value);
				this.setting = jsonObject.toString();
			} catch (JSONException e) {
			}
		}else {
			try {
				JSONObject jsonObject = new JSONObject(this.setting);
				jsonObject.put("betting_unit", value);
				this.setting = jsonObject.toString();
			} catch (JSONException e) {
			}
		}
	}
}
