/*
 * A chat screen that reuses the base chat fragment and adds a row of chat actions under its view.
 * newInstance passes the destination address and partition as arguments.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import it.midetra.talk.eime.R;

public class ChatFragment extends BaseChatFragment {

    public static BaseChatFragment newInstance(String destinationAddress, String partition) {

        ChatFragment genericChatFragment = new ChatFragment();

        Bundle args = new Bundle();
        args.putString("ADDRESS_PARAM", destinationAddress);
        args.putString("PARTITION_PARAM", partition);

        genericChatFragment.setArguments(args);

        return genericChatFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // super.onCreateView sets up mView, which must be a LinearLayout for the cast below. The
        // actions layout is inflated without attaching, then appended as its last child.
        super.onCreateView(inflater, container, savedInstanceState);

        View actionsLayout = inflater.inflate(R.layout.eime_layout_base_chat_actions, container, false);

        ((LinearLayout) mView).addView(actionsLayout);

        return mView;
    }
}
