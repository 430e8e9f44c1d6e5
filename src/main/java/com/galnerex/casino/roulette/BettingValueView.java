/*
 * Turns columns of outcome codes into a grid of Android text cells that show a running betting
 * total, with one static builder per scoring rule. Each builder walks entireList column by column.
 * It makes a vertical LinearLayout per column and a 20dp white-text cell per entry, showing the
 * total after that entry, then adds the columns to one horizontal LinearLayout. Stakes come from
 * bettingValue at a cursor that wraps to 0 past the last index. Each call starts from total 0 and
 * cursor 0, and returns a TreeMap with the final total under key 0 and the layout under key 1.
 */
package com.galnerex.casino.roulette;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds only static builders and no fields, so nothing carries over between calls and every call
 * rebuilds its views from scratch.
 */
public class BettingValueView {
    /**
     * Scores a "same as last" rule: once a reference exists, a non-Z entry equal to the last non-Z
     * entry adds the stake at the cursor, and any other entry, Z included, subtracts it; the
     * cursor moves forward one step either way. Example with bettingValue {1,2,4} and entries
     * R,R,B,Z,B: R only sets the reference (0), R matches (+1 → 1), B differs (-2 → -1), Z loses
     * (-4 → -5, cursor wraps to 0), B matches B (+1 → -4).
     */
    public static Map<Integer,Object> generateOneSame(Context context, int[] bettingValue, List<List<String>> entireList, String textKind) {
        LinearLayout entireRowLayout = new LinearLayout(context);
        entireRowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        entireRowLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Cursor, total and reference all persist across column boundaries within one call; an
        // empty beforeValue means no non-Z entry has been seen yet.
        int bettingProgress=0;
        int bettingResult=0;
        String beforeValue="";

        // Null lists, entries or textKind throw NullPointerException from the loops or equals
        // calls; an empty entireList returns total 0 with an empty layout.
        for(List<String> rowEntryList : entireList) {
            LinearLayout analysisLayout = new LinearLayout(context);
            analysisLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            analysisLayout.setOrientation(LinearLayout.VERTICAL);

            for (String rowEntry : rowEntryList) {
                // Until the first non-Z entry arrives nothing is scored, so leading Z entries and
                // the first non-Z entry all show 0 and do not move the cursor.
                if (beforeValue.length() > 0) {
                    // Z is checked first so it loses even though it never matches the reference;
                    // an empty bettingValue throws ArrayIndexOutOfBoundsException here or in the
                    // branches below.
                    if (rowEntry.equals("Z")) {
                        bettingResult -= bettingValue[bettingProgress++];
                    } else {
                        // The stake is read before the post-increment, so a win or a loss both use
                        // the current step and then advance.
                        if (rowEntry.equals(beforeValue)) {
                            bettingResult += bettingValue[bettingProgress++];
                        } else {
                            bettingResult -= bettingValue[bettingProgress++];
                        }
                    }
                    // Wrapping right after the increment keeps the cursor inside the array for the
                    // next read; with three stakes, the fourth scored entry reuses index 0.
                    if (bettingProgress == bettingValue.length) {
                        bettingProgress = 0;
                    }
                }
                // Z never becomes the reference, so an entry after a Z is compared with the last
                // non-Z entry before it, as in the B after Z in the example above.
                if (!rowEntry.equals("Z")) {
                    beforeValue = rowEntry;
                }

                //결과표 만들기
                int setFontSize=14;
                // Sizes in sp from largest to smallest; the starting 14 is always replaced by one
                // of these below.
                int [] fontSizeArray={14,13,10,9,8,7};

                // Picks the size by the total's width: |total| under 10 gives 14, 10 to 99 in
                // either sign gives 13, and larger values are split by sign in the branches below.
                if (Math.abs(bettingResult) >= 10) {
                    if(Math.abs(bettingResult) < 100) {
                        setFontSize = fontSizeArray[1];
                    }else {
                        // Only positive 100 to 999 reach 10sp; a negative of the same size falls
                        // to the next test, so 500 gets 10sp while -500 gets 9sp.
                        if(bettingResult>=100 && bettingResult < 1000) {
                            setFontSize = fontSizeArray[2];
                        }else {
                            if(bettingResult>-1000 && bettingResult <= -100) {
                                setFontSize = fontSizeArray[3];
                            }else {
                                // 1000 to 9999 gets 8sp, while -1000 to -9999 gets 7sp below.
                                if(bettingResult>=1000 && bettingResult < 10000) {
                                    setFontSize = fontSizeArray[4];
                                }else {
                                    if(bettingResult>-10000 && bettingResult <= -1000) {
                                        // Totals of -1000 and below and 10000 and above both end
                                        // here, and either branch picks 7sp.
                                        setFontSize = fontSizeArray[5];
                                    }else setFontSize = fontSizeArray[5];
                                }
                            }
                        }
                    }
                }else setFontSize = fontSizeArray[0];

                // The cell shows the total after this entry's scoring, so the running sum can be
                // read down each column and then across to the next.
                TextView textView = new TextView(context);
                textView.setText(Integer.toString(bettingResult));

                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, setFontSize);
                textView.setGravity(Gravity.CENTER);
                textView.setIncludeFontPadding(false);
                textView.setTextColor(ContextCompat.getColor(context,android.R.color.white));
                // 20dp is converted to pixels for the current display density, so cells keep the
                // same physical size on every screen; the small fonts above keep long totals
                // inside this fixed square.
                float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                textView.setLayoutParams(new ViewGroup.LayoutParams((int)width, (int)height));

                //색 입히기
                if (textKind.equals("H")) {
                    // With textKind "H", entry H is red, L is blue and anything else, Z included,
                    // is green.
                    if (rowEntry.equals("H"))
                        textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("L"))
                        textView.setBackgroundResource(R.drawable.blue_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                } else if (textKind.equals("O")) {
                    // With textKind "O", entry O is red, E is blue and anything else is green.
                    if (rowEntry.equals("O"))
                        textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("E"))
                        textView.setBackgroundResource(R.drawable.blue_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                } else {
                    // Any textKind other than "H" or "O" falls through to R red, B black and
                    // anything else green, so an unexpected textKind still colours cells rather
                    // than failing.
                    if (rowEntry.equals("R")) textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("B")) textView.setBackgroundResource(R.drawable.black_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                }
                // Cells are added in entry order, so the column reads top to bottom in the list's
                // order.
                analysisLayout.addView(textView);

            }

            // Columns are added only after all their cells, left to right in entireList order.
            entireRowLayout.addView(analysisLayout);
        }

