/*
 * One roulette result row whose number text, from the inherited getValue, is classified on demand
 * into high/low, odd/even, red/black, column and dozen codes, each giving "Z" for 0 and 00. The
 * stored count fields and the game back-reference are plain accessors, unrelated to those derived
 * codes.
 */
package com.galnerex.casino.pojo;

public class RouletteTableNumber extends CommonNumber {
	private Long low;
	private Long high;
	private Long odd;
	private Long even;
	private Long first;
	private Long second;
	private Long third;
	/**
	 * These five are primitive long and default to 0, while the Long fields above default to null.
	 */
	private long red;
	private long black;
	private long col1;
	private long col2;
	private long col3;
	private Long tableGameSeq;
	private RouletteTableGame rouletteTableGame;

    public RouletteTableGame getRouletteTableGame() {
		return rouletteTableGame;
	}

	public void setRouletteTableGame(RouletteTableGame rouletteTableGame) {
		this.rouletteTableGame = rouletteTableGame;
	}

	public Long getTableGameSeq() {
		return tableGameSeq;
	}

	public void setTableGameSeq(Long tableGameSeq) {
		this.tableGameSeq = tableGameSeq;
	}

	public Long getLow() {
		return low;
	}

	public void setLow(Long low) {
		this.low = low;
	}

	public Long getHigh() {
		return high;
	}

	public void setHigh(Long high) {
		this.high = high;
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

	public Long getFirst() {
		return first;
	}

	public void setFirst(Long first) {
		this.first = first;
	}

	public Long getSecond() {
		return second;
	}

	public void setSecond(Long second) {
		this.second = second;
	}

	public Long getThird() {
		return third;
	}

	public void setThird(Long third) {
		this.third = third;
	}

	public long getRed() {
		return red;
	}

	public void setRed(long red) {
		this.red = red;
	}

	public long getBlack() {
		return black;
	}

	public void setBlack(long black) {
		this.black = black;
	}

	public long getCol1() {
		return col1;
	}

	public void setCol1(long col1) {
		this.col1 = col1;
	}

	public long getCol2() {
		return col2;
	}

	public void setCol2(long col2) {
		this.col2 = col2;
	}

	public long getCol3() {
		return col3;
	}

	public void setCol3(long col3) {
		this.col3 = col3;
	}

	public String getHighLow() {
		String hl = "";
		// 0 and 00 are matched as text before parsing, so both map to Z; any other value must
		// parse as an integer or NumberFormatException is thrown. 1 to 18 gives L and every other
		// parsed value, for example 19 or 36, gives H.
		if(getValue().equals("0") || getValue().equals("00")) {
			hl = "Z";
		} else {
			int val = Integer.parseInt(getValue());
			if(val >= 1 && val <= 18) {
				hl = "L";
			} else {
				hl = "H";
			}
		}
		return hl;
	}
	
	public String getOddEven() {
		String oe = "";
		if(getValue().equals("0") || getValue().equals("00")) {
			oe = "Z";
		} else {
			int val = Integer.parseInt(getValue());
			// For 7, 7 % 2 is 1, so O; for 8 it is 0, so E. A negative odd value gives -1, fails
			// both tests and returns the empty string.
			if(val % 2 == 1) {
				oe = "O";
			} else if(val % 2 == 0) {
				oe = "E";
			}
		}
		return oe;
	}
	
	public String getRedBlack() {
		String rb = "";
		if(getValue().equals("0") || getValue().equals("00")) {
			rb = "Z";
		} else {
			int val = Integer.parseInt(getValue());
			// The eighteen listed numbers give B and every other parsed number gives R: 2 is
			// listed, so B; 1 is not, so R.
			if((val != 2 && val != 4 && val != 6 && val != 8 && val != 10 && val != 11 && val != 13 && val != 15 
					&& val != 17 		&& val != 20 && val != 22 && val != 24 && val != 26 && val != 28 && val != 29 && val != 31 && val != 33 && val != 35)) {
				rb = "R";
			} else {
				rb = "B";
			}
		}
		return rb;
	}
	
	public String getColumn123() {
		String column = "";
		if(getValue().equals("0") || getValue().equals("00")) {
			column = "Z";
		} else {
			int val = Integer.parseInt(getValue());
			// The remainder by 3 picks the column: 1 gives C1, 2 gives C2, and 3 or 36 (remainder
			// 0) give C3.
			if(val % 3 == 1) {
				column = "C1";
			} else if(val % 3 == 2) {
				column = "C2";
			} else {
				column = "C3";
			}
		}
		return column;
	}
	
	public String getFirstSecondThird() {
		String fst = "";
		if(getValue().equals("0") || getValue().equals("00")) {
			fst = "Z";
		} else {
			int val = Integer.parseInt(getValue());
			// Splits into dozens: 5 gives 1st, 13 gives 2nd, and anything above 24, such as 25,
			// gives 3rd.
			if(val >= 1 && val <= 12) {
				fst = "1st";
			} else if(val >= 13 && val <= 24) {
				fst = "2nd";
			} else {
				fst = "3rd";
			}
		}
		return fst;
	}
}
