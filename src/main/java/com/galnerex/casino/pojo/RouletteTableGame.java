/*
 * Holds one roulette table game with outcome counts per category (low, high, even, odd, red,
 * black, zero and three columns), a setting string, a prediction and model label, the owning table
 * and a list of result rows. Every member is a plain accessor except toString, which renders
 * startTime as a labelled date through DateUtils.
 */
package com.galnerex.casino.pojo;

import com.valtario.component.ComponentPojo;
import com.valtario.util.DateUtils;

import java.io.Serializable;
import java.util.List;

public class RouletteTableGame extends ComponentPojo implements Serializable {
	private static final long serialVersionUID = -8679027159333397779L;

    /**
     * Counts are boxed Long, so a count never set stays null instead of 0; code that adds or
     * compares them must handle null.
     */
    private Long lowCount;
    private Long highCount;
    private Long evenCount;
    private Long oddCount;

    private Long redCount;
    private Long blackCount;
    private Long zeroCount;
    private Long column1Count;
    private Long column2Count;
    private Long column3Count;
    
	/**
	 * Stored as raw text; this class has no helpers that parse it as JSON.
	 */
	private String setting;
    private String predictValue;
    private String model;
    private Long tableGameSeq;
    private Long rouletteTableSeq;
    private String startTime;
    private RouletteTable rouletteTable;
    /**
     * Elements are BaccaratTableNumber objects; RouletteTableNumber rows reach this game only
     * through their own rouletteTableGame field.
     */
    private List<BaccaratTableNumber> baccaratTableNumbers;
    
    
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
    
    
	public Long getHighCount() {
		return highCount;
	}

	public void setHighCount(Long highCount) {
		this.highCount = highCount;
	}

	public Long getLowCount() {
		return lowCount;
	}

	public void setLowCount(Long lowCount) {
		this.lowCount = lowCount;
	}

	public Long getZeroCount() {
		return zeroCount;
	}

	public void setZeroCount(Long zeroCount) {
		this.zeroCount = zeroCount;
	}

	public Long getRedCount() {
		return redCount;
	}

	public void setRedCount(Long redCount) {
		this.redCount = redCount;
	}

	public Long getBlackCount() {
		return blackCount;
	}

	public void setBlackCount(Long blackCount) {
		this.blackCount = blackCount;
	}

	public Long getTableGameSeq() {
		return tableGameSeq;
	}

	public void setTableGameSeq(Long tableGameSeq) {
		this.tableGameSeq = tableGameSeq;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	public Long getRouletteTableSeq() {
		return rouletteTableSeq;
	}

	public void setRouletteTableSeq(Long rouletteTableSeq) {
		this.rouletteTableSeq = rouletteTableSeq;
	}

	public String getSetting() {
		return setting;
	}

	public void setSetting(String setting) {
		this.setting = setting;
	}

    public Long getOddCount() {
		return oddCount;
	}

	public void setOddCount(Long oddCount) {
		this.oddCount = oddCount;
	}

	public Long getEvenCount() {
		return evenCount;
	}

	public void setEvenCount(Long evenCount) {
		this.evenCount = evenCount;
	}

	public Long getColumn1Count() {
		return column1Count;
	}

	public void setColumn1Count(Long column1Count) {
		this.column1Count = column1Count;
	}

	public Long getColumn2Count() {
		return column2Count;
	}

	public void setColumn2Count(Long column2Count) {
		this.column2Count = column2Count;
	}

	public Long getColumn3Count() {
		return column3Count;
	}

	public void setColumn3Count(Long column3Count) {
		this.column3Count = column3Count;
	}

	/**
	 * Renders startTime as a labelled year-month-day hour-minute-second string, so printing a game
	 * shows only its start time.
	 */
	public String toString() {
		return DateUtils.convertFormat(startTime, "yyyy년 MM월 dd일 HH시 mm분 ss초");
	}
    
	public List<BaccaratTableNumber> getBaccaratTableNumbers() {
		return baccaratTableNumbers;
	}

	public void setBaccaratTableNumbers(List<BaccaratTableNumber> baccaratTableNumbers) {
		this.baccaratTableNumbers = baccaratTableNumbers;
	}

	public RouletteTable getRouletteTable() {
		return rouletteTable;
	}

	public void setRouletteTable(RouletteTable rouletteTable) {
		this.rouletteTable = rouletteTable;
	}
}
