/*
 * Binds a list of casinos to rows showing each casino's name and location name, sends row taps to
 * navigation and sends long presses to deletion. The fragment supplies the list through
 * setCasinoList and must then call notifyDataSetChanged itself; the location key stored with the
 * list is what the delete path uses to reload from RouletteDBAdapter. Each view holder installs
 * its three listeners once, and each listener looks up the casino by the holder's adapter position
 * at event time.
 */
package com.galnerex.casino.roulette.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.casino.pojo.Casino;
import com.galnerex.casino.roulette.R;
import com.galnerex.casino.roulette.RouletteDBAdapter;
import com.galnerex.casino.util.StaticUtils;

import java.util.List;
import java.util.Map;

public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<HomeRecyclerViewAdapter.HomeViewHolder>
{
    List<Casino> casinos;
    Map<Long, String> mapLocation = null;
    /**
     * Location key of the current list; set only by setCasinoList and read when a delete reloads
     * the list.
     */
    long locationSeq;

    public HomeRecyclerViewAdapter(List<Casino> casinos, Map<Long, String> mapLocation)
    {
        this.casinos = casinos;
        this.mapLocation = mapLocation;
    }

    /**
     * Replaces the list reference without notifying, so callers follow with notifyDataSetChanged.
     */
    public void setCasinoList(List<Casino> casinos, long locationSeq)
    {
        this.casinos = casinos;

        this.locationSeq = locationSeq;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder viewHolder, int position)
    {
        // Get element from your dataset at this position and replace the contents of the view with that element

        Casino casino = casinos.get(position);

        viewHolder.textViewName.setText(casino.getName());

        if(mapLocation != null)
        {
            // The location name is looked up in the shared map by the casino's own location key.
            String value = mapLocation.get(casino.getLocationSeq());

            viewHolder.textViewLocation.setText(value);
        }
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // create a new view
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_list_row, viewGroup, false);

        return new HomeViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        // A null list, as passed by the fragment at creation, counts as empty.
        if(casinos == null)
        {
            return 0;
        }
        else
        {
            return casinos.size();
        }
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder
    {
        protected TextView textViewName;
        protected TextView textViewLocation;
        protected ImageView imageViewSetting;

        /**
         * Sequence of the casino last long-pressed in this holder; it is read when the confirm
         * runnable runs, not when the runnable is created.
         */
        long selectedId = 0L;

        public HomeViewHolder(View view)
        {
            super(view);

            textViewName = view.findViewById(R.id.textViewName);
            textViewLocation = view.findViewById(R.id.textViewLocation);
            imageViewSetting = view.findViewById(R.id.imageViewSetting);

            view.setOnClickListener(onClickListener);
            view.setOnLongClickListener(onLongClickListener);
            imageViewSetting.setOnClickListener(onClickListenerSetting);
        }

        View.OnClickListener onClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int position = getAdapterPosition();

                // The position is read at click time because holders are reused for different
                // rows.
                Casino casino = casinos.get(position);

                Bundle bundle = new Bundle();

                // Both target screens receive the casino as a parcelable under the key "casino".
                bundle.putParcelable("casino", casino);

                Navigation.findNavController(view).navigate(R.id.nav_table, bundle);
            }
        };

        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View view)
            {
                int position = getAdapterPosition();

                Casino casino = casinos.get(position);

                selectedId = casino.getCasinoSeq();

                // Deletion waits for the confirm dialog: yesRunnable is passed as the yes action,
                // and no action is given for no.
                StaticUtils.showConfirm(view.getContext().getString(R.string.message_delete), yesRunnable(), null, view.getContext());

                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        };

        View.OnClickListener onClickListenerSetting = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int position = getAdapterPosition();

                Casino casino = casinos.get(position);

                Bundle bundle = new Bundle();

                bundle.putParcelable("casino", casino);

                Navigation.findNavController(view).navigate(R.id.nav_casino_setting, bundle);
            }
        };

        public Runnable yesRunnable()
        {
            return new Runnable()
            {
                @Override
                public void run()
                {
                    RouletteDBAdapter rouletteDBAdapter = RouletteDBAdapter.getInstance();

                    // Deletes by the stored sequence, then reloads the whole list for the
                    // adapter's current location instead of removing one item, and redraws every
                    // row.
                    rouletteDBAdapter.deleteCasino(selectedId);

                    casinos = rouletteDBAdapter.searchCasinoByLocation(locationSeq);

                    notifyDataSetChanged();
                }
            };
        }
    }
}
