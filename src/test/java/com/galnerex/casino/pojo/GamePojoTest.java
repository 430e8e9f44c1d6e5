/*
 * Plain JUnit tests of the game model classes: baccarat totals, roads and chart data, dragon-tiger
 * runs, sic bo classification, repeat-game money and title, and casino settings. Helpers build
 * baccarat results and flatten grouped runs into one string, with a bar starting each run, so a
 * whole road layout is compared in one assertion. Most expected values are traced from six fixed
 * baccarat results.
 */
package com.galnerex.casino.pojo;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class GamePojoTest {

    /**
     * Builds a result with its value and the player and banker pair flags; null leaves a flag
     * unset.
     */
    private static BaccaratTableNumber baccarat(String value, String ppair, String bpair) {
        BaccaratTableNumber n = new BaccaratTableNumber();
        n.setValue(value);
        n.setPpair(ppair);
        n.setBpair(bpair);
        return n;
    }

    /**
     * For example, runs [[P], [B, T, B]] give |P|BTB.
     */
    private static String values(List<? extends List<? extends CommonNumber>> runs) {
        StringBuilder s = new StringBuilder();
        for (List<? extends CommonNumber> run : runs) {
            s.append('|');
            for (CommonNumber n : run) s.append(n.getValue());
        }
        return s.toString();
    }

    @Test
    public void baccaratStatisticsRoadsAndChartData() {
        BaccaratTableGame game = new BaccaratTableGame();
        // Six results: P, B with player pair, T, B with banker pair, P with both pairs, P with
        // neither.
        game.setBaccaratTableNumbers(new ArrayList<BaccaratTableNumber>(Arrays.asList(baccarat("P", null, null),
                baccarat("B", "Y", "N"), baccarat("T", null, null), baccarat("B", null, "Y"), baccarat("P", "Y", "Y"), baccarat("P", "N", "N"))));

        BaccaratTableNumber last = game.calculateTotalCount();
        // The last result carries the totals: 3 player, 2 banker, 1 tie, player pairs on the 2nd
        // and 5th results, banker pairs on the 4th and 5th.
        assertEquals("3 2 1 2 2", last.getPlayerCount() + " " + last.getBankerCount() + " " + last.getTieCount() + " "
                + last.getPlayerPairCount() + " " + last.getBankerPairCount());
        // The tie result itself reports tieCount 1 at that point.
        assertEquals(1, game.getBaccaratTableNumbers().get(2).getTieCount());
        // big road: a tie stays in the banker column
        assertEquals("|P|BTB|PP", values(game.generateDatas()));
        // big eye boy: column 1 row 1 (column 0 has 1 row) false, column 2 start (2 != 1 rows) false, column 2 row 1 true
        assertEquals("[[false, false], [true]]", game.generateChina(1).toString());
        // With the tie dropped, the banker run shrinks to BB.
        assertEquals("|P|BB|PP", values(game.generateDatasWithoutTie()));
        // After this call the tie count is on the banker result at index 1, the one before the
        // dropped tie.
        assertEquals(1, game.getBaccaratTableNumbers().get(1).getTieCount());
        // Seven labels for six results, counting from 0.
        assertEquals("0,1,2,3,4,5,6", game.label());
        game.setPredictValue("P,B");
        // In the expected JSON, v follows the results with P as 0, B as 1 and T as 2; p and d are
        // checked as given.
        assertEquals("[{\"v\":0,\"p\":0,\"d\":0},{\"v\":1,\"p\":1,\"d\":1},{\"v\":2,\"p\":0,\"d\":-1},{\"v\":1,\"p\":2,\"d\":-1},"
                + "{\"v\":0,\"p\":3,\"d\":-1},{\"v\":0,\"p\":0,\"d\":-1}]", game.generateTableNumbersJavascript());

        // Defaults before any setter: commission Y, betting unit 1, start position 7.
        assertEquals("Y 1 7", game.getSettingCommission() + " " + game.getSettingBettingUnit() + " " + game.getSettingStartPosition());
        game.setSettingCommission("N");
        game.setSettingBettingUnit("5");
        // The start position is an int, while the betting unit is set as text.
        game.setSettingStartPosition(3);
        assertEquals("N 5 3", game.getSettingCommission() + " " + game.getSettingBettingUnit() + " " + game.getSettingStartPosition());
    }

    @Test
    public void dragonTigerRunsKeepTiesInTheCurrentRun() {
        DragonTigerTableGame game = new DragonTigerTableGame();
        List<DragonTigerTableNumber> numbers = new ArrayList<DragonTigerTableNumber>();
        // The expected grouping ends runs after the third and sixth results, giving DTD, GTG and
        // D.
        for (String v : new String[] {"D", "T", "D", "G", "T", "G", "D"}) {
            DragonTigerTableNumber n = new DragonTigerTableNumber();
            n.setValue(v);
            numbers.add(n);
        }
        game.setDragonTigerTableNumbers(numbers);
        assertEquals("|DTD|GTG|D", values(game.generateDatas()));
        game.setSettingBettingUnit("10");
        game.setSettingCommission("N");
        assertEquals("N 10", game.getSettingCommission() + " " + game.getSettingBettingUnit());
    }

    @Test
    public void sicboBigSmallOddEvenAndTriples() {
        String result = "";
        // Each row is three dice followed by their sum as the value, e.g. 1+2+3 = 6.
        for (String[] dice : new String[][] {{"1", "2", "3", "6"}, {"4", "5", "6", "15"}, {"2", "2", "2", "6"}, {"3", "3", "4", "10"}}) {
            SicboTableNumber n = new SicboTableNumber();
            n.setNo1(dice[0]);
            n.setNo2(dice[1]);
            n.setNo3(dice[2]);
            n.setValue(dice[3]);
            result += n.getBigSmall() + n.getOddEven() + " ";
        }
        // Sum 6 is SE, 15 is BO, triple 2s give TT whatever the sum, and 10 is SE.
        assertEquals("SE BO TT SE ", result);
        SicboTableGame game = new SicboTableGame();
        // Defaults to N before any setter.
        assertEquals("N", game.getSettingBanker6());
        game.setSettingBanker6("Y");
        game.setSettingBettingUnit("2");
        assertEquals("Y 2", game.getSettingBanker6() + " " + game.getSettingBettingUnit());
    }

    @Test
    public void repeatGameTotalMoneyAndTitle() {
        RepeatGame game = new RepeatGame();
        game.setMoneyPlayer(10.0);
        game.setMoneyBanker(-9.5);
        game.setMoneyTie(8.0);
        game.setMoneyPPair(0.0);
        game.setMoneyBPair(-1.0);
        game.setPlayTime("20240102030405");
        // Total is the sum of the five amounts: 10 - 9.5 + 8 + 0 - 1 = 7.5.
        assertEquals(7.5, game.getTotalMoney(), 0);
        // The play time is rendered as Korean date text from year through seconds.
        assertEquals("2024년 01월 02일 03시 04분 05초", game.toString());
    }

    @Test
    public void casinoSettingJson() {
        Casino casino = new Casino();
        // Defaults: color 1, betting 8, tie rate 8, wrong-prediction color off, and an empty
        // pattern list.
        assertEquals("1 8 8 false 0", casino.getSettingColor() + " " + casino.getSettingBetting() + " " + casino.getSettingTieRate()
                + " " + casino.getSettingWrongPredictedValueColor() + " " + casino.getSettingBettingPattern().size());
        casino.setSettingColor(3);
        casino.setSettingBetting(5);
        casino.setSettingTieRate(9);
        casino.setSettingWrongPredictedValueColor(true);
        Map<String, List<String>> pattern = new TreeMap<String, List<String>>();
        pattern.put("hl", Arrays.asList("H", "L"));
        pattern.put("dozen", Arrays.asList("1"));
        casino.setSettingBettingPattern(pattern);
        pattern.remove("dozen");
        // Each map passed in is added as a new entry. The expected output has the first entry
        // still holding dozen even though the map was changed after it was added.
        casino.setSettingBettingPattern(pattern);
        assertEquals("3 5 9 true [{dozen=[1], hl=[H, L]}, {hl=[H, L]}]", casino.getSettingColor() + " " + casino.getSettingBetting() + " "
                + casino.getSettingTieRate() + " " + casino.getSettingWrongPredictedValueColor() + " " + casino.getSettingBettingPattern());
        // Passing a list replaces the stored patterns entirely, while the other settings stay as
        // set.
        casino.setSettingBettingPattern(new ArrayList<Map<String, List<String>>>());
        assertEquals("[] 3", casino.getSettingBettingPattern() + " " + casino.getSettingColor());
    }
}
