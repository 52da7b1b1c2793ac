/*
 * Lets the user pick the contacts for a new group. On start it lists standard channels
 * alphabetically; tapping a row toggles that contact's selection, and the activity's floating
 * button shows only while at least one is selected. Pressing the button gathers the selected
 * identifiers and opens NewGroupDetailFragment with them under CHANNEL_IDS. Since the button
 * belongs to the activity, it is hidden on pause and re-evaluated on resume.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.modules.generic.filters.StandardChannelListFilter;
import it.midetra.talk.eime.core.modules.generic.filters.sorting.AlphabeticalSortPolicy;
import it.midetra.talk.eime.core.modules.generic.search.ChildrenSearchPolicy;
import it.midetra.talk.eime.presentation.helpers.Navigator;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewGroupListContactsFragment extends BaseChannelListFragment implements View.OnClickListener {

    public static final String TAG = NewGroupListContactsFragment.class.getSimpleName();

    private FloatingActionButton floatingActionButton;

    public static Fragment newInstance() {
        return new NewGroupListContactsFragment();
    }

    private void refreshList() {

        refreshBaseChannelList(AccessPoint.getUserInstance().getChannelsCenter(),
                new StandardChannelListFilter(),
                new ChildrenSearchPolicy(),
                new AlphabeticalSortPolicy(), null, null);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.floating_button_action:
                HashMap<String, Boolean> selectedIds = getBaseChannelListAdapter().getSelectedIds();
                ArrayList<String> ids = new ArrayList<String>();
                for (Map.Entry<String, Boolean> entry : selectedIds.entrySet()) {
                    // Each key of the selection map is resolved to its channel through the
                    // adapter, and that channel's identifier is what gets passed on.
                    ids.add(getBaseChannelListAdapter().getChannel(entry.getKey()).getChannelInfo().getIdentifier());
                }

                Fragment fragment = NewGroupDetailFragment.newInstance();
                Bundle bundle = new Bundle();
                // The literal matches NewGroupDetailFragment.CHANNEL_IDS, which that fragment
                // reads in refreshChannelsList.
                bundle.putStringArrayList("CHANNEL_IDS", ids);
                fragment.setArguments(bundle);
                Navigator.showFragment((AppCompatActivity)getActivity(), fragment, true, NewGroupDetailFragment.TAG, true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setPartition("CONTACTS_LIST");
        super.onCreate(savedInstanceState);

        setOnItemClickListener(onItemClickListener);

        // Looked up in the activity's layout rather than the fragment view, so it already exists
        // in onCreate, before any view of this fragment is made.
        floatingActionButton = (FloatingActionButton) getActivity().findViewById(R.id.floating_button_action);
        floatingActionButton.setOnClickListener(this);
    }

    public OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

            // The position indexes the adapter's current list, and selection is keyed by that
            // channel's identifier.
            Channel channel = getBaseChannelListAdapter().getChannels().get(position);
            getBaseChannelListAdapter().toggleSelection(channel.getChannelInfo().getIdentifier());

            checkToggleButton();

        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    /**
     * Any count above zero shows the button and zero hides it: deselecting the last contact gives
     * 0, so the button becomes GONE.
     */
    final void checkToggleButton(){
        boolean shouldShow = false;
        int numberOfSelectedContacts = getBaseChannelListAdapter().getSelectedCount();

        if(numberOfSelectedContacts>0){
            shouldShow=true;
        }

        if(floatingActionButton!=null){
            floatingActionButton.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if(floatingActionButton!=null){
            // Hidden while paused so it does not linger over other screens; onResume calls
            // checkToggleButton to restore it.
            floatingActionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkToggleButton();
    }

    @Override
    public void onStart() {
        super.onStart();

        refreshList();
    }

}
