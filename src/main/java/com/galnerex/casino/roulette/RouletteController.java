/*
 * Keeps the spins recorded for one roulette table game in an in-memory list, kept in step with the
 * database through a RouletteDBAdapter, and derives statistics and chart data from that list. One
 * of the initialize methods loads the list, and addNumber and removeRow then append or undo the
 * newest spin in both the database and the list. calculateTotalCount writes running counts and
 * win/loss amounts into each spin, and obtainChartDatas reads those counts back, so it must run
 * after calculateTotalCount. The other chart and betting-plan methods read only the recorded codes
 * and values of the spins.
 */
package com.galnerex.casino.roulette;

import android.database.Cursor;

import com.galnerex.casino.pojo.Casino;
import com.galnerex.casino.pojo.RouletteTable;
import com.galnerex.casino.pojo.RouletteTableGame;
import com.galnerex.casino.pojo.RouletteTableNumber;
import com.valtario.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 名称：RouletteController
 * 描述：輪盤控制類。
 *
 */
public class RouletteController {

	/**
	 * Spins of the current game, in the order they were recorded. Every calculation below assumes
	 * this order, and each removeRow call takes its last element.
	 */
	private List<RouletteTableNumber> numberList = new ArrayList<RouletteTableNumber>();
	
	/**
	 * All database reads and writes of this controller go through this one adapter.
	 */
	RouletteDBAdapter rouletteDBAdapter = RouletteDBAdapter.getInstance();
	
	/**
	 * Returns the live list, not a copy. The initialize methods clear this list and then replace
	 * the field, so a reference taken earlier ends up empty and no longer tracks the controller.
	 */
	public List<RouletteTableNumber> getNumberList() {
		
		return numberList;
		
	}

	/**
	 * Loads the newest game of the given table together with its spins. If the table has no game
	 * yet, the list stays empty and null is returned.
	 */
	public RouletteTableGame initialize(long rouletteTableId) {
		
		numberList.clear();
		RouletteTableGame rouletteTableGame = rouletteDBAdapter.obtainLastestTabeGame(rouletteTableId);
		if(rouletteTableGame != null)
		numberList = rouletteDBAdapter.loadTableNumberListByGame(rouletteTableGame);
		
		return rouletteTableGame;
		
	}

	/**
	 * Unlike the overload above, this has no null check, so the game passed in must be non-null
	 * for the adapter call.
	 */
	public void initialize(RouletteTableGame rouletteTableGame) {
		
		numberList.clear();
		numberList = rouletteDBAdapter.loadTableNumberListByGame(rouletteTableGame);
		
	}
	
	/**
	 * Saves one spin under the given game and appends it to the list. The result is the new spin's
	 * sequence, or the adapter's negative result on failure.
	 */
	public long addNumber(RouletteTableNumber rouletteTableNumber, RouletteTableGame rouletteTableGame) {

		// A game without a sequence has not been stored yet. It is inserted on its first spin and
		// its sequence is kept on the object, so later spins reuse it.
		if(rouletteTableGame.getTableGameSeq() == null) {
			
			rouletteTableGame.setTableGameSeq(rouletteDBAdapter.insertTableGame(rouletteTableGame));
			
		}
		rouletteTableNumber.setTableGameSeq(rouletteTableGame.getTableGameSeq());
		long tableNumberSeq = rouletteDBAdapter.insertRouletteTableNumber(rouletteTableNumber);
		// On a failed insert the spin is not added, which keeps the list matching what the
		// database holds.
		if(tableNumberSeq < 0) {
			
			return tableNumberSeq;
			
		}
		rouletteTableNumber.setTableNumberSeq(tableNumberSeq);
		numberList.add(rouletteTableNumber);
		
		return tableNumberSeq;
		
	}
	
	/**
	 * Undoes the newest spin. It returns the adapter's deleted-row count, or 0 when the list is
	 * empty.
	 */
	public long removeRow() {
		
		if(numberList == null || numberList.size() == 0) {
			
			return 0;
			
		}
		
		int size = numberList.size();
		RouletteTableNumber rouletteTableNumber = numberList.get(size - 1);
		long deletedRows = rouletteDBAdapter.deleteRouletteTableNumber(rouletteTableNumber.getTableNumberSeq());
		// The entry leaves the list whatever count the delete reported.
		numberList.remove(rouletteTableNumber);
		
		return deletedRows;
		
	}
	
