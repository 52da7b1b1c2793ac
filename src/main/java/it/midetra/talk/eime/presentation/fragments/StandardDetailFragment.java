package it.midetra.talk.eime.presentation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.i18n.phonenumbers.NumberParseException;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.modules.generic.channels.service.ServiceBuddyChannel;
import it.midetra.talk.eime.core.modules.generic.filters.ChannelAddressFilter;
import it.midetra.talk.eime.core.modules.generic.filters.ServiceBuddyChannelFilter;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandUnsubscribeToBroadcastChannelMessage;
import it.midetra.talk.eime.core.modules.generic.search.ChildrenSearchPolicy;
import it.midetra.talk.eime.presentation.BaseFragment;

/**
 * A fragment representing a single Channel detail screen.
 */
public class StandardDetailFragment extends BaseFragment {
    /**
     * The fragment argument holding the address of the channel
     * this fragment represents.
     */
    public static final String ADDRESS_PARAM = "ADDRESS_PARAM";

    public static final String TAG = StandardDetailFragment.class.getSimpleName();

    private Channel mChannel;

    /**
     * Declaration of view elements.
     */
    private TextView mTextViewPhone;
    private TextView mTextViewStatus;

    /**
     * Private variable that contains the reference to root view.
     */
    private View mView;

    /**
     * Initialize all view elements.
     */
    private void initializeElements() {
        mTextViewStatus = mView.findViewById(R.id.text_view_status);
        mTextViewPhone = mView.findViewById(R.id.text_view_phone);
        presentView();
    }

    /**
     * Use factory method to create new instance of this fragment using the provided parameters.
     *
     * @return A new instance of fragment StandardDetailFragment.
     */
    public static Fragment newInstance(String address) {
        // The address goes into the arguments rather than a field so it is still there when the
        // framework recreates the fragment.
        Fragment fragment = new StandardDetailFragment();
        Bundle args = new Bundle();
        args.putString(ADDRESS_PARAM, address);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Present items from access point to view.
     */
    private void presentView() {
        String status = mChannel.getChannelInfo().getStatus();
        String phone = null;

        try {
            // A failure on an address that cannot be read as a phone number is reported, and
            // phone stays null.
            phone = Android.getPhoneFormatted(mChannel.getChannelInfo().getAddress());
        } catch (Exception e) {
            ErrorManager.exception(e);
        }

        // A null status or phone leaves that view with its layout text.
        if (status != null) {
            mTextViewStatus.setText(status);
        }

        if (phone != null) {
            mTextViewPhone.setText(phone);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must match the key written by newInstance; the fragment is expected to be created
        // through it.
        String address = getArguments().getString(ADDRESS_PARAM);

        mChannel = AccessPoint.getUserInstance().getChannelsCenter().findFirst(
                new ChannelAddressFilter(address), new ChildrenSearchPolicy());

        // onCreate still returns normally after this, so the later callbacks must cope with a null
        // mChannel.
        if (mChannel == null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.eime_menu_contact_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.eime_fragment_standard_detail, container, false);
        // Without this, onCreateOptionsMenu is not called and the leave action never appears.
        setHasOptionsMenu(true);
        // The channel may be missing when the screen is being closed
        if (mChannel != null) {
            initializeElements();
        }
        return mView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item is reported and treated as not handled.
        if (!ErrorManager.check(item != null)) return false;

        if (item.getItemId() == R.id.leave_channel) {
            // The unsubscribe command for this channel's address is sent through the service buddy
            // channel. No result callback is passed, so the action returns true without waiting
            // for the outcome.
            ServiceBuddyChannel serviceChannel = (ServiceBuddyChannel) AccessPoint.getUserInstance().getChannelsCenter().findFirst
                    (new ServiceBuddyChannelFilter());
            serviceChannel.getChannelMessaging().sendMessage(
                    new CommandUnsubscribeToBroadcastChannelMessage(mChannel.getChannelInfo().getAddress()), null
            );
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
