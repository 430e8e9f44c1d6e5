/*
 * Binds roulette results to single-cell rows showing each result's value, newest first. The list
 * is swapped with setRouletteTableNumbers, after which the caller must notify the adapter; a null
 * list counts as empty.
 */
package com.galnerex.casino.roulette.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.casino.pojo.RouletteTableNumber;
import com.galnerex.casino.roulette.R;

import java.util.List;

public class RouletteNumberRecyclerViewAdapter extends RecyclerView.Adapter<RouletteNumberRecyclerViewAdapter.RouletteNumberViewHolder>
{
    List<RouletteTableNumber> rouletteTableNumbers;

    public RouletteNumberRecyclerViewAdapter(List<RouletteTableNumber> rouletteTableNumbers)
    {
        this.rouletteTableNumbers = rouletteTableNumbers;
    }

    public void setRouletteTableNumbers(List<RouletteTableNumber> rouletteTableNumbers)
    {
        this.rouletteTableNumbers = rouletteTableNumbers;
    }

    @Override
    public void onBindViewHolder(RouletteNumberViewHolder viewHolder, int position)
    {
        viewHolder.textViewNumber.setText(Integer.toString(rouletteTableNumbers.size()-position) + ")");

        // Reverse index: with 3 results, position 0 reads element 2 and position 2 reads element
        // 0.
        RouletteTableNumber rouletteTableNumber = rouletteTableNumbers.get(rouletteTableNumbers.size()-position-1);

        // The value replaces the "n)" label set above, so the cell shows only the value.
        viewHolder.textViewNumber.setText(rouletteTableNumber.getValue());
    }

    @Override
    public RouletteNumberViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_number, viewGroup, false);

        return new RouletteNumberViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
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
     * Holds the single text cell, looked up once per created row.
     */
    public class RouletteNumberViewHolder extends RecyclerView.ViewHolder
    {
        protected TextView textViewNumber;

        public RouletteNumberViewHolder(View view)
        {
            super(view);

            textViewNumber = view.findViewById(R.id.textViewNumber);
        }
    }
}
