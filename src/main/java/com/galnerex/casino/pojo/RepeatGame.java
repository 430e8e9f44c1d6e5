/*
 * Records the totals of one repeated play run tied to a table game: for each of five bet types it
 * keeps how many were played, how many won and the money placed. getTotalMoney sums the five money
 * fields and toString renders playTime as a labelled date, so both need those fields set first.
 * The other fields are stored and returned unchanged.
 */
package com.galnerex.casino.pojo;

import com.valtario.component.ComponentPojo;
import com.valtario.util.DateUtils;

import java.io.Serializable;

public class RepeatGame extends ComponentPojo implements Serializable {
	private static final long serialVersionUID = -8679027159333397779L;

	private Long repeatGameSeq;
	private String playTime;
	/**
	 * Play counts per bet type, in the player, banker, tie, player-pair, banker-pair order that
	 * the win counts and money fields below repeat.
	 */
	private Long countPlayPlayer;
	private Long countPlayBanker;
	private Long countPlayTie;
	private Long countPlayPPair;
	private Long countPlayBPair;

	/**
	 * Win counts per bet type, set independently of the play counts above.
	 */
	private Long countWinPlayer;
	private Long countWinBanker;
	private Long countWinTie;
	private Long countWinPPair;
	private Long countWinBPair;

	/**
	 * Money per bet type as boxed Double, so an unset field is null rather than 0.0.
	 */
	private Double moneyPlayer;
	private Double moneyBanker;
	private Double moneyTie;
	private Double moneyPPair;
	private Double moneyBPair;

    private Long tableGameSeq;
    private String inputDate;
    private String sendResult;
    private String resultUpdateDate;

    
	public Long getCountPlayPlayer() {
		return countPlayPlayer;
	}

	public void setCountPlayPlayer(Long countPlayPlayer) {
		this.countPlayPlayer = countPlayPlayer;
	}

	public Long getCountPlayBanker() {
		return countPlayBanker;
	}

	public void setCountPlayBanker(Long countPlayBanker) {
		this.countPlayBanker = countPlayBanker;
	}

	public Long getCountPlayTie() {
		return countPlayTie;
	}

	public void setCountPlayTie(Long countPlayTie) {
		this.countPlayTie = countPlayTie;
	}

	public Long getCountPlayPPair() {
		return countPlayPPair;
	}

	public void setCountPlayPPair(Long countPlayPPair) {
		this.countPlayPPair = countPlayPPair;
	}

	public Long getCountPlayBPair() {
		return countPlayBPair;
	}

	public void setCountPlayBPair(Long countPlayBPair) {
		this.countPlayBPair = countPlayBPair;
	}

	public Long getRepeatGameSeq() {
		return repeatGameSeq;
	}

	public void setRepeatGameSeq(Long repeatGameSeq) {
		this.repeatGameSeq = repeatGameSeq;
	}
	
	public String getPlayTime() {
		return playTime;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public Long getCountWinPlayer() {
		return countWinPlayer;
	}

	public void setCountWinPlayer(Long countWinPlayer) {
		this.countWinPlayer = countWinPlayer;
	}

	public Long getCountWinBanker() {
		return countWinBanker;
	}

	public void setCountWinBanker(Long countWinBanker) {
		this.countWinBanker = countWinBanker;
	}

	public Long getCountWinTie() {
		return countWinTie;
	}

	public void setCountWinTie(Long countWinTie) {
		this.countWinTie = countWinTie;
	}

	public Long getCountWinPPair() {
		return countWinPPair;
	}

	public void setCountWinPPair(Long countWinPPair) {
		this.countWinPPair = countWinPPair;
	}

	public Long getCountWinBPair() {
		return countWinBPair;
	}

	public void setCountWinBPair(Long countWinBPair) {
		this.countWinBPair = countWinBPair;
	}

	public Double getMoneyPlayer() {
		return moneyPlayer;
	}

	public void setMoneyPlayer(Double moneyPlayer) {
		this.moneyPlayer = moneyPlayer;
	}

	public Double getMoneyBanker() {
		return moneyBanker;
	}

	public void setMoneyBanker(Double moneyBanker) {
		this.moneyBanker = moneyBanker;
	}

	public Double getMoneyTie() {
		return moneyTie;
	}

	public void setMoneyTie(Double moneyTie) {
		this.moneyTie = moneyTie;
	}

	public Double getMoneyPPair() {
		return moneyPPair;
	}

	public void setMoneyPPair(Double moneyPPair) {
		this.moneyPPair = moneyPPair;
	}

	public Double getMoneyBPair() {
		return moneyBPair;
	}

	public void setMoneyBPair(Double moneyBPair) {
		this.moneyBPair = moneyBPair;
	}

	public Long getTableGameSeq() {
		return tableGameSeq;
	}

	public void setTableGameSeq(Long tableGameSeq) {
		this.tableGameSeq = tableGameSeq;
	}

	public String getInputDate() {
		return inputDate;
	}

	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}

	public String getSendResult() {
		return sendResult;
	}

	public void setSendResult(String sendResult) {
		this.sendResult = sendResult;
	}

	public String getResultUpdateDate() {
		return resultUpdateDate;
	}

	public void setResultUpdateDate(String resultUpdateDate) {
		this.resultUpdateDate = resultUpdateDate;
	}

	/**
	 * Unboxes all five money fields, so each must be non-null or a NullPointerException is thrown;
	 * with 10.0, 20.0, 0.0, 5.0 and 0.0 it returns 35.0. Double addition can leave small rounding
	 * errors on fractional amounts.
	 */
	public Double getTotalMoney() {
		return moneyBanker + moneyPlayer + moneyTie + moneyPPair + moneyBPair;
	}

	/**
	 * Shows playTime as a labelled year-month-day hour-minute-second string through DateUtils
	 * rather than listing the fields.
	 */
	public String toString() {
		return DateUtils.convertFormat(playTime, "yyyy년 MM월 dd일 HH시 mm분 ss초");
	}
}
