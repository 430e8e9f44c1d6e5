/*
 * Binds roulette results to table rows, newest first: row position p shows list element size-1-p
 * under the label size-p. Each row shows the number, its highLow, oddEven, redBlack,
 * firstSecondThird and column codes, and the money and total values. Each cell is colored by its
 * code. The list is replaced with setRouletteTableNumbers, and the caller must then notify the
 * adapter.
 */
package com.galnerex.casino.roulette.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.casino.pojo.RouletteTableNumber;
import com.galnerex.casino.roulette.R;
import com.valtario.android.BaseApplication;
import com.valtario.util.NumberUtils;

import java.util.List;

public class RouletteMoneyRecyclerViewAdapter extends RecyclerView.Adapter<RouletteMoneyRecyclerViewAdapter.RouletteMoneyViewHolder>
{
    List<RouletteTableNumber> rouletteTableNumbers;

    public RouletteMoneyRecyclerViewAdapter(List<RouletteTableNumber> rouletteTableNumbers)
    {
        this.rouletteTableNumbers = rouletteTableNumbers;
    }

    public void setRouletteTableNumbers(List<RouletteTableNumber> rouletteTableNumbers)
    {
        this.rouletteTableNumbers = rouletteTableNumbers;
    }

    @Override
    public void onBindViewHolder(RouletteMoneyViewHolder viewHolder, int position)
    {
        // With 5 results, position 0 is labelled "5)" and shows element 4, and position 4 is
        // labelled "1)" and shows element 0.
        viewHolder.textViewNumber.setText(Integer.toString(rouletteTableNumbers.size()-position) + ")");

        // Every color is reset to black first because holders are recycled; without this, a row
        // would keep the red or blue of an earlier row whose code it no longer has.
        viewHolder.textViewValue.setTextColor(BaseApplication.ApplicationObject.getColor(android.R.color.black));
        viewHolder.textViewHL.setTextColor(BaseApplication.ApplicationObject.getColor(android.R.color.black));
        viewHolder.textViewOE.setTextColor(BaseApplication.ApplicationObject.getColor(android.R.color.black));
        viewHolder.textViewRB.setTextColor(BaseApplication.ApplicationObject.getColor(android.R.color.black));
        viewHolder.textViewFST.setTextColor(BaseApplication.ApplicationObject.getColor(android.R.color.black));
        viewHolder.textViewCol.setTextColor(BaseApplication.ApplicationObject.getColor(android.R.color.black));
        viewHolder.textViewMoney.setTextColor(BaseApplication.ApplicationObject.getColor(android.R.color.black));
        viewHolder.textViewTotal.setTextColor(BaseApplication.ApplicationObject.getColor(android.R.color.black));

        RouletteTableNumber rouletteTableNumber = rouletteTableNumbers.get(rouletteTableNumbers.size()-position-1);

        // getValue must hold an integer string or parseInt throws; the parsed number is written
        // back as text below.
        int value = Integer.parseInt(rouletteTableNumber.getValue());
        String highLow = rouletteTableNumber.getHighLow();
        String oddEven = rouletteTableNumber.getOddEven();
        String redBlack = rouletteTableNumber.getRedBlack();
        String firstSecondThird = rouletteTableNumber.getFirstSecondThird();
        String column = rouletteTableNumber.getColumn123();
        double money = rouletteTableNumber.getMoney();
        double total = rouletteTableNumber.getTotal();

        // highLow must be non-null here, since equals is called on it. "Z" colors the six code
        // cells with colorZero and skips all other coloring, so money and total stay black even
        // when money is positive.
        if(highLow.equals("Z"))
        {
            viewHolder.textViewValue.setTextColor(BaseApplication.ApplicationObject.getColor(R.color.colorZero));
            viewHolder.textViewHL.setTextColor(BaseApplication.ApplicationObject.getColor(R.color.colorZero));
            viewHolder.textViewOE.setTextColor(BaseApplication.ApplicationObject.getColor(R.color.colorZero));
            viewHolder.textViewRB.setTextColor(BaseApplication.ApplicationObject.getColor(R.color.colorZero));
            viewHolder.textViewFST.setTextColor(BaseApplication.ApplicationObject.getColor(R.color.colorZero));
            viewHolder.textViewCol.setTextColor(BaseApplication.ApplicationObject.getColor(R.color.colorZero));
        }
        else
        {
            // Outside the "Z" case each code is checked separately: "H", "O" and "R" turn their
            // cell red, and any other value keeps the black set above.
            if(highLow.equals("H"))
            {
                viewHolder.textViewHL.setTextColor(BaseApplication.ApplicationObject.getColor(android.R.color.holo_red_light));
            }

            if(oddEven.equals("O"))
            {
                viewHolder.textViewOE.setTextColor(BaseApplication.ApplicationObject.getColor(android.R.color.holo_red_light));
            }

            if(redBlack.equals("R"))
            {
                viewHolder.textViewRB.setTextColor(BaseApplication.ApplicationObject.getColor(android.R.color.holo_red_light));
            }

            // "3rd" is red, "2nd" is blue and any other value stays black; the column cell follows
            // the same scheme with "C3" and "C2".
            if(firstSecondThird.equals("3rd"))
            {
                viewHolder.textViewFST.setTextColor(BaseApplication.ApplicationObject.getColor(android.R.color.holo_red_light));
            }
            else if(firstSecondThird.equals("2nd"))
            {
                viewHolder.textViewFST.setTextColor(BaseApplication.ApplicationObject.getColor(R.color.colorBlue));
            }

            if(column.equals("C3"))
            {
                viewHolder.textViewCol.setTextColor(BaseApplication.ApplicationObject.getColor(android.R.color.holo_red_light));
            }
            else if(column.equals("C2"))
            {
                viewHolder.textViewCol.setTextColor(BaseApplication.ApplicationObject.getColor(R.color.colorBlue));
            }

            // Only a strictly positive money value turns money and total red; zero and negative
            // amounts stay black.
            if(money > 0)
            {
                viewHolder.textViewMoney.setTextColor(BaseApplication.ApplicationObject.getColor(android.R.color.holo_red_light));
                viewHolder.textViewTotal.setTextColor(BaseApplication.ApplicationObject.getColor(android.R.color.holo_red_light));
            }
        }

        viewHolder.textViewValue.setText(Integer.toString(value));
        viewHolder.textViewHL.setText(highLow);
        viewHolder.textViewOE.setText(oddEven);
        viewHolder.textViewRB.setText(redBlack);
        viewHolder.textViewFST.setText(firstSecondThird);
        viewHolder.textViewCol.setText(column);
        viewHolder.textViewMoney.setText(NumberUtils.convertComma(money));
        viewHolder.textViewTotal.setText(NumberUtils.convertComma(total));
    }

