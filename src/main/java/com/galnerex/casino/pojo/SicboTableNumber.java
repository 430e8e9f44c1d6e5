/*
 * Classifies one three-dice roll of a sic bo table as big or small and as odd or even, treating
 * any triple as its own outcome "T". Both classifiers check for a triple first and only otherwise
 * use the total from the inherited getValue(), so a triple never counts as big, small, odd or
 * even.
 */
package com.galnerex.casino.pojo;

public class SicboTableNumber extends CommonNumber {
	
	private String no1;
	private String no2;
	private String no3;
	private int tripleCount;
	private Long small;
	private Long big;
	private Long odd;
	private Long even;
	private Long tableGameSeq;
 	
 	private SicboTableGame sicboTableGame;
 	
	public SicboTableGame getSicboTableGame() {
		return sicboTableGame;
	}
	public void setSicboTableGame(SicboTableGame sicboTableGame) {
		this.sicboTableGame = sicboTableGame;
	}
	public String getNo1() {
		return no1;
	}
	public void setNo1(String no1) {
		this.no1 = no1;
	}
	public String getNo2() {
		return no2;
	}
	public void setNo2(String no2) {
		this.no2 = no2;
	}
	public String getNo3() {
		return no3;
	}
	public void setNo3(String no3) {
		this.no3 = no3;
	}
	public Long getTableGameSeq() {
		return tableGameSeq;
	}
	public void setTableGameSeq(Long tableGameSeq) {
		this.tableGameSeq = tableGameSeq;
	}
	public Long getSmall() {
		return small;
	}
	public void setSmall(Long small) {
		this.small = small;
	}
	public Long getBig() {
		return big;
	}
	public void setBig(Long big) {
		this.big = big;
	}
	public Long getOdd() {
		return odd;
	}
	public void setOdd(Long odd) {
		this.odd = odd;
	}
	public Long getEven() {
		return even;
	}
	public void setEven(Long even) {
		this.even = even;
	}
	public int getTripleCount() {
		return tripleCount;
	}
	public void setTripleCount(int tripleCount) {
		this.tripleCount = tripleCount;
	}
	
	/**
	 * T=Triple, B=Big, S=Small
	 */
	public String getBigSmall() {
		// Preconditions: no1, no2 and no3 must be non-null, since equals is called on them, and
		// getValue() must parse as an int, or this throws. A non-triple total outside 4 to 17
		// leaves the result as the empty string.
		String value = "";
		if(no1.equals("1") && no2.equals("1") && no3.equals("1")) {
			//1 1 1
			value = "T";
		}else if(no1.equals("2") && no2.equals("2") && no3.equals("2")) {
			//2 2 2
			value = "T";
		}else if(no1.equals("3") && no2.equals("3") && no3.equals("3")) {
			//3 3 3
			value = "T";
		}else if(no1.equals("4") && no2.equals("4") && no3.equals("4")) {
			//4 4 4
			value = "T";
		}else if(no1.equals("5") && no2.equals("5") && no3.equals("5")) {
			//5 5 5
			value = "T";
		}else if(no1.equals("6") && no2.equals("6") && no3.equals("6")) {
			//6 6 6
			value = "T";
		}else {
			// Example: dice 2, 3, 5 with value "10" give 10, which is in 4 to 10, so "S"; dice 6,
			// 5, 1 with value "12" give "B".
			int sum = Integer.parseInt(this.getValue());
			if(sum >= 4 && sum <= 10) {
				value = "S";
			}else if(sum >= 11 && sum <= 17) {
				value = "B";
			}
		}
		return value;
	}
	
	
	public String getOddEven() {
		// A triple such as 1, 1, 1 returns "T" here even though its total of 3 is odd.
		String value = "";
		if(no1.equals("1") && no2.equals("1") && no3.equals("1")) {
			//1 1 1
			value = "T";
		}else if(no1.equals("2") && no2.equals("2") && no3.equals("2")) {
			//2 2 2
			value = "T";
		}else if(no1.equals("3") && no2.equals("3") && no3.equals("3")) {
			//3 3 3
			value = "T";
		}else if(no1.equals("4") && no2.equals("4") && no3.equals("4")) {
			//4 4 4
			value = "T";
		}else if(no1.equals("5") && no2.equals("5") && no3.equals("5")) {
			//5 5 5
			value = "T";
		}else if(no1.equals("6") && no2.equals("6") && no3.equals("6")) {
			//6 6 6
			value = "T";
		}else {
			// Example: a total of 7 gives 1, so "O"; a total of 10 gives 0, so "E". An odd
			// negative total gives -1 here and leaves the result empty.
			int sum = Integer.parseInt(this.getValue()) % 2;
			if(sum == 1) {
				value = "O";
			}else if(sum == 0){
				value = "E";
			}
		}
		return value;
	}
}
