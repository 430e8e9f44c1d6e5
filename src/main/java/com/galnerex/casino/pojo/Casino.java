/*
 * Holds one casino record as a Parcelable bean and packs every per-casino option (color, betting,
 * tie rate, wrong-prediction flag and two lists of betting patterns) into the one JSON string kept
 * in setting. Each typed getter parses setting afresh and returns a fixed default when the string
 * is null, unparsable, lacks the key or holds another type. Each setter parses setting, updates
 * one key and writes the whole object back, or starts a new object when setting is null or blank,
 * so keys written by the other setters are kept. The Parcel constructor and writeToParcel must
 * read and write the fields in the same order.
 */
package com.galnerex.casino.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnerex.casino.GlobalConstants;
import com.valtario.component.ComponentPojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Casino extends ComponentPojo implements Parcelable {
	private static final long serialVersionUID = -8679027159333397779L;
	/**
	 * 카지노 번호
	 */
	private Long casinoSeq; //카지노 번호
	/**
	 * 카지노 이름
	 */
	private String name; //카지노 이름
	/**
	 * 카지노 코드
	 */
	private String code; //카지노 코드
	/**
	 * 생성일
	 */
	private String inputDate; //생성일
	/**
	 * 위치 번호
	 */
	private Long locationSeq; //위치 번호
	/**
	 * 위치 이름
	 */
	private String locationName; //위치 이름
	
	/**
	 * JSON object text shared by all getSetting and setSetting methods; it may be null or blank
	 * until a setter first writes to it.
	 */
	private String setting;
	
	public Casino() {}

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any change to one method must be
     * mirrored in the other or every later field is read misaligned.
     */
    protected Casino(Parcel in) {
        // A leading byte marks whether the Long was present: 0 means null and no long follows,
        // anything else means a long follows.
        if (in.readByte() == 0) {
            casinoSeq = null;
        } else {
            casinoSeq = in.readLong();
        }
        name = in.readString();
        code = in.readString();
        inputDate = in.readString();
        if (in.readByte() == 0) {
            locationSeq = null;
        } else {
            locationSeq = in.readLong();
        }
        locationName = in.readString();
        setting = in.readString();
    }

    /**
     * Writes only the seven fields declared in this class, each nullable Long prefixed by a
     * presence byte, e.g. casinoSeq null writes byte 0 and nothing more, casinoSeq 5 writes byte 1
     * then 5.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (casinoSeq == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(casinoSeq);
        }
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(inputDate);
        if (locationSeq == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(locationSeq);
        }
        dest.writeString(locationName);
        dest.writeString(setting);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild Casino objects and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Casino> CREATOR = new Creator<Casino>() {
        @Override
        public Casino createFromParcel(Parcel in) {
            return new Casino(in);
        }

        @Override
        public Casino[] newArray(int size) {
            return new Casino[size];
        }
    };

    public Long getCasinoSeq() {
		return casinoSeq;
	}

	public void setCasinoSeq(Long casinoSeq) {
		this.casinoSeq = casinoSeq;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getInputDate() {
		return inputDate;
	}

	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}

	public Long getLocationSeq() {
		return locationSeq;
	}

	public void setLocationSeq(Long locationSeq) {
		this.locationSeq = locationSeq;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getSetting() {
		return setting;
	}

	public void setSetting(String setting) {
		this.setting = setting;
	}
	
	/**
	 * Returns 1 unless setting parses and holds an Integer under "color"; a missing key, bad JSON
	 * or a value stored as another number type all fall into the empty catch and keep the default.
	 */
	public int getSettingColor() {
		int color = 1;
		if(this.setting != null)
		{
			try {
				JSONObject settingJson = new JSONObject(this.setting);
				color = (Integer) settingJson.get("color");
			}
			catch (Exception e) {}
		}
		return color;
	}
	
	/**
	 * Updates only the "color" key and leaves the other keys intact; if non-blank setting fails to
	 * parse, the JSONException is swallowed and setting stays unchanged.
	 */
	public void setSettingColor(int color) {
		// Blank text is treated like null here because an empty string cannot be parsed as a JSON
		// object.
		if(this.setting != null && this.setting.trim().length() != 0)
		{
			try {
				JSONObject settingJson = new JSONObject(this.setting);
				settingJson.put("color", color);
				
				this.setting = settingJson.toString();
			} catch (JSONException e) {}
		}
		else
		{	
			try {
				JSONObject settingJson = new JSONObject();
				settingJson.put("color", color);
				
				this.setting = settingJson.toString();
			} catch (JSONException e) {}
		}
	}
	
	/**
	 * Returns 8 unless setting holds an Integer under "betting"; every failure path keeps the
	 * default, as in getSettingColor.
	 */
	public int getSettingBetting() {
		int betting = 8;
		if(this.setting != null)
		{
			try {
				JSONObject settingJson = new JSONObject(this.setting);
				betting = (Integer) settingJson.get("betting");
			}
			catch (Exception e) {}
		}
		return betting;
	}
	
	/**
	 * Same update rule as setSettingColor, applied to the "betting" key.
	 */
	public void setSettingBetting(int betting) {
		if(this.setting != null && this.setting.trim().length() != 0)
		{
			try {
				JSONObject settingJson = new JSONObject(this.setting);
				settingJson.put("betting", betting);
				
				this.setting = settingJson.toString();
			} catch (JSONException e) {}
		}
		else
		{	
			try {
				JSONObject settingJson = new JSONObject();
				settingJson.put("betting", betting);
				
				this.setting = settingJson.toString();
			} catch (JSONException e) {}
		}
	}
	
	/**
	 * Builds one sorted map per element of the "betting_pattern" array, copying only the nine
	 * known keys; an empty list comes back when setting is null, unparsable or has no such array.
	 */
	public List<Map<String, List<String>>> getSettingBettingPattern() {
		List<Map<String, List<String>>> list = new ArrayList<Map<String, List<String>>>();
		
		if(this.setting != null)
		{
			try
			{
				JSONObject json = new JSONObject(this.setting);
				// getJSONArray throws when the key is missing, which jumps to the outer catch and
				// returns the still-empty list.
				JSONArray bettingPattern = json.getJSONArray("betting_pattern");
				if(bettingPattern != null && bettingPattern.length() > 0)
				{
					for(int i=0;i<bettingPattern.length();i++)
					{
						// A non-object element throws into the outer catch, so the list returned
						// holds only the maps built before that element.
						JSONObject object = bettingPattern.getJSONObject(i);
						
						// TreeMap keeps keys in sorted order, so callers see e.g. "aone" before
						// "china1" whatever order the JSON had.
						Map<String, List<String>> map = new TreeMap<String, List<String>>();
						
						JSONArray aoneList = null;
						try { aoneList = object.getJSONArray("aone"); } catch(JSONException e) {}
						// Absent or empty arrays are left out of the map, so a pattern with
						// {"aone":[]} yields a map without "aone".
						if(aoneList != null && aoneList.length() > 0)
						{
							List<String> list2 = new ArrayList<String>();
							for(int j=0;j<aoneList.length();j++)
								list2.add(aoneList.getString(j));
							
							map.put("aone", list2);
						}
						
						
						JSONArray china1List = null;
						try { china1List = object.getJSONArray("china1");} catch(JSONException e) {}
						if(china1List != null && china1List.length() > 0)
						{
							List<String> list2 = new ArrayList<String>();
							for(int j=0;j<china1List.length();j++)
								list2.add(china1List.getString(j));
							
							map.put("china1", list2);
						}
						
						JSONArray china2List = null;
						try { china2List = object.getJSONArray("china2");} catch(JSONException e) {}
						if(china2List != null && china2List.length() > 0)
						{
							List<String> list2 = new ArrayList<String>();
							for(int j=0;j<china2List.length();j++)
								list2.add(china2List.getString(j));
							
							map.put("china2", list2);
						}
		
						JSONArray china3List = null;
						try { china3List = object.getJSONArray("china3");} catch(JSONException e) {}
						if(china3List != null && china3List.length() > 0)
						{
							List<String> list2 = new ArrayList<String>();
							for(int j=0;j<china3List.length();j++)
								list2.add(china3List.getString(j));
							
							map.put("china3", list2);
						}
						
						JSONArray hlList = null;
						try { hlList = object.getJSONArray("hl");} catch(JSONException e) {}
						if(hlList != null && hlList.length() > 0)
						{
							List<String> list2 = new ArrayList<String>();
							for(int j=0;j<hlList.length();j++)
								list2.add(hlList.getString(j));
							
							map.put("hl", list2);
						}
						
						JSONArray oeList = null;
						try { oeList = object.getJSONArray("oe");} catch(JSONException e) {}
						if(oeList != null && oeList.length() > 0)
						{
							List<String> list2 = new ArrayList<String>();
							for(int j=0;j<oeList.length();j++)
								list2.add(oeList.getString(j));
							
							map.put("oe", list2);
						}
						
						JSONArray colorList = null;
						try { colorList = object.getJSONArray("color");} catch(JSONException e) {}
						if(colorList != null && colorList.length() > 0)
						{
							List<String> list2 = new ArrayList<String>();
							for(int j=0;j<colorList.length();j++)
								list2.add(colorList.getString(j));
							
							map.put("color", list2);
						}
						
						JSONArray dozenList = null;
						try { dozenList = object.getJSONArray("dozen");} catch(JSONException e) {}
						if(dozenList != null && dozenList.length() > 0)
						{
							List<String> list2 = new ArrayList<String>();
							for(int j=0;j<dozenList.length();j++)
								list2.add(dozenList.getString(j));
							
							map.put("dozen", list2);
						}
						
						JSONArray columnList = null;
						try { columnList = object.getJSONArray("column");} catch(JSONException e) {}
						if(columnList != null && columnList.length() > 0)
						{
							List<String> list2 = new ArrayList<String>();
							for(int j=0;j<columnList.length();j++)
								list2.add(columnList.getString(j));
							
							map.put("column", list2);
						}
						
						// A pattern object with none of the known keys is still added, as an empty
						// map.
						list.add(map);
					}
				}
			}
			catch (Exception e) {}
		}
		
		return list;
	}
	
	/**
	 * Appends one pattern built from the map to the existing "betting_pattern" array rather than
	 * replacing it; a null or empty map leaves setting untouched.
	 */
	public void setSettingBettingPattern(Map<String, List<String>> map) {
		if(this.setting != null && this.setting.trim().length() != 0)
		{
			try {
				if(map != null && map.size() > 0)
				{	
					JSONObject json = new JSONObject(this.setting);
					JSONArray jsonArray = null;
					// The value is cast to JSONArray; a missing key is caught and a fresh array is
					// used instead.
					try { jsonArray = (JSONArray) json.get("betting_pattern"); } catch(JSONException e) {}
					if(jsonArray == null || jsonArray.length() == 0)
						jsonArray = new JSONArray();
	
					JSONObject bettingPattern = new JSONObject();
					for(String key : map.keySet()) {
						List<String> list = map.get(key);
	
						JSONArray jsonArray2 = new JSONArray();
						for(String str : list)
							jsonArray2.put(str);
	
						bettingPattern.put(key, jsonArray2);
					}
					// Each call adds one more element, so calling twice with the same map stores
					// that pattern twice.
					jsonArray.put(bettingPattern);
	
					json.put("betting_pattern", jsonArray);
	
					this.setting = json.toString();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else
		{	
			try {
				if(map != null && map.size() > 0)
				{	
					JSONArray bettingPatternArray = new JSONArray();
					JSONObject bettingPatternObject = new JSONObject();
					for(String key : map.keySet()) {
						List<String> list = map.get(key);
	
						JSONArray jsonArray = new JSONArray();
						for(String str : list)
							jsonArray.put(str);
	
						bettingPatternObject.put(key, jsonArray);
					}
					bettingPatternArray.put(bettingPatternObject);
	
					JSONObject json = new JSONObject();
					json.put("betting_pattern", bettingPatternArray);
	
					this.setting = json.toString();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Replaces the whole "betting_pattern" array with one JSON object per map, in list order, each
	 * key holding its strings as an array.
	 */
	public void setSettingBettingPattern(List<Map<String, List<String>>> mapList) {
		if(this.setting != null && this.setting.trim().length() != 0)
		{
			try {
				JSONObject json = new JSONObject(this.setting);
				
				if(mapList != null && mapList.size() > 0)
				{
					JSONArray bettingPatternArray = new JSONArray();
					for(Map<String, List<String>> map : mapList) {
						JSONObject bettingPatternObject = new JSONObject();
						for(String key : map.keySet()) {
							List<String> list = map.get(key);

							JSONArray jsonArray = new JSONArray();
							for(String str : list)
								jsonArray.put(str);
		
							bettingPatternObject.put(key, jsonArray);
						}
						bettingPatternArray.put(bettingPatternObject);
					}
		
					json.put("betting_pattern", bettingPatternArray);
					
					this.setting = json.toString();
				}
				else
				{
					// Putting null removes the "betting_pattern" key from the parsed object, so an
					// empty or null list clears every stored pattern.
					json.put("betting_pattern", null);
					
					this.setting = json.toString();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else
		{	
			try {
				if(mapList != null && mapList.size() > 0)
				{
					JSONArray bettingPatternArray = new JSONArray();
					for(Map<String, List<String>> map : mapList) {
						JSONObject bettingPatternObject = new JSONObject();
						for(String key : map.keySet()) {
							List<String> list = map.get(key);
	
							JSONArray jsonArray = new JSONArray();
							for(String str : list)
								jsonArray.put(str);
		
							bettingPatternObject.put(key, jsonArray);
						}
						bettingPatternArray.put(bettingPatternObject);
					}
		
					JSONObject json = new JSONObject();
					json.put("betting_pattern", bettingPatternArray);
				
					this.setting = json.toString();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same reading rules as getSettingBettingPattern, but from "betting_pattern_oe" and copying
	 * only the four keys "aone", "china1", "china2" and "china3".
	 */
	public List<Map<String, List<String>>> getSettingBettingPatternOE() {
		List<Map<String, List<String>>> list = new ArrayList<Map<String, List<String>>>();
		
		if(this.setting != null)
		{
			try
			{
				JSONObject json = new JSONObject(this.setting);
				// A missing key throws into the outer catch, giving an empty list.
				JSONArray bettingPattern = json.getJSONArray("betting_pattern_oe");
				if(bettingPattern != null && bettingPattern.length() > 0)
				{
					for(int i=0;i<bettingPattern.length();i++)
					{
						JSONObject object = bettingPattern.getJSONObject(i);
						
						Map<String, List<String>> map = new TreeMap<String, List<String>>();
						
						JSONArray aoneList = null;
						try { aoneList = object.getJSONArray("aone"); } catch(JSONException e) {}
						if(aoneList != null && aoneList.length() > 0)
						{
							List<String> list2 = new ArrayList<String>();
							for(int j=0;j<aoneList.length();j++)
								list2.add(aoneList.getString(j));
							
							map.put("aone", list2);
						}
						
						
						JSONArray china1List = null;
						try { china1List = object.getJSONArray("china1");} catch(JSONException e) {}
						if(china1List != null && china1List.length() > 0)
						{
							List<String> list2 = new ArrayList<String>();
							for(int j=0;j<china1List.length();j++)
								list2.add(china1List.getString(j));
							
							map.put("china1", list2);
						}
						
						JSONArray china2List = null;
						try { china2List = object.getJSONArray("china2");} catch(JSONException e) {}
						if(china2List != null && china2List.length() > 0)
						{
							List<String> list2 = new ArrayList<String>();
							for(int j=0;j<china2List.length();j++)
								list2.add(china2List.getString(j));
							
							map.put("china2", list2);
						}
		
						JSONArray china3List = null;
						try { china3List = object.getJSONArray("china3");} catch(JSONException e) {}
						if(china3List != null && china3List.length() > 0)
						{
							List<String> list2 = new ArrayList<String>();
							for(int j=0;j<china3List.length();j++)
								list2.add(china3List.getString(j));
							
							map.put("china3", list2);
						}
						
						list.add(map);
					}
				}
			}
			catch (Exception e) {}
		}
		
		return list;
	}
	
	/**
	 * Appends one pattern to "betting_pattern_oe" with the same rules as the single-map
	 * setSettingBettingPattern.
	 */
	public void setSettingBettingPatternOE(Map<String, List<String>> map) {
		if(this.setting != null && this.setting.trim().length() != 0)
		{
			try {
				if(map != null && map.size() > 0)
				{	
					JSONObject json = new JSONObject(this.setting);
					JSONArray jsonArray = null;
					try { jsonArray = (JSONArray) json.get("betting_pattern_oe"); } catch(JSONException e) {}
					if(jsonArray == null || jsonArray.length() == 0)
						jsonArray = new JSONArray();
	
					JSONObject bettingPattern = new JSONObject();
					for(String key : map.keySet()) {
						List<String> list = map.get(key);
	
						JSONArray jsonArray2 = new JSONArray();
						for(String str : list)
							jsonArray2.put(str);
	
						bettingPattern.put(key, jsonArray2);
					}
					jsonArray.put(bettingPattern);
	
					json.put("betting_pattern_oe", jsonArray);
	
					this.setting = json.toString();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else
		{	
			try {
				if(map != null && map.size() > 0)
				{	
					JSONArray bettingPatternArray = new JSONArray();
					JSONObject bettingPatternObject = new JSONObject();
					for(String key : map.keySet()) {
						List<String> list = map.get(key);
	
						JSONArray jsonArray = new JSONArray();
						for(String str : list)
							jsonArray.put(str);
	
						bettingPatternObject.put(key, jsonArray);
					}
					bettingPatternArray.put(bettingPatternObject);
	
					JSONObject json = new JSONObject();
					json.put("betting_pattern_oe", bettingPatternArray);
	
					this.setting = json.toString();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Replaces the whole "betting_pattern_oe" array; keys are written as given, even those
	 * getSettingBettingPatternOE does not read back.
	 */
	public void setSettingBettingPatternOE(List<Map<String, List<String>>> mapList) {
		if(this.setting != null && this.setting.trim().length() != 0)
		{
			try {	
				JSONObject json = new JSONObject(this.setting);
				
				if(mapList != null && mapList.size() > 0)
				{
					JSONArray bettingPatternArray = new JSONArray();
					for(Map<String, List<String>> map : mapList) {
						JSONObject bettingPatternObject = new JSONObject();
						for(String key : map.keySet()) {
							List<String> list = map.get(key);

							JSONArray jsonArray = new JSONArray();
							for(String str : list)
								jsonArray.put(str);
		
							bettingPatternObject.put(key, jsonArray);
						}
						bettingPatternArray.put(bettingPatternObject);
					}
	
					json.put("betting_pattern_oe", bettingPatternArray);
	
					this.setting = json.toString();
				}
				else
				{
					// Removes the "betting_pattern_oe" key, clearing the stored patterns when the
					// list is null or empty.
					json.put("betting_pattern_oe", null);
					
					this.setting = json.toString();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else
		{	
			try {
				if(mapList != null && mapList.size() > 0)
				{
					JSONArray bettingPatternArray = new JSONArray();
					for(Map<String, List<String>> map : mapList) {
						JSONObject bettingPatternObject = new JSONObject();
						for(String key : map.keySet()) {
							List<String> list = map.get(key);
	
							JSONArray jsonArray = new JSONArray();
							for(String str : list)
								jsonArray.put(str);
		
							bettingPatternObject.put(key, jsonArray);
						}
						bettingPatternArray.put(bettingPatternObject);
					}
		
					JSONObject json = new JSONObject();
					json.put("betting_pattern_oe", bettingPatternArray);
				
					this.setting = json.toString();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * True only when the stored value is exactly the string "Y"; "N", any other text, a missing
	 * key or a non-string value all give false.
	 */
	public boolean getSettingWrongPredictedValueColor() {
		boolean wrongPredictedValueColor = false; // default
		if(this.setting != null)
		{
			try {
				JSONObject settingJson = new JSONObject(this.setting);
				// A non-string value throws ClassCastException, which the catch of Exception turns
				// into the false default.
				String tmp = (String) settingJson.get("wrong_predicted_value_color");
				if(tmp != null && tmp.equals("Y"))
					wrongPredictedValueColor = true;
			}
			catch (Exception e) {}
		}
		return wrongPredictedValueColor;
	}
	
	/**
	 * Stores the flag as "Y" or "N" text rather than a JSON boolean, matching what the getter
	 * compares against.
	 */
	public void setSettingWrongPredictedValueColor(boolean wrongPredictedValueColor) {
		
		String strWrongPredictedValueColor = "N";
		if(wrongPredictedValueColor)
			strWrongPredictedValueColor = "Y";
		
		if(this.setting != null && this.setting.trim().length() != 0)
		{
			try {
				JSONObject settingJson = new JSONObject(this.setting);
				settingJson.put("wrong_predicted_value_color", strWrongPredictedValueColor);
				
				this.setting = settingJson.toString();
			} catch (JSONException e) {}
		}
		else
		{	
			try {
				JSONObject settingJson = new JSONObject();
				settingJson.put("wrong_predicted_value_color", strWrongPredictedValueColor);
				
				this.setting = settingJson.toString();
			} catch (JSONException e) {}
		}
	}
	
	/**
	 * Falls back to GlobalConstants.TIE_RATE unless setting holds an Integer under "tie_rate".
	 */
	public int getSettingTieRate() {
		int tieRate = GlobalConstants.TIE_RATE;
		if(this.setting != null)
		{
			try {
				JSONObject settingJson = new JSONObject(this.setting);
				tieRate = (Integer) settingJson.get("tie_rate");
			}
			catch (Exception e) {}
		}
		return tieRate;
	}
	
	/**
	 * Same update rule as setSettingColor, applied to the "tie_rate" key.
	 */
	public void setSettingTieRate(int tieRate) {
		if(this.setting != null && this.setting.trim().length() != 0)
		{
			try {
				JSONObject settingJson = new JSONObject(this.setting);
				settingJson.put("tie_rate", tieRate);
				
				this.setting = settingJson.toString();
			} catch (JSONException e) {}
		}
		else
		{	
			try {
				JSONObject settingJson = new JSONObject();
				settingJson.put("tie_rate", tieRate);
				
				this.setting = settingJson.toString();
			} catch (JSONException e) {}
		}
	}
	
}
