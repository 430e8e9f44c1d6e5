/*
 * A plain bean on top of CommonNumber that links a DragonTigerTable with its sequence and holds
 * tiger, tie and dragon values plus their three counts, without computing any of them.
 */
package com.galnerex.casino.pojo;

public class DragonTigerMemberNumber extends CommonNumber {
	/**
	 * Kept apart from dragonTigerSeq; no setter keeps the object and the sequence in step.
	 */
	private DragonTigerTable dragonTiger;
	private Long dragonTigerSeq;
	/**
	 * These Long values may be null, unlike the int counts below, which start at 0.
	 */
	private Long tiger;
	private Long tie;
	private Long dragon;
	private int tigerCount;
	private int dragonCount;
	private int tieCount;

	public DragonTigerTable getDragonTiger() {
		return dragonTiger;
	}

	public void setDragonTiger(DragonTigerTable dragonTiger) {
		this.dragonTiger = dragonTiger;
	}

	public Long getTiger() {
		return tiger;
	}

	public void setTiger(Long tiger) {
		this.tiger = tiger;
	}

	public Long getDragonTigerSeq() {
		return dragonTigerSeq;
	}

	public void setDragonTigerSeq(Long dragonTigerSeq) {
		this.dragonTigerSeq = dragonTigerSeq;
	}

	public Long getTie() {
		return tie;
	}

	public void setTie(Long tie) {
		this.tie = tie;
	}

	public Long getDragon() {
		return dragon;
	}

	public void setDragon(Long dragon) {
		this.dragon = dragon;
	}

	public int getTigerCount() {
		return tigerCount;
	}

	public void setTigerCount(int tigerCount) {
		this.tigerCount = tigerCount;
	}

	public int getDragonCount() {
		return dragonCount;
	}

	public void setDragonCount(int dragonCount) {
		this.dragonCount = dragonCount;
	}
	
	public int getTieCount() {
		return tieCount;
	}
	
	public void setTieCount(int tieCount) {
		this.tieCount = tieCount;
	}
	
}