	/**
	 * 方法名稱：insertTableGame
	 * 功能描述：插入新的游戏局数对象。
	 * @param rouletteTableId
	 */
	public void insertTableGame(long rouletteTableId) {
		
		// The game is stamped with the current time and the table sequence before it is inserted.
		RouletteTableGame rouletteTableGame = new RouletteTableGame();
		rouletteTableGame.setStartTime(DateUtils.getCurrentTime());
		rouletteTableGame.setRouletteTableSeq(rouletteTableId);
		
		long tableGameSeq = rouletteDBAdapter.insertTableGame(rouletteTableGame);
		if(tableGameSeq > 0) {

			rouletteTableGame.setTableGameSeq(tableGameSeq);
			
		}
		
	}
	
	/**
	 * 方法名稱：insertRoulette
	 * 功能描述：插入轮盘Table对象。
	 * @param rouletteTable
	 * @return
	 */
	public long insertRoulette(RouletteTable rouletteTable) {
		
		// Returns the adapter's insert result unchanged.
		return rouletteDBAdapter.insertRouletteTable(rouletteTable);
		
	}
	
	public Casino obtainCasino(long casinoSeq) {
	
		return rouletteDBAdapter.obtainCasino(casinoSeq);
		
	}

	/**
	 * The caller receives the Cursor and must close it.
	 */
	public Cursor loadRouletteByCasino(long casinoId) {
		
		return rouletteDBAdapter.loadTableByCasino(casinoId);
		
	}
	
	public int countTotalStartTime() {
		
		return rouletteDBAdapter.countTotalTableGame();
		
	}
	
