/*
 * Shows a plain list of channel-name strings in a RecyclerView. Each row is inflated from
 * channel_list_item with the name in its label TextView, and tapping a row passes that row's name
 * to the EventListener given to the constructor. The adapter keeps a reference to the caller's
 * list instead of a copy, so later changes to it appear once the caller notifies the adapter.
 */
package it.midetra.talk.eime.presentation.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.R;

import java.util.ArrayList;
import java.util.List;

public class ChannelsListAdapter extends RecyclerView.Adapter<ChannelsListAdapter.ChannelsListAdapterViewHolder> {
    private List<String> dataSet;

    private Activity mContext;
    EventListener listener;

    public ChannelsListAdapter(ArrayList<String> dataSet, Activity context, EventListener listener) {
        this.listener = listener;
        mContext = context;
        this.dataSet = dataSet;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelsListAdapterViewHolder holder, int position) {
        final String channelName = dataSet.get(position);
        holder.name.setText(channelName);
        // A new click listener is set on each bind and captures this row's name, so a recycled
        // view reports the name it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChannelSelected(channelName);
            }
        });
    }

    @NonNull
    @Override
    public ChannelsListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false, because RecyclerView attaches the row view
        // itself.
        return new ChannelsListAdapterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.channel_list_item, parent, false));
    }

    public class ChannelsListAdapterViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ChannelsListAdapterViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            name = (TextView) itemLayoutView.findViewById(R.id.text_view_option_label);
        }
    }

    /**
     * Implemented by the owner to receive the name of the tapped channel.
     */
    public interface EventListener {
        void onChannelSelected(String channelName);
    }

}