    @Override
    public RouletteMoneyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_money, viewGroup, false);

        return new RouletteMoneyViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty.
        if(rouletteTableNumbers == null)
        {
            return 0;
        }
        else
        {
            return rouletteTableNumbers.size();
        }
    }

    /**
     * Holds the nine text cells of one row, found once per created view so binding does not search
     * the view tree.
     */
    public class RouletteMoneyViewHolder extends RecyclerView.ViewHolder
    {
        protected TextView textViewNumber;
        protected TextView textViewValue;
        protected TextView textViewHL;
        protected TextView textViewOE;
        protected TextView textViewRB;
        protected TextView textViewFST;
        protected TextView textViewCol;
        protected TextView textViewMoney;
        protected TextView textViewTotal;

        public RouletteMoneyViewHolder(View view)
        {
            super(view);

            textViewNumber = view.findViewById(R.id.textViewNumber);
            textViewValue = view.findViewById(R.id.textViewValue);
            textViewHL = view.findViewById(R.id.textViewHL);
            textViewOE = view.findViewById(R.id.textViewOE);
            textViewRB = view.findViewById(R.id.textViewRB);
            textViewFST = view.findViewById(R.id.textViewFST);
            textViewCol = view.findViewById(R.id.textViewCol);
            textViewMoney = view.findViewById(R.id.textViewMoney);
            textViewTotal = view.findViewById(R.id.textViewTotal);
        }
    }
}
