/*
 * Lists channels as forward targets, under sticky section headers that separate active channels
 * from the rest. getHeaderId and onBindHeaderViewHolder both read the same active flag, so each
 * header id always matches its title. The header adapter puts a new header wherever the id changes
 * between neighbouring rows, so the list order decides how many sections appear.
 */
package it.midetra.talk.eime.presentation.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.presentation.BaseFragment;

public class ForwardAdapter extends BaseChannelListAdapter implements StickyRecyclerHeadersAdapter {

    public ForwardAdapter(BaseFragment fragment, String partition) {
        super(fragment, partition);
    }

    @Override
    public long getHeaderId(int position) {
        // Active channels get id 1 and the others id 0; the value only groups rows and sets no
        // order.
        return mAppChannels.get(position).getChannelProperties().isActive() ? 1 : 0;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only holders built by onCreateHeaderViewHolder get a title; any other holder is left as
        // it is.
        if (viewHolder instanceof ForwardSectionViewHolder) {
            ForwardSectionViewHolder sectionViewHolder = (ForwardSectionViewHolder) viewHolder;
            boolean activeChannel = mAppChannels.get(position).getChannelProperties().isActive();
            sectionViewHolder.mTextViewSection.setText(activeChannel ?
                    Android.getContext().getString(R.string.eime_msg_recently_chat) :
                            Android.getContext().getString(R.string.eime_msg_others_channels));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eime_item_section_header, parent, false);
        return new ForwardSectionViewHolder(this, view);
    }
}
