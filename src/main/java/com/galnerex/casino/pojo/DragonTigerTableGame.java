/*
 * Holds one dragon-tiger table game: per-game outcome counts, a JSON settings string, a start
 * time, the owning table and the result rows in order. The setting helpers parse setting on every
 * call and write back re-serialized JSON, so getSetting reflects the last successful put.
 * generateDatas reads dragonTigerTableNumbers in list order and splits it into runs of matching
 * results, so that list must be set, in play order, before it is called.
 */
package com.galnerex.casino.pojo;

import com.valtario.component.ComponentPojo;
import com.valtario.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DragonTigerTableGame extends ComponentPojo implements Serializable {
	private static final long serialVersionUID = -8679027159333397779L;

    private Long tigerCount;
    private Long dragonCount;
    private Long tieCount;
    /**
     * Raw JSON text whose commission and betting_unit keys are read and written by the helpers
     * below; other keys survive a write as long as the text parses.
     */
    private String setting;
    private String model;
    private String predictValue;
    private Long tableGameSeq;
    private Long dragonTigerTableSeq;
    private String startTime;
    private DragonTigerTable dragonTigerTable;
    private List<DragonTigerTableNumber> dragonTigerTableNumbers;

    
    public String getModel() {
		return model;
	}
    
    public void setModel(String model) {
		this.model = model;
	}
    
    public String getPredictValue() {
		return predictValue;
	}
    
    public void setPredictValue(String predictValue) {
		this.predictValue = predictValue;
	}
    
    
    public Long getDragonCount() {
		return dragonCount;
	}

	public void setDragonCount(Long dragonCount) {
		this.dragonCount = dragonCount;
	}

	public Long getTigerCount() {
		return tigerCount;
	}

	public void setTigerCount(Long tigerCount) {
		this.tigerCount = tigerCount;
	}

	public Long getTieCount() {
		return tieCount;
	}

	public void setTieCount(Long tieCount) {
		this.tieCount = tieCount;
	}

	public Long getTableGameSeq() {
		return tableGameSeq;
	}

	public void setTableGameSeq(Long tableGameSeq) {
		this.tableGameSeq = tableGameSeq;
	}

	public Long getDragonTigerTableSeq() {
		return dragonTigerTableSeq;
	}

	public void setDragonTigerTableSeq(Long dragonTigerTableSeq) {
		this.dragonTigerTableSeq = dragonTigerTableSeq;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	public String getSetting() {
		return setting;
	}

	public void setSetting(String setting) {
		this.setting = setting;
	}

	/**
	 * Formats startTime through DateUtils into a labelled year-month-day hour-minute-second
	 * pattern, so printing a game shows only its start time.
	 */
	public String toString() {
		return DateUtils.convertFormat(startTime, "yyyy년 MM월 dd일 HH시 mm분 ss초");
	}
    
	public List<DragonTigerTableNumber> getDragonTigerTableNumbers() {
		return dragonTigerTableNumbers;
	}

	public void setDragonTigerTableNumbers(
			List<DragonTigerTableNumber> dragonTigerTableNumbers) {
		this.dragonTigerTableNumbers = dragonTigerTableNumbers;
	}

	public DragonTigerTable getDragonTigerTable() {
		return dragonTigerTable;
	}

	public void setDragonTigerTable(DragonTigerTable dragonTigerTable) {
		this.dragonTigerTable = dragonTigerTable;
	}
	
    /**
     * Returns "Y" when setting is null, blank, not valid JSON, lacks commission, or holds a
     * non-string there; the broad catch covers both the parse failure and the cast failure.
     */
    public String getSettingCommission() {
    	String commission = "Y";
       	if(setting != null) {
    		try {
    			JSONObject setobj = new JSONObject(setting);
    			commission = (String)setobj.get("commission");
			} catch (Exception e) {
			}
    	}
    	return commission;
    }

    /**
     * A null or blank setting starts a fresh object holding only commission; otherwise existing
     * keys are kept and commission is overwritten. Non-blank text that does not parse throws
     * JSONException, which is swallowed, leaving setting unchanged.
     */
    public void setSettingCommission(String commission) {
    	if(setting == null || setting.trim().length() == 0) {
    		try {
    			JSONObject setobj = new JSONObject();
				setobj.put("commission", commission);
				setting = setobj.toString();
			} catch (JSONException e) {
			}
    	} else {
	    	try {
	    		JSONObject setobj = new JSONObject(setting);
				setobj.put("commission", commission);
				setting = setobj.toString();
			} catch (JSONException e) {
			}
    	}
    }

    /**
     * Defaults to 1 on any failure. getInt also accepts a numeric string, which matters because
     * setSettingBettingUnit stores the value as a string: "5" reads back as 5, "abc" as 1.
     */
    public int getSettingBettingUnit() {
    	int bettingunit = 1;
       	if(setting != null) {
    		try {
    			JSONObject setobj = new JSONObject(setting);
    			bettingunit = setobj.getInt("betting_unit");
			} catch (Exception e) {
			}
    	}
    	return bettingunit;
    }

    /**
     * Same create-or-merge rules as setSettingCommission; the value goes into the JSON as a
     * string, not a number.
     */
    public void setSettingBettingUnit(String bettingunit) {
    	if(setting == null || setting.trim().length() == 0) {
    		try {
    			JSONObject setobj = new JSONObject();
				setobj.put("betting_unit", bettingunit);
				setting = setobj.toString();
			} catch (JSONException e) {
			}
    	} else {
	    	try {
	    		JSONObject setobj = new JSONObject(setting);
				setobj.put("betting_unit", bettingunit);
				setting = setobj.toString();
			} catch (JSONException e) {
			}
    	}
    }
    
    // Groups the numbers into runs of the same result; ties ("T") stay in the current run.
    public List<List<DragonTigerTableNumber>> generateDatas() {
		List<List<DragonTigerTableNumber>> datas = new ArrayList<List<DragonTigerTableNumber>>();
		if(dragonTigerTableNumbers == null || dragonTigerTableNumbers.size() == 0) {
			return datas;
		}
		List<DragonTigerTableNumber> currData = new ArrayList<DragonTigerTableNumber>();
		String pval = "";
		DragonTigerTableNumber number = null;
		for(int rc=0; rc<dragonTigerTableNumbers.size(); rc++) {
			number = dragonTigerTableNumbers.get(rc);
			String val = number.getValue();

			// A new run starts only when an earlier non-tie result exists and this one is a
			// different non-tie. For D, D, T, G, T, D the runs are [D, D, T], [G, T], [D]; leading
			// ties join the first real result's run.
			if(pval.length() > 0 && !pval.equals(val) && !val.equals("T")) {
				datas.add(currData);
				currData = new ArrayList<DragonTigerTableNumber>();
			}
			currData.add(number);
			
			// Ties never update pval, so after D then T the next D is compared against D and stays
			// in the same run.
			if(!val.equals("T")) pval = val;
		}
		// The loop only flushes a run when the next one begins, so the last run is added here; the
		// list is non-empty at this point, so this run has at least one row.
		datas.add(currData);
		return datas;
	}
}
