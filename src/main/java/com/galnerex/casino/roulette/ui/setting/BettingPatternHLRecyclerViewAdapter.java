/*
 * Shows the casino's saved betting patterns as a list in which each row draws every group of
 * pattern codes as a horizontal strip of 20dp icons, with the strips stacked vertically. The
 * pattern list comes from the Casino given to the constructor or to setCasino, and the adapter
 * keeps both together. A long press on a row asks for confirmation; the yes callback removes that
 * pattern, writes the list back to the casino, saves it through RouletteDBAdapter and then
 * refreshes the list.
 */
package com.galnerex.casino.roulette.ui.setting;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.casino.pojo.Casino;
import com.galnerex.casino.roulette.R;
import com.galnerex.casino.roulette.RouletteDBAdapter;
import com.galnerex.casino.util.StaticUtils;

import java.util.List;
import java.util.Map;

public class BettingPatternHLRecyclerViewAdapter extends RecyclerView.Adapter<BettingPatternHLRecyclerViewAdapter.BettingPatternViewHolder> {
    /**
     * Each entry is one row, and each key of its map gives one strip of codes in that row;
     * deletions change this list before it is handed back to the casino.
     */
    private List<Map<String,List<String>>> bettingPatterns = null;
    private Casino casino = null;

    public BettingPatternHLRecyclerViewAdapter(Casino casino) {
        this.casino = casino;
        bettingPatterns = casino.getSettingBettingPattern();
    }

    /**
     * Replaces both the casino and its pattern list but does not notify the adapter, so rows
     * already on screen stay until a refresh is triggered.
     */
    public void setCasino(Casino casino) {
        this.casino = casino;
        this.bettingPatterns = casino.getSettingBettingPattern();
    }

    @Override
    public void onBindViewHolder(BettingPatternViewHolder bettingPatternViewHolder, int position) {
        // Row views are recycled, so strips left from an earlier binding are cleared first;
        // without this, icons from the old row and the new row would pile up together.
        bettingPatternViewHolder.view.removeAllViews();
        Map<String,List<String>> map = bettingPatterns.get(position);
        LinearLayout ll = new LinearLayout(bettingPatternViewHolder.view.getContext());
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(llParams);
        ll.setOrientation(LinearLayout.VERTICAL);

        // Strips appear in the map's key iteration order, which depends on the map implementation
        // stored in the casino settings.
        for (String key : map.keySet()) {
            LinearLayout ll2 = new LinearLayout(bettingPatternViewHolder.view.getContext());
            LinearLayout.LayoutParams llParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll2.setLayoutParams(llParams2);
            ll2.setOrientation(LinearLayout.HORIZONTAL);

            for (String pattern: map.get(key)) {
                ImageView imageView = new ImageView(bettingPatternViewHolder.view.getContext());
                // Converts 20dp to pixels for the current screen density; for example, a density
                // of 3.0 gives 60 pixels, and the int cast drops any fraction.
                float dp = 20f;
                float fpixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, bettingPatternViewHolder.view.getContext().getResources().getDisplayMetrics());
                int width = (int) fpixels;
                dp = 20f;
                fpixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, bettingPatternViewHolder.view.getContext().getResources().getDisplayMetrics());
                int height = (int) fpixels;
                ViewGroup.LayoutParams imageViewLayoutParams = new ViewGroup.LayoutParams(width, height);
                imageView.setLayoutParams(imageViewLayoutParams);

                // A code matching none of these branches still adds an image view with no picture,
                // so it shows as a blank 20dp gap in the strip.
                if (pattern.equals("H")) {
                    imageView.setImageResource(R.drawable.high);
                } else if (pattern.equals("L")) {
                    imageView.setImageResource(R.drawable.low);
                } else if (pattern.equals("O")) {
                    imageView.setImageResource(R.drawable.odd);
                } else if (pattern.equals("E")) {
                    imageView.setImageResource(R.drawable.even);
                } else if (pattern.equals("R")) {
                    imageView.setImageResource(R.drawable.red);
                } else if (pattern.equals("B")) {
                    imageView.setImageResource(R.drawable.black);
                } else if (pattern.equals("1st")) {
                    imageView.setImageResource(R.drawable.first);
                } else if (pattern.equals("2nd")) {
                    imageView.setImageResource(R.drawable.second);
                } else if (pattern.equals("3rd")) {
                    imageView.setImageResource(R.drawable.third);
                } else if (pattern.equals("C1")) {
                    imageView.setImageResource(R.drawable.column1);
                } else if (pattern.equals("C2")) {
                    imageView.setImageResource(R.drawable.column2);
                } else if (pattern.equals("C3")) {
                    imageView.setImageResource(R.drawable.column3);
                } else if (pattern.equals("Z")) {
                    imageView.setImageResource(R.drawable.zero);
                }
                ll2.addView(imageView);
            }

            ll.addView(ll2);
        }

        bettingPatternViewHolder.view.addView(ll);
    }

    @Override
    public BettingPatternViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_row_betting_pattern, viewGroup, false);
        return new BettingPatternViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null pattern list is shown as zero rows instead of failing.
        return (bettingPatterns == null) ? 0 : bettingPatterns.size();
    }

    public class BettingPatternViewHolder extends RecyclerView.ViewHolder {
        protected LinearLayout view;
        /**
         * Holds the adapter position recorded at the last long press; yesRunnable reads it later,
         * and it stays -1 until a press happens.
         */
        int position = -1;

        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The position is taken at press time so that the confirm callback removes the row
                // that was actually pressed.
                position = getAdapterPosition();
                StaticUtils.showConfirm(v.getContext().getString(R.string.message_delete), yesRunnable(), noRunnable(), v.getContext());
                // Returning false reports the long click as not consumed.
                return false;
            }
        };

        public BettingPatternViewHolder(View v) {
            super(v);
            this.view =  v.findViewById(R.id.linearLayoutRow);
            v.setOnLongClickListener(onLongClickListener);
        }

        public Runnable yesRunnable() {
            return new Runnable() {
                @Override
                public void run() {
                    // The steps run in this order: remove the pattern from the list, store the
                    // list on the casino, save the casino, and then redraw every row from the
                    // shortened list.
                    bettingPatterns.remove(position);
                    casino.setSettingBettingPattern(bettingPatterns);
                    RouletteDBAdapter.getInstance().updateCasinoSetting(casino);
                    BettingPatternHLRecyclerViewAdapter.this.notifyDataSetChanged();
                }
            };
        }

        /**
         * The no callback does nothing, so cancelling leaves the list and the database unchanged.
         */
        public Runnable noRunnable() {
            return new Runnable() {
                @Override
                public void run() {

                }
            };
        }
    }
}