	/**
	 * 方法名稱：calculateTotalCount
	 * 功能描述：逐局统计各项出现次数及输赢金额，返回最后一局的对象。
	 * @return
	 */
	public RouletteTableNumber calculateTotalCount() {
		
		// Walks the spins in order. For each spin it works out that spin's net win/loss from its
		// stakes and codes, adds it to a running total, and writes the cumulative counts into the
		// entry. It returns the last entry, or null for an empty list. Every code getter must
		// return non-null, because equals is called on it.
		int highCount = 0;
		int lowCount = 0;
		int evenCount = 0;
		int oddCount = 0;
		int redCount = 0;
		int blackCount = 0;
		int firstCount = 0;
		int secondCount = 0;
		int thirdCount = 0;
		int column1Count = 0;
		int column2Count = 0;
		int column3Count = 0;
		int zeroCount = 0;
		long total = 0l;
		long money = 0l;
		RouletteTableNumber rouletteTableNumber = null;
		
		for(int i = 0; i < numberList.size(); i++) {
		
			rouletteTableNumber = numberList.get(i);
			
			String highLow = rouletteTableNumber.getHighLow();
			// A zero ("Z") costs every one of the twelve stakes. The blocks below change money
			// only when their own code matches.
			if(highLow.equals("Z")) {

				// 零时所有注码全输
				zeroCount++;
				money = (0 - rouletteTableNumber.getHigh());
				money -= rouletteTableNumber.getLow();
				money -= rouletteTableNumber.getOdd();
				money -= rouletteTableNumber.getEven();
				money -= rouletteTableNumber.getRed();
				money -= rouletteTableNumber.getBlack();
				money -= rouletteTableNumber.getFirst();
				money -= rouletteTableNumber.getSecond();
				money -= rouletteTableNumber.getThird();
				money -= rouletteTableNumber.getCol1();
				money -= rouletteTableNumber.getCol2();
				money -= rouletteTableNumber.getCol3();
			} else if(highLow.equals("H")) {

				highCount++;
				// Even-money bets pay 1:1. With high 10, low 5, odd 4, even 0 and a spin coded H
				// and O, money is 10 - 5 + 4 = 9.
				money = 0 + rouletteTableNumber.getHigh();
				money -= rouletteTableNumber.getLow();
			} else if(highLow.equals("L")) {

				lowCount++;
				money = 0 - rouletteTableNumber.getHigh();
				money += rouletteTableNumber.getLow();
			}
			
			String oddEven = numberList.get(i).getOddEven();
			if(oddEven.equals("O")) {

				oddCount++;
				money += rouletteTableNumber.getOdd();
				money -= rouletteTableNumber.getEven();
			} else if(oddEven.equals("E")) {

				evenCount++;
				money -= rouletteTableNumber.getOdd();
				money += rouletteTableNumber.getEven();
			}
			
			String redBlack = numberList.get(i).getRedBlack();
			if(redBlack.equals("R")) {

				redCount++;
				money += rouletteTableNumber.getRed();
				money -= rouletteTableNumber.getBlack();
			} else if(redBlack.equals("B")) {

				blackCount++;
				money -= rouletteTableNumber.getRed();
				money += rouletteTableNumber.getBlack();
			}
			
			String firstSecondThird = numberList.get(i).getFirstSecondThird();
			if(firstSecondThird.equals("1st")) {

				firstCount++;
				// Dozens and columns pay twice the stake on the winning choice and lose the other
				// two stakes. With first 10 and second 5 on a "1st" spin, money gains 20 - 5 = 15.
				money += 2 * rouletteTableNumber.getFirst();
				money -= rouletteTableNumber.getSecond();
				money -= rouletteTableNumber.getThird();
			} else if(firstSecondThird.equals("2nd")) {

				secondCount++;
				money -= rouletteTableNumber.getFirst();
				money += 2 * rouletteTableNumber.getSecond();
				money -= rouletteTableNumber.getThird();
			} else if(firstSecondThird.equals("3rd")) {

				thirdCount++;
				money -= rouletteTableNumber.getFirst();
				money -= rouletteTableNumber.getSecond();
				money += 2 * rouletteTableNumber.getThird();
			}
			String column123 = numberList.get(i).getColumn123();
			if(column123.equals("C1")) {

				column1Count++;
				money += 2 * rouletteTableNumber.getCol1();
				money -= rouletteTableNumber.getCol2();
				money -= rouletteTableNumber.getCol3();
			} else if(column123.equals("C2")) {

				column2Count++;
				money -= rouletteTableNumber.getCol1();
				money += 2 * rouletteTableNumber.getCol2();
				money -= rouletteTableNumber.getCol3();
			} else if(column123.equals("C3")) {

				column3Count++;
				money -= rouletteTableNumber.getCol1();
				money -= rouletteTableNumber.getCol2();
				money += 2 * rouletteTableNumber.getCol3();
			}
			
			// total is a running sum, so each entry holds the net result up to and including that
			// spin.
			total += money;
			
			// The counts are cumulative, so the entry at index i holds the counts of spins 0
			// through i.
			rouletteTableNumber.setHighCount(highCount);
			rouletteTableNumber.setLowCount(lowCount);
			rouletteTableNumber.setEvenCount(evenCount);
			rouletteTableNumber.setOddCount(oddCount);
			rouletteTableNumber.setRedCount(redCount);
			rouletteTableNumber.setBlackCount(blackCount);
			rouletteTableNumber.setFirstCount(firstCount);
			rouletteTableNumber.setSecondCount(secondCount);
			rouletteTableNumber.setThirdCount(thirdCount);
			rouletteTableNumber.setColumn1Count(column1Count);
			rouletteTableNumber.setColumn2Count(column2Count);
			rouletteTableNumber.setColumn3Count(column3Count);
			rouletteTableNumber.setZeroCount(zeroCount);
			rouletteTableNumber.setMoney(money);
			rouletteTableNumber.setTotal(total);
			
			// Reset so that a spin whose high/low code matches none of the three branches starts
			// from zero.
			money = 0l;
			
		}
		
		return rouletteTableNumber;
		
	}

