/*
 * Shows a list of status strings. Each row is drawn by a renderer that the UI configuration picks
 * for the fixed partition "STATUS_LIST_PARTITION" and that status. getItemViewType asks that
 * renderer for its view type, and onCreateViewHolder builds a holder from the factory registered
 * for that type. onBindViewHolder looks the renderer up again and passes it the status, position,
 * holder and click listener before rendering.
 */
package it.midetra.talk.eime.presentation.view.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.core.customerspecific.config.LibraryConfiguration;
import it.midetra.talk.eime.presentation.rendering.status.StatusRenderer;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.util.List;

public class StatusAdapter extends BaseAdapter {

    private List<String> mStatus;

    private OnItemClickListener onItemClickListener;


    public StatusAdapter(List<String> status, OnItemClickListener onItemClickListener) {
        this.mStatus = status;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mStatus.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same partition and status lookup as the bind step, so each holder matches the
        // renderer that later binds it.
        return LibraryConfiguration.getUILayerConfiguration().getStatusRender("STATUS_LIST_PARTITION", mStatus.get(position)).getViewType();
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<String> getStatus(){
        return mStatus;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        String status = mStatus.get(position);

        StatusRenderer statusRender = LibraryConfiguration.getUILayerConfiguration().getStatusRender("STATUS_LIST_PARTITION", status);

        statusRender.setModel(status, position);
        statusRender.setViewHolder(viewHolder);

        statusRender.setOnItemClickListener(onItemClickListener);

        statusRender.render();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is the value getItemViewType took from the status renderer.
        return LibraryConfiguration.getUILayerConfiguration().getViewHolderFactory(viewType).createViewHolder(parent);
    }
}
