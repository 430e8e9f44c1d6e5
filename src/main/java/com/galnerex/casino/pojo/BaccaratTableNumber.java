/*
 * Carries one result of a table game together with counters that BaccaratTableGame fills in. ppair
 * and bpair are read as pair flags. calculateTotalCount writes the int count fields as running
 * totals up to and including this result, and generateDatasWithoutTie later reuses tieCount for
 * the number of ties folded onto this result within its run.
 */
package com.galnerex.casino.pojo;

public class BaccaratTableNumber extends CommonNumber {
	
	/**
	 * 테이블 게임 고유 값
	 */
	private Long tableGameSeq;
	
	/**
	 * 플레이어 카드
	 */
	private Long player;
	
	/**
	 * 타이 카드
	 */
	private Long tie;
	
	/**
	 * 뱅커 카드
	 */
	private Long banker;
	
	/**
	 * 플레이어 페어
	 */
	private Long playerPair;
	
	/**
	 * 뱅커 페어
	 */
	private Long bankerPair;
	
	/**
	 * Only the exact string Y counts as a pair in BaccaratTableGame; null or any other value means
	 * no pair.
	 */
	private String ppair; //Y, N
	private String bpair; //Y,N
	
	
	/**
	 * 플레이어 페어 개수
	 */
	private int playerPairCount;
	
	/**
	 * 뱅커 페어 개수
	 */
	private int bankerPairCount;
	
	/**
	 * 타이 개수
	 */
	private int tieCount;
	
	/**
	 * 플레이어 개수
	 */
	private int playerCount;
	
	/**
	 * 뱅커 개수
	 */
	private int bankerCount;
	
	/**
	 * 예측 값
	 */
	private String predictValue;
	
	
	/**
	 * 6에 대한 뱅커 값
	 */
	private String banker6;
	
	/**
	 * 바로 이전과 같은 값인지 확인
	 */
	private boolean sameRepeat = false;
	
	/**
	 * 바카라 테이블 게임 내용
	 */
	private BaccaratTableGame baccaratTableGame;
	
	/**
	 * 바카라 테이블
	 */
	private BaccaratTable baccaratTable;

	public String getBanker6() {
		return banker6;
	}

	public void setBanker6(String banker6) {
		this.banker6 = banker6;
	}

	public boolean isSameRepeat() {
		return sameRepeat;
	}

	public void setSameRepeat(boolean sameRepeat) {
		this.sameRepeat = sameRepeat;
	}

	public String getPpair() {
		return ppair;
	}

	public void setPpair(String ppair) {
		this.ppair = ppair;
	}

	public String getBpair() {
		return bpair;
	}

	public void setBpair(String bpair) {
		this.bpair = bpair;
	}

	public Long getPlayer() {
		return player;
	}

	public void setPlayer(Long player) {
		this.player = player;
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

	public Long getBanker() {
		return banker;
	}

	public void setBanker(Long banker) {
		this.banker = banker;
	}

	public Long getPlayerPair() {
		return playerPair;
	}

	public void setPlayerPair(Long playerPair) {
		this.playerPair = playerPair;
	}

	public Long getBankerPair() {
		return bankerPair;
	}

	public void setBankerPair(Long bankerPair) {
		this.bankerPair = bankerPair;
	}

	public int getPlayerCount() {
		return playerCount;
	}

	/**
	 * calculateTotalCount writes here the number of P results up to and including this one.
	 */
	public void setPlayerCount(int playerCount) {
		this.playerCount = playerCount;
	}

	public int getBankerCount() {
		return bankerCount;
	}

	public void setBankerCount(int bankerCount) {
		this.bankerCount = bankerCount;
	}

	public int getTieCount() {
		return tieCount;
	}

	/**
	 * The meaning depends on the last writer: after calculateTotalCount this is the cumulative tie
	 * total, and after the tie-folding methods it is the count of ties that directly follow this
	 * result in its run.
	 */
	public void setTieCount(int tieCount) {
		this.tieCount = tieCount;
	}

	public int getPlayerPairCount() {
		return playerPairCount;
	}

	/**
	 * Counts the results up to and including this one whose ppair is Y, whatever their result
	 * letter.
	 */
	public void setPlayerPairCount(int playerPairCount) {
		this.playerPairCount = playerPairCount;
	}

	public int getBankerPairCount() {
		return bankerPairCount;
	}

	public void setBankerPairCount(int bankerPairCount) {
		this.bankerPairCount = bankerPairCount;
	}

	public String getPredictValue() {
		return predictValue;
	}

	public void setPredictValue(String predictValue) {
		this.predictValue = predictValue;
	}

	public BaccaratTableGame getBaccaratTableGame() {
		return baccaratTableGame;
	}

	public void setBaccaratTableGame(BaccaratTableGame baccaratTableGame) {
		this.baccaratTableGame = baccaratTableGame;
	}
	
}
