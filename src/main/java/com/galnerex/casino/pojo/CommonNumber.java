/*
 * Holds one recorded result value with its table, member and input date, plus per-category
 * counters and money totals, all set and read through plain accessors. The tests read the values
 * of game-specific number types through this type's getValue, so they build on it. Nothing here
 * computes a counter: callers set each one directly.
 */
package com.galnerex.casino.pojo;

import com.valtario.component.ComponentPojo;

import java.io.Serializable;

public class CommonNumber extends ComponentPojo implements Serializable {
	private static final long serialVersionUID = -8679027159333397779L;

	/**
	 * Boxed Long, so unlike the int counters below it starts as null rather than zero.
	 */
	private Long tableNumberSeq;
	/**
	 * The result as text. The test helpers concatenate it directly, e.g. P or B for baccarat.
	 */
	private String value;
	/**
	 * Kept as text; no parsing or format check happens in this class.
	 */
	private String inputDate;
	private Long memberSeq;
	/**
	 * Counters start at zero, and each setter overwrites the value without adding to it.
	 */
	private int highCount;
	private int lowCount;
	private int oddCount;
	private int evenCount;
	private int redCount;
	private int blackCount;
	/**
	 * This counter and the column counters below have setters but no getters in this class.
	 */
	private int firstCount;
	private int secondCount;
	private int thirdCount;
	private int column1Count;
	private int column2Count;
	private int column3Count;
	private int zeroCount;
	/**
	 * Both money and total are long, so only whole amounts fit here.
	 */
	private long money;
	private long total;

	public Long getTableNumberSeq() {
		return tableNumberSeq;
	}

	public void setTableNumberSeq(Long tableNumberSeq) {
		this.tableNumberSeq = tableNumberSeq;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getInputDate() {
		return inputDate;
	}

	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}

	public Long getMemberSeq() {
		return memberSeq;
	}

	public void setMemberSeq(Long memberSeq) {
		this.memberSeq = memberSeq;
	}

	public int getHighCount() {
		return highCount;
	}

	public void setHighCount(int highCount) {
		this.highCount = highCount;
	}

	public int getLowCount() {
		return lowCount;
	}

	public void setLowCount(int lowCount) {
		this.lowCount = lowCount;
	}

	public int getOddCount() {
		return oddCount;
	}

	public void setOddCount(int oddCount) {
		this.oddCount = oddCount;
	}

	public int getEvenCount() {
		return evenCount;
	}

	public void setEvenCount(int evenCount) {
		this.evenCount = evenCount;
	}

	public int getRedCount() {
		return redCount;
	}

	public void setRedCount(int redCount) {
		this.redCount = redCount;
	}

	public int getBlackCount() {
		return blackCount;
	}

	public void setBlackCount(int blackCount) {
		this.blackCount = blackCount;
	}

	public void setFirstCount(int firstCount) {
		this.firstCount = firstCount;
	}

	public void setSecondCount(int secondCount) {
		this.secondCount = secondCount;
	}

	public void setThirdCount(int thirdCount) {
		this.thirdCount = thirdCount;
	}

	public void setColumn1Count(int column1Count) {
		this.column1Count = column1Count;
	}

	public void setColumn2Count(int column2Count) {
		this.column2Count = column2Count;
	}

	public void setColumn3Count(int column3Count) {
		this.column3Count = column3Count;
	}

	public int getZeroCount() {
		return zeroCount;
	}

	public void setZeroCount(int zeroCount) {
		this.zeroCount = zeroCount;
	}

	public long getMoney() {
		return money;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}
}
