/*
 * One dragon-tiger result row carrying per-outcome fields, running counts, a prediction and a link
 * to its game; the result text comes from the inherited getValue, which
 * DragonTigerTableGame.generateDatas reads to group rows into runs.
 */
package com.galnerex.casino.pojo;

public class DragonTigerTableNumber extends CommonNumber {
    private String predictValue;
    private Long tiger;
    private Long tableGameSeq;
    private Long tie;
    private Long dragon;
    /**
     * Back-reference to the owning game; nothing here keeps it in step with that game's
     * dragonTigerTableNumbers list.
     */
    private DragonTigerTableGame dragonTigerTableGame;
    /**
     * These three counts are primitive int and read 0 when never set, whereas tiger, tie and
     * dragon above are Long and read null.
     */
    private int tigerCount;
    private int dragonCount;
    private int tieCount;
  
    public DragonTigerTableGame getDragonTigerTableGame() {
		return dragonTigerTableGame;
	}

	public void setDragonTigerTableGame(DragonTigerTableGame dragonTigerTableGame) {
		this.dragonTigerTableGame = dragonTigerTableGame;
	}

	public Long getTiger() {
		return tiger;
	}

	public void setTiger(Long tiger) {
		this.tiger = tiger;
	}

	public Long getTableGameSeq() {
		return tableGameSeq;
	}

	public void setTableGameSeq(Long tableGameSeq) {
		this.tableGameSeq = tableGameSeq;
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

	public String getPredictValue() {
		return predictValue;
	}

	public void setPredictValue(String predictValue) {
		this.predictValue = predictValue;
	}
}
