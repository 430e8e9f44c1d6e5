/*
 * Describes a roulette table record: its sequence, name, type, zero-count setting and input date,
 * plus the owning casino, held both as a sequence number and as a Casino object.
 */
package com.galnerex.casino.pojo;

import com.valtario.component.ComponentPojo;

import java.io.Serializable;

public class RouletteTable extends ComponentPojo implements Serializable {
	private static final long serialVersionUID = -8679027159333397779L;

	private Long tableSeq;
	private String name;
	private String type;
	/**
	 * Kept as text even though it names a count; type and countZero can be set but have no getters
	 * here.
	 */
	private String countZero;
	private String inputDate;
	/**
	 * Set independently of casino; this class keeps the two consistent in no way.
	 */
	private Long casinoSeq;
	private Casino casino;

	public Long getTableSeq() {
		return tableSeq;
	}

	public void setTableSeq(Long tableSeq) {
		this.tableSeq = tableSeq;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setCountZero(String countZero) {
		this.countZero = countZero;
	}

	public String getInputDate() {
		return inputDate;
	}

	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}

	public Long getCasinoSeq() {
		return casinoSeq;
	}

	public void setCasinoSeq(Long casinoSeq) {
		this.casinoSeq = casinoSeq;
	}

	public Casino getCasino() {
		return casino;
	}

	public void setCasino(Casino casino) {
		this.casino = casino;
	}
}