	/**
	 * 方法名稱：obtainChartDatas
	 * 功能描述：获取图表数据，如：
	 * timeStr:"0,1,2,3,4,5,6,7,8,9"
	 * highLowChartValues:"0,-1,-1,-1,-1,-2,-2,-2,-2,-3"
	 * oddEvenChartValues:"0,0,0,0,0,0,0,0,0,0"
	 * redBlackChartValues:"0,0,0,0,0,0,0,0,0,0"
	 * @return
	 */
	public String[] obtainChartDatas() {
		
		// Builds four comma-separated series that each begin with an origin point "0": spin
		// numbers 0..n, then the high-low, odd-even and red-black differences. These come from the
		// counts stored by calculateTotalCount. For spins H, H, L the high-low series is
		// "0,1,2,1".
		String chartDatas[] = new String[4];
		StringBuffer timeStrBuilder = new StringBuffer("0");
		StringBuffer highLowValuesBuilder = new StringBuffer("0");
		StringBuffer oddEvenValuesBuilder = new StringBuffer("0");
		StringBuffer redBlackValuesBuilder = new StringBuffer("0");
		
		for(int i = 0; i < numberList.size(); i++) {
			
			int highLowValue = numberList.get(i).getHighCount() - numberList.get(i).getLowCount();
			int oddEvenValue = numberList.get(i).getOddCount() - numberList.get(i).getEvenCount();
			int redBlackValue = numberList.get(i).getRedCount() - numberList.get(i).getBlackCount();
			timeStrBuilder.append("," + (i + 1));
			highLowValuesBuilder.append("," + highLowValue);
			oddEvenValuesBuilder.append("," + oddEvenValue);
			redBlackValuesBuilder.append("," + redBlackValue);
			
		}
		
		chartDatas[0] = timeStrBuilder.toString();
		chartDatas[1] = highLowValuesBuilder.toString();
		chartDatas[2] = oddEvenValuesBuilder.toString();
		chartDatas[3] = redBlackValuesBuilder.toString();
		
		return chartDatas;
		
	}
	
	/**
	 * 方法名稱：obtainNumberChartDatas
	 * 功能描述：柱状图数据集，格式："1,0,0,1,0,0,0,0,1,1,0,1,0,0,0,0,0,0,1,1,0,0,0,0,1,1,0,1,0,1,0,0,0,0,1,1,0"。
	 * @return
	 */
	public String obtainNumberChartDatas() {
		
		StringBuffer numberChartBuffer = new StringBuffer();
		// One slot for each pocket 0 to 36. A value that is not numeric throws
		// NumberFormatException, and a value outside 0..36 throws ArrayIndexOutOfBoundsException.
		int[] datasArray = new int[37];
		int idx = 0;
		for(RouletteTableNumber number : numberList){
			idx = Integer.parseInt(number.getValue());
			datasArray[idx] ++;
		}
		for(int i = 0; i < datasArray.length; i++){
			numberChartBuffer.append(","+datasArray[i]);
		}
		
		// The output always holds 37 counts. substring drops the leading comma, so spins "3", "3",
		// "0" give "1,0,0,2,0,...".
		return numberChartBuffer.substring(1);
	}

	/**
	 * 方法名稱：generateDatas
	 * 功能描述：生成无规律斜线图的数据集。
	 */
	public Map<Integer, List<List<String>>> generateDatas() {
		
		// Splits each category's codes into runs of consecutive equal values. Spins H, H, L, H
		// give [[H,H],[L],[H]] for high/low. The initial empty previous value stops a split before
		// the first spin.
		List<List<String>> highLowValues = new ArrayList<List<String>>();
		List<List<String>> oddEvenValues = new ArrayList<List<String>>();
		List<List<String>> redBlackValues = new ArrayList<List<String>>();
		List<String> highLowSubValues = new  ArrayList<String>();
		List<String> oddEvenSubValues = new  ArrayList<String>();
		List<String> redBlackSubValues = new  ArrayList<String>();

		String previousHighLow = "";
		String previousOddEven = "";
		String previousRedBlack = "";

		for(int i = 0; i < numberList.size(); i++) {

			RouletteTableNumber rouletteTableNumber = numberList.get(i);
			
			String highLow = rouletteTableNumber.getHighLow();
			if(previousHighLow.length() > 0 && !previousHighLow.equals(highLow)) {
			
				highLowValues.add(highLowSubValues);
				highLowSubValues = new ArrayList<String>();
				
			}
			highLowSubValues.add(highLow);
			previousHighLow = highLow;
			
			String oddEven = rouletteTableNumber.getOddEven();
			if(previousOddEven.length() > 0 && !previousOddEven.equals(oddEven)) {

				oddEvenValues.add(oddEvenSubValues);
				oddEvenSubValues = new ArrayList<String>();
				
			}
			oddEvenSubValues.add(oddEven);
			previousOddEven = oddEven;
			
			String redBlack = rouletteTableNumber.getRedBlack();
			if(previousRedBlack.length() > 0 && !previousRedBlack.equals(redBlack)) {

				redBlackValues.add(redBlackSubValues);
				redBlackSubValues = new ArrayList<String>();
				
			}
			redBlackSubValues.add(redBlack);
			previousRedBlack = redBlack;
			
		}

		// The last run is closed here, so an empty spin list still yields one empty run for each
		// category.
		highLowValues.add(highLowSubValues);
		oddEvenValues.add(oddEvenSubValues);
		redBlackValues.add(redBlackSubValues);

		// Keys 1, 2 and 3 hold high/low, odd/even and red/black, and TreeMap iterates them in that
		// order.
		Map<Integer, List<List<String>>> datasMap = new TreeMap<Integer, List<List<String>>>();	
		datasMap.put(1, highLowValues);
		datasMap.put(2, oddEvenValues);
		datasMap.put(3, redBlackValues);
		
		return datasMap;
		
	}
	
