/*
 * Lets the user pick one contact from child channels that pass the standard filter, sorted
 * alphabetically. An optional member list can be supplied through the MEMBER_LIST argument.
 * Tapping a contact opens a confirmation dialog. Confirming returns the contact's address to the
 * calling activity under "CONTACT_SELECTED" with RESULT_OK and closes that activity, while
 * cancelling only dismisses the dialog.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.modules.generic.filters.StandardChannelListFilter;
import it.midetra.talk.eime.core.modules.generic.filters.sorting.AlphabeticalSortPolicy;
import it.midetra.talk.eime.core.modules.generic.search.ChildrenSearchPolicy;
import it.midetra.talk.eime.presentation.view.dialog.TwoOptionsDialog;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.util.List;

public class ChooseContactFragment extends BaseChannelListFragment {

    public final static String TAG = ChooseContactFragment.class.getSimpleName();

    public final static String MEMBER_LIST = "MEMBER_LIST";

    TwoOptionsDialog mTwoOptionsDialog;

    public static Fragment newInstance() {
        return new ChooseContactFragment();
    }

    /**
     * Stays null when the arguments lack MEMBER_LIST, and is passed to the list refresh either
     * way.
     */
    private List<String> stringMemberList;

    private void refreshChooseChannelList() {

        refreshBaseChannelList(AccessPoint.getUserInstance().getChannelsCenter(), new StandardChannelListFilter(), new ChildrenSearchPolicy(), new AlphabeticalSortPolicy(), stringMemberList, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike the threads list, the partition is forced here before super.onCreate and is not
        // only a default.
        setPartition("CONTACTS_LIST");

        super.onCreate(savedInstanceState);

        setOnItemClickListener(onItemClickListener);

        if (getArguments() != null) {
            if (getArguments().containsKey(MEMBER_LIST)) {
                stringMemberList = getArguments().getStringArrayList(MEMBER_LIST);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The list is reloaded only on start, so it is not refreshed when the fragment merely
        // resumes.
        refreshChooseChannelList();
    }

    public OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

            // Marked final so that the confirm listener below can read the tapped channel's
            // address later.
            final Channel channel = getBaseChannelListAdapter().getChannels().get(position);

            mTwoOptionsDialog = new TwoOptionsDialog(true, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("CONTACT_SELECTED", channel.getChannelInfo().getAddress());

                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTwoOptionsDialog != null) {
                        mTwoOptionsDialog.dismiss();
                    }
                }
            }, TwoOptionsDialog.DIALOG_TYPE.ADD_PARTICIPANT);


            // The dialog is registered under its class TAG with the activity's fragment manager.
            mTwoOptionsDialog.showOnlyOnce(getActivity().getSupportFragmentManager(), TwoOptionsDialog.TAG);

        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    };

}