        // The values are typed Object, so callers must cast key 0 to Integer and key 1 to
        // LinearLayout.
        Map<Integer,Object> allResult = new TreeMap<Integer,Object>();
        allResult.put(0,new Integer(bettingResult));
        allResult.put(1,entireRowLayout);
        return allResult;
    }

    /**
     * Same matching rule as generateOneSame, but a win steps the cursor back two places instead of
     * forward, while losses and Z still advance it by one. Example with {1,1,2,3,5} and entries
     * R,B,R,R: R sets the reference, B loses 1 (cursor 1, total -1), R loses 1 (cursor 2, total
     * -2), R wins 2 (total 0, cursor 0).
     */
    public static Map<Integer,Object> generateOneSameFibo(Context context, int[] bettingValue, List<List<String>> entireList, String textKind) {
        LinearLayout entireRowLayout = new LinearLayout(context);
        entireRowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        entireRowLayout.setOrientation(LinearLayout.HORIZONTAL);

        int bettingProgress=0;
        int bettingResult=0;
        String beforeValue="";

        for(List<String> rowEntryList : entireList) {
            LinearLayout analysisLayout = new LinearLayout(context);
            analysisLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            analysisLayout.setOrientation(LinearLayout.VERTICAL);

            for (String rowEntry : rowEntryList) {
                if (beforeValue.length() > 0) {
                    if (rowEntry.equals("Z")) {
                        bettingResult -= bettingValue[bettingProgress++];
                    } else {
                        if (rowEntry.equals(beforeValue)) {
                            // The stake is read before the cursor moves back, so the win pays the
                            // step it was played at.
                            bettingResult += bettingValue[bettingProgress];
                            // From cursor 3 a win lands on 1; from cursor 0 or 1 it goes negative
                            // and is reset to 0 just below.
                            bettingProgress -= 2;
                        } else {
                            bettingResult -= bettingValue[bettingProgress++];
                        }
                    }
                    // The cursor cannot pass the end and go negative in the same step, so one
                    // check covers both ends before the next read.
                    if (bettingProgress == bettingValue.length || bettingProgress < 0) {
                        bettingProgress = 0;
                    }
                }
                // As in generateOneSame, Z keeps the old reference.
                if (!rowEntry.equals("Z")) {
                    beforeValue = rowEntry;
                }

                //결과표 만들기
                int setFontSize=14;
                int [] fontSizeArray={14,13,10,9,8,7};

                // Same size table as in generateOneSame: 14, 13, 10 or 9 by sign, 8, then 7.
                if (Math.abs(bettingResult) >= 10) {
                    if(Math.abs(bettingResult) < 100) {
                        setFontSize = fontSizeArray[1];
                    }else {
                        if(bettingResult>=100 && bettingResult < 1000) {
                            setFontSize = fontSizeArray[2];
                        }else {
                            if(bettingResult>-1000 && bettingResult <= -100) {
                                setFontSize = fontSizeArray[3];
                            }else {
                                if(bettingResult>=1000 && bettingResult < 10000) {
                                    setFontSize = fontSizeArray[4];
                                }else {
                                    if(bettingResult>-10000 && bettingResult <= -1000) {
                                        setFontSize = fontSizeArray[5];
                                    }else setFontSize = fontSizeArray[5];
                                }
                            }
                        }
                    }
                }else setFontSize = fontSizeArray[0];

                // The cell shows the total after this entry's win or loss.
                TextView textView = new TextView(context);
                textView.setText(Integer.toString(bettingResult));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, setFontSize);
                textView.setGravity(Gravity.CENTER);
                textView.setIncludeFontPadding(false);
                textView.setTextColor(ContextCompat.getColor(context,android.R.color.white));
                float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                textView.setLayoutParams(new ViewGroup.LayoutParams((int)width, (int)height));

                //색 입히기
                if (textKind.equals("H")) {
                    // The colour rules match generateOneSame for textKind "H", "O" and any other
                    // value.
                    if (rowEntry.equals("H"))
                        textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("L"))
                        textView.setBackgroundResource(R.drawable.blue_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                } else if (textKind.equals("O")) {
                    if (rowEntry.equals("O"))
                        textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("E"))
                        textView.setBackgroundResource(R.drawable.blue_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                } else {
                    if (rowEntry.equals("R")) textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("B")) textView.setBackgroundResource(R.drawable.black_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                }
                analysisLayout.addView(textView);

            }

            // Each finished column joins the horizontal row in list order.
            entireRowLayout.addView(analysisLayout);

        }

        // The returned map has the same layout as the other builders, so callers can treat every
        // variant the same way.
        Map<Integer,Object> allResult = new TreeMap<Integer,Object>();
        allResult.put(0,new Integer(bettingResult));
        allResult.put(1,entireRowLayout);
        return allResult;
    }

    /**
     * Inverse of generateOneSame: a non-Z entry that differs from the last non-Z entry wins, and a
     * repeat or a Z loses, with the cursor moving forward one step each time. Example with {1,2,4}
     * and R,B,B,Z,R: R sets the reference, B differs (+1 → 1), B repeats (-2 → -1), Z (-4 → -5,
     * wraps to 0), R differs from B (+1 → -4).
     */
    public static Map<Integer,Object> generateOneDiff(Context context, int[] bettingValue, List<List<String>> entireList, String textKind) {
        LinearLayout entireRowLayout = new LinearLayout(context);
        entireRowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        entireRowLayout.setOrientation(LinearLayout.HORIZONTAL);

        int bettingProgress=0;
        int bettingResult=0;
        // An empty reference again delays scoring until the first non-Z entry.
        String beforeValue="";

        for(List<String> rowEntryList : entireList) {
            LinearLayout analysisLayout = new LinearLayout(context);
            analysisLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            analysisLayout.setOrientation(LinearLayout.VERTICAL);

            for (String rowEntry : rowEntryList) {
                if (beforeValue.length() > 0) {
                    // Z still loses here even though it differs from the reference, because it is
                    // tested before the comparison.
                    if (rowEntry.equals("Z")) {
                        bettingResult -= bettingValue[bettingProgress++];
                    } else {
                        // The comparison is negated relative to generateOneSame; the cursor moves
                        // the same way on either branch.
                        if (!rowEntry.equals(beforeValue)) {
                            bettingResult += bettingValue[bettingProgress++];
                        } else {
                            bettingResult -= bettingValue[bettingProgress++];
                        }
                    }
                    // Wrap after every scored entry, since each one advances the cursor.
                    if (bettingProgress == bettingValue.length) {
                        bettingProgress = 0;
                    }
                }
                // Z never replaces the reference, so R,Z,R counts the second R as a repeat and a
                // loss.
                if (!rowEntry.equals("Z")) {
                    beforeValue = rowEntry;
                }

                //결과표 만들기
                int setFontSize=14;
                int [] fontSizeArray={14,13,10,9,8,7};

                // Font size follows the same thresholds as in the other builders.
                if (Math.abs(bettingResult) >= 10) {
                    if(Math.abs(bettingResult) < 100) {
                        setFontSize = fontSizeArray[1];
                    }else {
                        if(bettingResult>=100 && bettingResult < 1000) {
                            setFontSize = fontSizeArray[2];
                        }else {
                            if(bettingResult>-1000 && bettingResult <= -100) {
                                setFontSize = fontSizeArray[3];
                            }else {
                                if(bettingResult>=1000 && bettingResult < 10000) {
                                    setFontSize = fontSizeArray[4];
                                }else {
                                    if(bettingResult>-10000 && bettingResult <= -1000) {
                                        setFontSize = fontSizeArray[5];
                                    }else setFontSize = fontSizeArray[5];
                                }
                            }
                        }
                    }
                }else setFontSize = fontSizeArray[0];

                // Cell text is the running total at this entry.
                TextView textView = new TextView(context);
                textView.setText(Integer.toString(bettingResult));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, setFontSize);
                textView.setGravity(Gravity.CENTER);
                textView.setIncludeFontPadding(false);
                textView.setTextColor(ContextCompat.getColor(context,android.R.color.white));
                float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                textView.setLayoutParams(new ViewGroup.LayoutParams((int)width, (int)height));

                //색 입히기
                if (textKind.equals("H")) {
                    if (rowEntry.equals("H"))
                        textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("L"))
                        textView.setBackgroundResource(R.drawable.blue_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                } else if (textKind.equals("O")) {
                    if (rowEntry.equals("O"))
                        textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("E"))
                        textView.setBackgroundResource(R.drawable.blue_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                } else {
                    if (rowEntry.equals("R")) textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("B")) textView.setBackgroundResource(R.drawable.black_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                }
                // Adds the cell below the column's earlier cells.
                analysisLayout.addView(textView);

            }

            entireRowLayout.addView(analysisLayout);

        }

        Map<Integer,Object> allResult = new TreeMap<Integer,Object>();
        allResult.put(0,new Integer(bettingResult));
        allResult.put(1,entireRowLayout);
        return allResult;
    }

    /**
     * Inverse matching like generateOneDiff, combined with the step-back of generateOneSameFibo: a
     * change of entry wins and moves the cursor back two places, while a repeat or Z loses and
     * moves it forward one. Example with {1,1,2,3} and R,R,R,B: R sets the reference, R repeats
     * (-1, cursor 1), R repeats (-1, cursor 2, total -2), B changes (+2 → 0, cursor 0).
     */
    public static Map<Integer,Object> generateOneDiffFibo(Context context, int[] bettingValue, List<List<String>> entireList, String textKind) {
        LinearLayout entireRowLayout = new LinearLayout(context);
        entireRowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        entireRowLayout.setOrientation(LinearLayout.HORIZONTAL);

        int bettingProgress=0;
        int bettingResult=0;
        String beforeValue="";

        for(List<String> rowEntryList : entireList) {
            LinearLayout analysisLayout = new LinearLayout(context);
            analysisLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            analysisLayout.setOrientation(LinearLayout.VERTICAL);

            for (String rowEntry : rowEntryList) {
                if (beforeValue.length() > 0) {
                    if (rowEntry.equals("Z")) {
                        bettingResult -= bettingValue[bettingProgress++];
                    } else {
                        if (!rowEntry.equals(beforeValue)) {
                            // Pays the stake at the current step before stepping back.
                            bettingResult += bettingValue[bettingProgress];
                            // Going back from index 0 or 1 leaves a negative cursor, which the
                            // check below resets to 0.
                            bettingProgress -= 2;
                        } else {
                            bettingResult -= bettingValue[bettingProgress++];
                        }
                    }
                    // Handles both the forward wrap after a loss and the negative cursor after a
                    // win.
                    if (bettingProgress == bettingValue.length || bettingProgress < 0) {
                        bettingProgress = 0;
                    }
                }
                // As in the other variants, Z leaves the reference untouched.
                if (!rowEntry.equals("Z")) {
                    beforeValue = rowEntry;
                }

                //결과표 만들기
                int setFontSize=14;
                int [] fontSizeArray={14,13,10,9,8,7};

                // Same size table as in the other builders.
                if (Math.abs(bettingResult) >= 10) {
                    if(Math.abs(bettingResult) < 100) {
                        setFontSize = fontSizeArray[1];
                    }else {
                        if(bettingResult>=100 && bettingResult < 1000) {
                            setFontSize = fontSizeArray[2];
                        }else {
                            if(bettingResult>-1000 && bettingResult <= -100) {
                                setFontSize = fontSizeArray[3];
                            }else {
                                if(bettingResult>=1000 && bettingResult < 10000) {
                                    setFontSize = fontSizeArray[4];
                                }else {
                                    if(bettingResult>-10000 && bettingResult <= -1000) {
                                        setFontSize = fontSizeArray[5];
                                    }else setFontSize = fontSizeArray[5];
                                }
                            }
                        }
                    }
                }else setFontSize = fontSizeArray[0];

                // Shows the total after this entry.
                TextView textView = new TextView(context);
                textView.setText(Integer.toString(bettingResult));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, setFontSize);
                textView.setGravity(Gravity.CENTER);
                textView.setIncludeFontPadding(false);
                textView.setTextColor(ContextCompat.getColor(context,android.R.color.white));
                float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                textView.setLayoutParams(new ViewGroup.LayoutParams((int)width, (int)height));

                //색 입히기
                if (textKind.equals("H")) {
                    if (rowEntry.equals("H"))
                        textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("L"))
                        textView.setBackgroundResource(R.drawable.blue_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                } else if (textKind.equals("O")) {
                    if (rowEntry.equals("O"))
                        textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("E"))
                        textView.setBackgroundResource(R.drawable.blue_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                } else {
                    if (rowEntry.equals("R")) textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("B")) textView.setBackgroundResource(R.drawable.black_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                }
                analysisLayout.addView(textView);

            }

            // Each column is appended left to right.
            entireRowLayout.addView(analysisLayout);

        }

        Map<Integer,Object> allResult = new TreeMap<Integer,Object>();
        allResult.put(0,new Integer(bettingResult));
        allResult.put(1,entireRowLayout);
        return allResult;
    }

    /**
     * Scores by how many non-Z entries each column holds rather than by comparing entries: a
     * column whose second non-Z entry arrives wins the stake once, and a column with exactly one
     * non-Z entry loses the stake when the next column starts. Columns with none are free. Example
     * with {1,2,3} and columns [R],[B,B],[R,Z,B]: column one shows 0; column two first loses 1
     * (-1), then B at count 2 wins 2 (1); column three wins 3 on its second non-Z B (4), and the
     * cursor wraps to 0.
     */
    public static Map<Integer,Object> generateSecond(Context context, int[] bettingValue, List<List<String>> entireList, String textKind) {
        LinearLayout entireRowLayout = new LinearLayout(context);
        entireRowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        entireRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Starting at -1 means the first column has no predecessor to charge.
        int previousNonZeroCount=-1; //1이면 계산(빼기)한다. 0이면 안한다.
        int nonZeroCount=0; //2가되면 계산(더하기)한다.
        int bettingProgress=0;
        int bettingResult=0;

        for(List<String> rowEntryList : entireList) {
            LinearLayout analysisLayout = new LinearLayout(context);
            analysisLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            analysisLayout.setOrientation(LinearLayout.VERTICAL);

            // The charge is settled before any of this column's cells are built, so its first cell
            // already shows it. A lone entry in the last column is never charged, because no
            // column follows it.
            if(previousNonZeroCount==1) {
                bettingResult -= bettingValue[bettingProgress++];
                previousNonZeroCount=0;
            }

            // Counting restarts for each column, so a win needs two non-Z entries in the same
            // column.
            nonZeroCount=0;
            for (String rowEntry : rowEntryList) {

                // Z entries are shown but not counted, so [R,Z] still counts as one non-Z entry.
                if(!rowEntry.equals("Z")) nonZeroCount++;

                // The count stays 2 across any Z entries after the second non-Z one, so the inner
                // check stops those Z entries from paying again; a third non-Z entry makes the
                // count 3 and pays nothing.
                if(nonZeroCount==2) {
                    if(!rowEntry.equals("Z")) {
                        // The win is applied before the cell is made, so the second non-Z entry's
                        // own cell shows the new total.
                        bettingResult+=bettingValue[bettingProgress++];
                    }
                }

                //결과표 만들기
                int setFontSize=14;
                int [] fontSizeArray={14,13,10,9,8,7};

                if (Math.abs(bettingResult) >= 10) {
                    if(Math.abs(bettingResult) < 100) {
                        setFontSize = fontSizeArray[1];
                    }else {
                        if(bettingResult>=100 && bettingResult < 1000) {
                            setFontSize = fontSizeArray[2];
                        }else {
                            if(bettingResult>-1000 && bettingResult <= -100) {
                                setFontSize = fontSizeArray[3];
                            }else {
                                if(bettingResult>=1000 && bettingResult < 10000) {
                                    setFontSize = fontSizeArray[4];
                                }else {
                                    if(bettingResult>-10000 && bettingResult <= -1000) {
                                        setFontSize = fontSizeArray[5];
                                    }else setFontSize = fontSizeArray[5];
                                }
                            }
                        }
                    }
                }else setFontSize = fontSizeArray[0];

                // Cells before the second non-Z entry repeat the total carried in from the
                // previous column.
                TextView textView = new TextView(context);
                textView.setText(Integer.toString(bettingResult));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, setFontSize);
                textView.setGravity(Gravity.CENTER);
                textView.setIncludeFontPadding(false);
                textView.setTextColor(ContextCompat.getColor(context,android.R.color.white));
                float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                textView.setLayoutParams(new ViewGroup.LayoutParams((int)width, (int)height));

                //색 입히기
                if (textKind.equals("H")) {
                    if (rowEntry.equals("H"))
                        textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("L"))
                        textView.setBackgroundResource(R.drawable.blue_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                } else if (textKind.equals("O")) {
                    if (rowEntry.equals("O"))
                        textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("E"))
                        textView.setBackgroundResource(R.drawable.blue_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                } else {
                    if (rowEntry.equals("R")) textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("B")) textView.setBackgroundResource(R.drawable.black_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                }
                analysisLayout.addView(textView);
                // Wrapping happens after each entry, not right after the column-start charge, so a
                // charge that reaches the end is wrapped after the column's first cell. That is
                // before any win can read it, since a win needs at least a second entry. An empty
                // column leaves the cursor at the end, but the next column then has nothing to
                // charge.
                if(bettingProgress==bettingValue.length) bettingProgress=0;
            }
            // a row with exactly one non-Z entry is subtracted at the start of the next row
            previousNonZeroCount=nonZeroCount;

            // An empty column adds an empty vertical layout but still settles a charge left by the
            // column before it.
            entireRowLayout.addView(analysisLayout);

        }

        Map<Integer,Object> allResult = new TreeMap<Integer,Object>();
        allResult.put(0,new Integer(bettingResult));
        allResult.put(1,entireRowLayout);
        return allResult;
    }

    /**
     * Same column-count rule as generateSecond, but a win steps the cursor back two places instead
     * of forward, while the column-start loss still advances it by one. Example with {1,1,2,3}: a
     * win at cursor 2 pays 2 and returns to 0; a win at cursor 1 pays 1, goes to -1 and is reset
     * to 0 after that cell.
     */
    public static Map<Integer,Object> generateSecondFibo(Context context, int[] bettingValue, List<List<String>> entireList, String textKind) {
        LinearLayout entireRowLayout = new LinearLayout(context);
        entireRowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        entireRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        int previousNonZeroCount=-1; //1이면 계산(빼기)한다. 0이면 안한다.
        int nonZeroCount=0; //2가되면 계산(더하기)한다.
        int bettingProgress=0;
        // The total and cursor carry from column to column for the whole call.
        int bettingResult=0;

        for(List<String> rowEntryList : entireList) {
            LinearLayout analysisLayout = new LinearLayout(context);
            analysisLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            analysisLayout.setOrientation(LinearLayout.VERTICAL);

            // The loss reads the cursor and moves it forward one step.
            if(previousNonZeroCount==1) {
                bettingResult -= bettingValue[bettingProgress++];
                previousNonZeroCount=0;
            }

            nonZeroCount=0;
            for (String rowEntry : rowEntryList) {

                if(!rowEntry.equals("Z")) nonZeroCount++;

                if(nonZeroCount==2) {
                    if(!rowEntry.equals("Z")) {
                        // Pays the stake at the current step before moving back.
                        bettingResult+=bettingValue[bettingProgress];
                        // A negative cursor is not read again before the reset after this cell.
                        bettingProgress-=2;
                    }
                }

                //결과표 만들기
                int setFontSize=14;
                int [] fontSizeArray={14,13,10,9,8,7};

                if (Math.abs(bettingResult) >= 10) {
                    if(Math.abs(bettingResult) < 100) {
                        setFontSize = fontSizeArray[1];
                    }else {
                        if(bettingResult>=100 && bettingResult < 1000) {
                            setFontSize = fontSizeArray[2];
                        }else {
                            if(bettingResult>-1000 && bettingResult <= -100) {
                                setFontSize = fontSizeArray[3];
                            }else {
                                if(bettingResult>=1000 && bettingResult < 10000) {
                                    setFontSize = fontSizeArray[4];
                                }else {
                                    if(bettingResult>-10000 && bettingResult <= -1000) {
                                        setFontSize = fontSizeArray[5];
                                    }else setFontSize = fontSizeArray[5];
                                }
                            }
                        }
                    }
                }else setFontSize = fontSizeArray[0];

                TextView textView = new TextView(context);
                // Shows the total including any win in this column so far.
                textView.setText(Integer.toString(bettingResult));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, setFontSize);
                textView.setGravity(Gravity.CENTER);
                textView.setIncludeFontPadding(false);
                textView.setTextColor(ContextCompat.getColor(context,android.R.color.white));
                float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                textView.setLayoutParams(new ViewGroup.LayoutParams((int)width, (int)height));

                //색 입히기
                if (textKind.equals("H")) {
                    if (rowEntry.equals("H"))
                        textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("L"))
                        textView.setBackgroundResource(R.drawable.blue_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                } else if (textKind.equals("O")) {
                    if (rowEntry.equals("O"))
                        textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("E"))
                        textView.setBackgroundResource(R.drawable.blue_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                } else {
                    if (rowEntry.equals("R")) textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("B")) textView.setBackgroundResource(R.drawable.black_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                }
                analysisLayout.addView(textView);
                // Resetting after every entry keeps both a negative cursor and an end-of-array
                // cursor from reaching the next read.
                if(bettingProgress==bettingValue.length || bettingProgress < 0) bettingProgress=0;
            }
            // a row with exactly one non-Z entry is subtracted at the start of the next row
            previousNonZeroCount=nonZeroCount;

            // The column is added after all its entries are scored and drawn.
            entireRowLayout.addView(analysisLayout);

        }

        Map<Integer,Object> allResult = new TreeMap<Integer,Object>();
        allResult.put(0,new Integer(bettingResult));
        allResult.put(1,entireRowLayout);
        return allResult;
    }

    /**
     * Column-count rule as in generateSecond, with a doubling step. A win pays the current stake
     * and sets afterFailDouble without moving the cursor, so the next settlement is at twice that
     * stake. A second win at double pays twice the stake and restarts at cursor 0. A loss at
     * double charges twice the stake, clears the flag and advances. Example with {1,2,4}: [R,R]
     * wins 1 (total 1, flag set); then [B,R] wins 2 (total 3, flag cleared, cursor 0). If a lone
     * [B] came instead, the next column would start by losing 2 (total -1, cursor 1).
     */
    public static Map<Integer,Object> generateSecondHKCruise(Context context, int[] bettingValue, List<List<String>> entireList, String textKind) {
        LinearLayout entireRowLayout = new LinearLayout(context);
        entireRowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        entireRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        int previousNonZeroCount=-1; //1이면 계산(빼기)한다. 0이면 안한다.
        int nonZeroCount=0; //2가되면 계산(더하기)한다.
        // Set only by a single-stake win and cleared by the next settlement, win or loss, so at
        // most one doubled settlement follows each single win.
        boolean afterFailDouble=false;
        int bettingProgress=0;
        int bettingResult=0;

        for(List<String> rowEntryList : entireList) {
            LinearLayout analysisLayout = new LinearLayout(context);
            analysisLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            analysisLayout.setOrientation(LinearLayout.VERTICAL);

            // As in generateSecond, the previous column's lone entry is charged before this
            // column's cells.
            if(previousNonZeroCount==1) {
                // A doubled loss still advances the cursor by one, so the game moves to the next
                // stake at normal size.
                if (afterFailDouble) {
                    bettingResult -= bettingValue[bettingProgress++] * 2;
                    afterFailDouble = false;
                } else {
                    bettingResult -= bettingValue[bettingProgress++];
                }
                previousNonZeroCount=0;
            }

            nonZeroCount=0;
            for (String rowEntry : rowEntryList) {

                if(!rowEntry.equals("Z")) nonZeroCount++;

                if(nonZeroCount==2) {
                    if(!rowEntry.equals("Z")) {
                        // Only the second non-Z entry of a column reaches this point, as in
                        // generateSecond.
                        if (afterFailDouble) {
                            bettingResult += bettingValue[bettingProgress] * 2;
                            afterFailDouble = false;
                            // After two wins in a row the cursor returns to the first stake.
                            bettingProgress=0;
                        } else {
                            bettingResult += bettingValue[bettingProgress];
                            // The cursor stays put, so the doubled settlement uses this same
                            // stake.
                            afterFailDouble = true;
                        }
                    }
                }

                //결과표 만들기
                int setFontSize=14;
                int [] fontSizeArray={14,13,10,9,8,7};

                if (Math.abs(bettingResult) >= 10) {
                    if(Math.abs(bettingResult) < 100) {
                        setFontSize = fontSizeArray[1];
                    }else {
                        if(bettingResult>=100 && bettingResult < 1000) {
                            setFontSize = fontSizeArray[2];
                        }else {
                            if(bettingResult>-1000 && bettingResult <= -100) {
                                setFontSize = fontSizeArray[3];
                            }else {
                                if(bettingResult>=1000 && bettingResult < 10000) {
                                    setFontSize = fontSizeArray[4];
                                }else {
                                    if(bettingResult>-10000 && bettingResult <= -1000) {
                                        setFontSize = fontSizeArray[5];
                                    }else setFontSize = fontSizeArray[5];
                                }
                            }
                        }
                    }
                }else setFontSize = fontSizeArray[0];

                // The cell shows the total after any single or doubled win in this column.
                TextView textView = new TextView(context);
                textView.setText(Integer.toString(bettingResult));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, setFontSize);
                textView.setGravity(Gravity.CENTER);
                textView.setIncludeFontPadding(false);
                textView.setTextColor(ContextCompat.getColor(context,android.R.color.white));
                float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                textView.setLayoutParams(new ViewGroup.LayoutParams((int)width, (int)height));

                //색 입히기
                if (textKind.equals("H")) {
                    if (rowEntry.equals("H"))
                        textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("L"))
                        textView.setBackgroundResource(R.drawable.blue_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                } else if (textKind.equals("O")) {
                    if (rowEntry.equals("O"))
                        textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("E"))
                        textView.setBackgroundResource(R.drawable.blue_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                } else {
                    if (rowEntry.equals("R")) textView.setBackgroundResource(R.drawable.red_back);
                    else if (rowEntry.equals("B")) textView.setBackgroundResource(R.drawable.black_back);
                    else textView.setBackgroundResource(R.drawable.green_back);
                }
                analysisLayout.addView(textView);
                // The cursor only moves forward here, on losses, so only the end of the array
                // needs wrapping.
                if(bettingProgress==bettingValue.length) bettingProgress=0;
            }
            // a row with exactly one non-Z entry is subtracted at the start of the next row
            previousNonZeroCount=nonZeroCount;

            // Columns are appended left to right as in the other builders.
            entireRowLayout.addView(analysisLayout);

        }

        // The final total includes every settlement except a charge still pending from a lone
        // entry in the last column.
        Map<Integer,Object> allResult = new TreeMap<Integer,Object>();
        allResult.put(0,new Integer(bettingResult));
        allResult.put(1,entireRowLayout);
        return allResult;
    }

}