	/**
	 * 方法名稱：calculateDatasArray
	 * 功能描述：每flashNumber局为一组，按投注计划计算大小与单双的输赢总额。
	 * @param bettingPlanArray
	 * @param flashNumber
	 * @return
	 */
	public int[] calculateDatasArray(int[] bettingPlanArray, int flashNumber) {

		// Splits the spins into complete groups of flashNumber; a trailing incomplete group is
		// ignored. flashNumber must be positive, since zero makes the modulo throw. In each group,
		// plan[k] is staked on spin k+2 differing from the group's first spin. The progression
		// stops at the first win, at a zero (a loss), or when the plan or the group runs out.
		int highLowTotal = 0;
		int oddEvenTotal = 0;
		int startIndex = 0;
		
		for(int i = 0; i < numberList.size(); i++) {
			
			if(i % flashNumber != flashNumber - 1) {
				
				continue;
				
			}
			
			// The group covers startIndex + 1 through i, the index where the group ends.
			startIndex = i - flashNumber;
			String startValue = numberList.get(startIndex + 1).getHighLow();
			if(!startValue.equals("Z")) {
				
				int index = 0;
				int totalWinLost = 0;
				
				while(true) {

					// Capping index at flashNumber - 2 keeps the spin at index + 2 + startIndex
					// within the group, at i at most. With flashNumber 4, plan {10,20,40} and
					// group H,H,H,L the result is -10 - 20 + 40 = 10.
					if(index >= bettingPlanArray.length || index > flashNumber - 2) {
						
						break;
						
					}
					String winStartValue = numberList.get(index + 2 + startIndex).getHighLow();
					if(winStartValue.equals("Z")) {
						
						totalWinLost -= bettingPlanArray[index];
						break;
						
					} 
					if(!startValue.equals(winStartValue)) {
						
						totalWinLost += bettingPlanArray[index];
						break;
						
					} else {
						
						totalWinLost -= bettingPlanArray[index];
						if(index == flashNumber - 1) {
							
							break;
							
						}
						index++;
						
					}

				}
				
				highLowTotal += totalWinLost;

			} 
			
			// The same progression for odd/even, again skipping groups whose first spin is coded
			// "Z".
			startValue = numberList.get(startIndex + 1).getOddEven();
			if(!startValue.equals("Z")) {
				
				int index = 0;
				int totalWinLost = 0;
				
				while(true) {

					if(index >= bettingPlanArray.length || index > flashNumber - 2) {
						
						break;
						
					}
					String winStartValue = numberList.get(index + 2 + startIndex).getOddEven();
					if(winStartValue.equals("Z")) {
						
						totalWinLost -= bettingPlanArray[index];
						break;
						
					} 
					if(!startValue.equals(winStartValue)) {
						
						totalWinLost += bettingPlanArray[index];
						break;
						
					} else {
						
						totalWinLost -= bettingPlanArray[index];
						if(index == flashNumber - 1) {
							
							break;
							
						}
						index++;
						
					}

				}
				
				oddEvenTotal += totalWinLost;
				
			}
			
		}
		
		// Index 0 holds the high/low total and index 1 the odd/even total.
		int[] numberArray = new int[2];
		numberArray[0] = highLowTotal;
		numberArray[1] = oddEvenTotal;
		
		return numberArray;
		
	}
	
	/**
	 * 方法名稱：searchTableGameByTable
	 * 功能描述：根据轮盘Table ID获取轮盘局数。
	 * @param rouletteID
	 * @return
	 */
	public List<RouletteTableGame> searchTableGameByTable(long rouletteID) {
		
		// Passes the table ID straight to the adapter and returns its list unchanged.
		return rouletteDBAdapter.searchTableGameByTable(rouletteID);
		
	}
	
}
