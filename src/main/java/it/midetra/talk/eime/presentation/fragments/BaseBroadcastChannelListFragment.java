/*
 * Lists the broadcast channels offered by the service channel and lets the user subscribe to one.
 * onAttach finds the first channel matching ServiceBuddyChannelFilter and registers a messaging
 * listener on it. Building the view sends a list request. The reply reaches that listener, which
 * fills the RecyclerView on the UI thread. Picking a channel sends a subscribe command, and its
 * reply shows a success or failure toast. The listener is removed in onDetach, and every view
 * method relies on the service channel that onAttach set.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessagingListener;
import it.midetra.talk.eime.core.modules.generic.channels.service.ServiceBuddyChannel;
import it.midetra.talk.eime.core.modules.generic.filters.ServiceBuddyChannelFilter;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandGetBroadcastChannelListMessage;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandSubscribeToBroadcastChannelMessage;
import it.midetra.talk.eime.presentation.BaseFragment;
import it.midetra.talk.eime.presentation.view.adapters.ChannelsListAdapter;

public class BaseBroadcastChannelListFragment extends BaseFragment implements ChannelsListAdapter.EventListener {

    public static final String TAG = BaseBroadcastChannelListFragment.class.getSimpleName();
    /**
     * Holds this fragment as the adapter's event listener, because inside the anonymous Runnable
     * below `this` would be the Runnable.
     */
    ChannelsListAdapter.EventListener fragment;
    RecyclerView mRecyclerViewBase;
    public ServiceBuddyChannel serviceBuddyChannel;
    private View mView;
    private String tmpName;

    /**
     * Needs mView to be inflated and serviceBuddyChannel to be set by onAttach. The request
     * returns nothing here; its reply comes back through channelMessagingListener.
     */
    private void initializeElements() {
        fragment = this;
        serviceBuddyChannel.getChannelMessaging().sendMessage(new CommandGetBroadcastChannelListMessage(false), null);
        mRecyclerViewBase = (RecyclerView) mView.findViewById(R.id.recycler_view_base);
    }

    public static BaseBroadcastChannelListFragment newInstance() {
        return new BaseBroadcastChannelListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach, before any view exists, ensures the reply to the list request
        // sent during view creation is caught.
        serviceBuddyChannel = (ServiceBuddyChannel)AccessPoint.getUserInstance().getChannelsCenter().findFirst(new ServiceBuddyChannelFilter());
        serviceBuddyChannel.getChannelMessaging().getMessagingObservable().add(channelMessagingListener);
    }

    /**
     * Called by ChannelsListAdapter when the user picks a channel. The outcome arrives later in
     * channelMessagingListener as a CommandSubscribeToBroadcastChannelMessage.
     */
    @Override
    public void onChannelSelected(String name) {
        tmpName = name;
        serviceBuddyChannel.getChannelMessaging().sendMessage(new CommandSubscribeToBroadcastChannelMessage(name), null);
    }

    /**
     * Dispatches replies by message type. View and toast work is wrapped in runOnUiThread so it
     * runs on the main thread whichever thread delivers the message.
     */
    public ChannelMessagingListener channelMessagingListener = new ChannelMessagingListener() {
        @Override
        public void onMessageReceived(ChannelMessage message) {
            if (message instanceof CommandGetBroadcastChannelListMessage) {
                CommandGetBroadcastChannelListMessage commandGetBroadcastChannelListMessage = (CommandGetBroadcastChannelListMessage) message;
                // A failed list request leaves the RecyclerView as it was, with no adapter set.
                if (commandGetBroadcastChannelListMessage.isRequestSuccess()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each successful reply builds a new adapter and layout manager,
                            // replacing any previous ones.
                            ChannelsListAdapter channelsListAdapter = new ChannelsListAdapter(commandGetBroadcastChannelListMessage.getChannelListAsArray(), getActivity(), fragment);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                            mRecyclerViewBase.setLayoutManager(linearLayoutManager);
                            mRecyclerViewBase.setAdapter(channelsListAdapter);
                        }
                    });
                }
            } else if (message instanceof CommandSubscribeToBroadcastChannelMessage) {
                CommandSubscribeToBroadcastChannelMessage commandSubscribeToBroadcastChannelMessage = (CommandSubscribeToBroadcastChannelMessage) message;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A subscription reply always produces a toast, chosen by
                        // isRequestSuccess.
                        if (commandSubscribeToBroadcastChannelMessage.isRequestSuccess()) {
                            Toast.makeText(getActivity(), R.string.channel_subscription_success, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), R.string.channel_subscription_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }

        // Change, removal and send events are ignored; only received replies matter here.
        @Override
        public void onMessageChanged(ChannelMessage message) {

        }

        @Override
        public void onMessageRemoved(ChannelMessage message) {

        }

        @Override
        public void onMessageSent(ChannelMessage message) {

        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.eime_fragment_base_channel_list, container, false);
        initializeElements();
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeElements();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the add in onAttach, so replies arriving after detach no longer reach this
        // fragment.
        serviceBuddyChannel.getChannelMessaging().getMessagingObservable().remove(channelMessagingListener);
    }
}
