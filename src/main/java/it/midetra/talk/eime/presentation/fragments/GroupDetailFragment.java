/*
 * Shows a group channel's details: its members, the admin-only controls for adding and removing
 * members and editing the subject, and the leave-group menu action. onCreate resolves the group
 * from the "ADDRESS_PARAM" argument and builds the member adapter, and onCreateView wires the
 * views and subscribes to channel messages. getAllParticipants rebuilds the member list and
 * refreshes the shared owners and allMembers fields, which admin detection, the member action
 * menus and the add-participant picker all read. Results from the contact picker and the subject
 * editor return through onActivityResult under two request codes.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.i18n.phonenumbers.NumberParseException;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessagingListener;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.BinaryFileHelper;
import it.midetra.talk.eime.core.foundations.helpers.Consumer;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.GroupChannel;
import it.midetra.talk.eime.core.modules.generic.filters.ChannelAddressFilter;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelInfoGroupMessage;
import it.midetra.talk.eime.core.modules.generic.search.ChildrenSearchPolicy;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.BaseFragment;
import it.midetra.talk.eime.presentation.activities.ChatActivity;
import it.midetra.talk.eime.presentation.activities.ChooseContactActivity;
import it.midetra.talk.eime.presentation.activities.DetailChatActivity;
import it.midetra.talk.eime.presentation.activities.SubjectActivity;
import it.midetra.talk.eime.presentation.helpers.Navigator;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.adapters.MembersAdapter;
import it.midetra.talk.eime.presentation.view.dialog.ListDialog;
import it.midetra.talk.eime.presentation.view.dialog.TwoOptionsDialog;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements View.OnClickListener so one onClick method handles both the add-participant text and
 * the subject edit icon.
 */
public class GroupDetailFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = GroupDetailFragment.class.getSimpleName();

    /**
     * Request code for the contact picker, kept distinct from SUBJECT_REQUEST_CODE so
     * onActivityResult can tell the two results apart.
     */
    private final static int ADD_PARTICIPANT_CODE = 99;
    public static final int SUBJECT_REQUEST_CODE = 98;
    private RecyclerView mRecyclerViewMembers;
    /**
     * Stays null when the address does not resolve to a GroupChannel; onCreateView checks it to
     * skip all wiring in that case.
     */
    GroupChannel mGroupChannel;
    /**
     * False until initializeElements sets it; it controls both the options menu and the subject
     * edit icon.
     */
    private boolean canChat;

    private View mView;
    MembersAdapter mMembersAdapter;
    ListDialog listDialog;
    /**
     * Refreshed by every getAllParticipants call and read to decide admin status and which action
     * list a tapped member gets.
     */
    Set<Channel> owners;
    /**
     * Union of owners and members from the latest getAllParticipants call; onClick sends its
     * addresses to the contact picker.
     */
    Set<Channel> allMembers;
    /**
     * Member picked in the list; callContact, startChatWithMember, removeParticipant and
     * addMemberInDeviceContacts all act on it.
     */
    Channel mChannelSelected;
    /**
     * Confirmation dialog for leaving the group, held separately from twoOptionsDialog, which
     * confirms removing a member.
     */
    TwoOptionsDialog mTwoOptionsDialog;
    TwoOptionsDialog twoOptionsDialog;
    /**
     * Set in initializeElements; decides whether a tapped member gets the owner action lists and
     * whether the add-participant control is shown.
     */
    boolean imAdmin = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the same key that newInstance writes, so the fragment must be created through
        // newInstance or given an equivalent Bundle.
        String address = getArguments().getString("ADDRESS_PARAM");

        //Retrieve channel key from params
        Channel channel = AccessPoint.getUserInstance().getChannelsCenter()
                .findFirst(new ChannelAddressFilter(address), new ChildrenSearchPolicy());

        // A missing channel or a non-group channel closes the screen through the back action,
        // leaving mGroupChannel null.
        if (channel != null && channel instanceof GroupChannel) {
            mGroupChannel = (GroupChannel) channel;
            // Callback retrieve members
            mGroupChannel.getGroupMembers(new Result() {
                @Override
                public void onSuccess(Object o) {
                    if (mMembersAdapter != null) {
                        mMembersAdapter.setChannelsList(getAllParticipants(), null);
                    }
                }

                @Override
                public void onFail(Object o) {
                }
            });
            // Called before the adapter is created so owners is already filled when
            // initializeElements later reads it for the admin check.
            List<Channel> participants = getAllParticipants();
            mMembersAdapter = new MembersAdapter(this, "MEMBERS_LIST_PARTITION", mGroupChannel);
            mMembersAdapter.setOnItemClickListener(onItemClickListener);
            mMembersAdapter.setChannelsList(participants, null);
            setHasOptionsMenu(true);
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Reads canChat, which stays false until initializeElements has run, so the leave menu is
        // inflated only after the view is set up for a chat-capable group.
        if (canChat) {
            inflater.inflate(R.menu.eime_menu_group_detail, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.eime_fragment_group_detail, container, false);
        // Without a resolved group the bare layout is returned and no listener is registered.
        if (mGroupChannel == null) {
            return mView;
        }
        initializeElements();
        // Subscribes so membership, avatar and subject changes refresh the list; onDestroyView
        // removes the same listener.
        AccessPoint.getUserInstance().getChannelsCenter().getChannelMessaging().getMessagingObservable().add(channelEventsListener);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against the user instance being gone at teardown before reaching the messaging
        // observable.
        if(AccessPoint.getUserInstance()!=null) {
            AccessPoint.getUserInstance().getChannelsCenter().getChannelMessaging().getMessagingObservable().remove(channelEventsListener);
        }
    }

    AdapterView.OnItemClickListener itemParticipantListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Positions follow the entries of the participant action arrays: 0 calls, 1 opens a
            // chat, 2 saves to the device contacts; any other position only dismisses the dialog.
            switch (position) {
                case 0:
                    callContact();
                    break;
                case 1:
                    startChatWithMember();
                    break;
                case 2:
                    addMemberInDeviceContacts();
                    break;
                default:
                    if (listDialog != null) {
                        listDialog.dismiss();
                    }
            }
        }
    };
    AdapterView.OnItemClickListener itemOwnerListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Owner arrays add a remove entry at position 2, which pushes saving to contacts to
            // position 3, so the order of array entries must match these cases.
            switch (position) {
                case 0:
                    callContact();
                    break;
                case 1:
                    startChatWithMember();
                    break;
                case 2:
                    removeParticipant();
                    break;
                case 3:
                    addMemberInDeviceContacts();
                    break;
                default:
                    if (listDialog != null) {
                        listDialog.dismiss();
                    }
            }
        }
    };


    public OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

            // Position indexes the adapter's current list, which is rebuilt from the unordered
            // allMembers set on each refresh.
            mChannelSelected = mMembersAdapter.getChannels().get(position);
            String cMySelfAddress = AccessPoint.getUserInstance().getUserProfile().getChannelInfo().getAddress();
            // Tapping your own entry does nothing, since calling, chatting with or removing
            // yourself has no action here.
            if (mChannelSelected.getChannelInfo().getAddress().equals(cMySelfAddress)) {
                return;
            }
            AdapterView.OnItemClickListener itemListener = itemParticipantListener;
            String [] listAction;
            // The first matching branch wins: for an admin, an owner gets the owner-specific list,
            // and other members get a list chosen by whether their channel name is null;
            // non-admins get only the participant lists, so removal is never offered to them.
            if (imAdmin && owners.contains(mChannelSelected)) {
                listAction = getOwnerListActionForOwner();
                itemListener = itemOwnerListener;

            } else if (imAdmin && mChannelSelected.getChannelInfo().getName()!=null)  {
                listAction = getOwnerListAction();
                itemListener = itemOwnerListener;

            } else if (imAdmin && mChannelSelected.getChannelInfo().getName()==null)  {
                listAction = getOwnerListActionNoInContacts();
                itemListener = itemOwnerListener;

            } else if (!imAdmin && mChannelSelected.getChannelInfo().getName()==null)  {
                listAction = getParticipantListActionNoInContacts();

            } else {
                listAction = getParticipantListAction();
            }

            // A new dialog is built on each tap and stored in listDialog so the action handlers
            // can dismiss it.
            listDialog = new ListDialog(true, true, listAction, itemListener);
            listDialog.showOnlyOnce(getActivity().getSupportFragmentManager(), ListDialog.TAG);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    public ChannelMessagingListener channelEventsListener = new ChannelMessagingListener() {

        @Override
        public void onMessageChanged(ChannelMessage message) {

        }

        @Override
        public void onMessageReceived(ChannelMessage message) {
            // Only group info messages of the four listed kinds trigger a rebuild; other messages
            // are ignored.
            if (message != null && message instanceof ChannelInfoGroupMessage) {
                ChannelInfoGroupMessage mess = (ChannelInfoGroupMessage) message;
                // The rebuild also refreshes owners and allMembers, so admin checks and the
                // contact picker see the new membership.
                if (mess.getInfoType() == ChannelInfoGroupMessage.InfoGroupType.ADD_MEMBER || mess.getInfoType() == ChannelInfoGroupMessage.InfoGroupType.REMOVE_MEMBER ||
                        mess.getInfoType() == ChannelInfoGroupMessage.InfoGroupType.CHANGE_AVATAR || mess.getInfoType() == ChannelInfoGroupMessage.InfoGroupType.CHANGE_SUBJECT) {
                    List<Channel> list = getAllParticipants();
                    mMembersAdapter.setChannelsList(list,null);
                }
            }
        }

        @Override
        public void onMessageRemoved(ChannelMessage message) {

        }

        @Override
        public void onMessageSent(ChannelMessage message) {

        }
    };

    final void callContact() {

        if (listDialog != null) {
            listDialog.dismiss();
        }

        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        // When checkPermission returns true the call is placed at once; otherwise the callback
        // places it when the permission result arrives with every permission granted.
        if (((BaseActivity) Android.getCurrentActivity()).checkPermission(permissions, new OnPermissionCallback() {
            @Override
            public void onResult(boolean allPermissionsGranted) {
                if (allPermissionsGranted)
                    Android.callContact(getActivity(), mChannelSelected.getChannelInfo().getAddress());
            }
        })) {
            Android.callContact(getActivity(), mChannelSelected.getChannelInfo().getAddress());
        }
    }

    final void addMemberInDeviceContacts() {
        String contactName = mChannelSelected.getChannelInfo().getAlternateName();
        String numberPhone = mChannelSelected.getChannelInfo().getAddress();
        String formattedNumber = null;
        try {
            // If the address cannot be parsed the exception is reported and formattedNumber stays
            // null for the address-book call.
            formattedNumber = Android.getPhoneFormatted(numberPhone);
        } catch (NumberParseException e) {
            ErrorManager.exception(e);
        }

        Android.addContactToAddressBook(contactName, formattedNumber, null);
    }

    final void removeParticipant() {

        if (listDialog != null) {
            listDialog.dismiss();
        }

        // The first listener confirms removal and the second only closes the dialog; the field is
        // assigned before showing so both listeners can dismiss it.
        twoOptionsDialog = new TwoOptionsDialog(true, true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (twoOptionsDialog != null) {
                            twoOptionsDialog.dismiss();
                        }
                        // Show loading group dialog
                        showDialogLoading();

                        // The loading dialog shown just before is closed on both success and
                        // failure.
                        mGroupChannel.removeMember(mChannelSelected, new Result() {
                            @Override
                            public void onSuccess(Object o) {
                                //Close loading group dialog
                                dismissDialogLoading();
                                // Rebuilding from the channel picks up the removal and refreshes
                                // owners and allMembers.
                                List<Channel> list = getAllParticipants();
                                mMembersAdapter.setChannelsList(list, null);
                            }

                            @Override
                            public void onFail(Object o) {
                                //Close loading group dialog
                                dismissDialogLoading();
                                UtilsApp.showToast(R.string.eime_error_remove_contact);
                            }
                        });
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (twoOptionsDialog != null) {
                            twoOptionsDialog.dismiss();
                        }
                    }
                }, TwoOptionsDialog.DIALOG_TYPE.REMOVE_PARTICIPANT);
        twoOptionsDialog.showOnlyOnce(getActivity().getSupportFragmentManager(), TwoOptionsDialog.TAG);
    }

    final void startChatWithMember() {

        String contactAddress = mChannelSelected.getChannelInfo().getAddress();
        // Opens the member's one-to-one chat by address, then finishes the current activity.
        Navigator.goToWithLeftAnimation(getActivity(), ChatActivity.class, "ADDRESS_PARAM", contactAddress);

        getActivity().finish();

    }

    /**
     * The argument key must match the one onCreate reads.
     */
    public static Fragment newInstance(String channelAddress) {
        Fragment fragment = new GroupDetailFragment();

        Bundle args = new Bundle();
        args.putString("ADDRESS_PARAM", channelAddress);
        fragment.setArguments(args);

        return fragment;
    }


    private void initializeElements() {
        mRecyclerViewMembers = mView.findViewById(R.id.recycler_view_members);
        ImageView edit = getActivity().findViewById(R.id.image_view_subject_edit);
        TextView textViewAddParticipants = mView.findViewById(R.id.text_view_add_participant);
        canChat = mGroupChannel.getChannelProperties().canChat();
        // Admin status is a membership test against the owners set that getAllParticipants filled
        // during onCreate.
        imAdmin = owners.contains(AccessPoint.getUserInstance().getUserProfile());
        if (imAdmin) {
            textViewAddParticipants.setVisibility(View.VISIBLE);
            textViewAddParticipants.setOnClickListener(this);

        } else {
            textViewAddParticipants.setVisibility(View.GONE);
            textViewAddParticipants.setOnClickListener(null);
        }

        // The subject edit icon lives in the host activity's layout, not in this fragment's view,
        // and is enabled only when the group can chat and the user is an admin.
        if (canChat && imAdmin){
            edit.setVisibility(View.VISIBLE);
            edit.setOnClickListener(this);
        }

        initMemberList();
    }

    private void initMemberList() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter was already created and filled in onCreate, so attaching it here shows the
        // members at once.
        mRecyclerViewMembers.setHasFixedSize(true);
        mRecyclerViewMembers.setLayoutManager(linearLayoutManager);

        mRecyclerViewMembers.setAdapter(mMembersAdapter);
    }

    @NonNull
    final List<Channel> getAllParticipants() {
        // Replaces the owners field on every call, so code holding the previous set sees the old
        // group state.
        owners = mGroupChannel.getOwners();
        mGroupChannel.getMembers();
        // Starting from the owners and adding each member keeps a channel that is both owner and
        // member only once, by the set's equality rules.
        allMembers = new HashSet<>(owners);
        mGroupChannel.getMembers().forEach(new Consumer<Channel>() {
            @Override
            public void accept(Channel channel) {
                allMembers.add(channel);
            }
        });

        // Copied into a fresh list whose order follows the HashSet, not the group's own ordering.
        return new ArrayList<>(allMembers);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // ErrorManager.check receives the null test; a null item returns false without further
        // handling.
        if (!ErrorManager.check(item != null))
            return false;

        if (item.getItemId() == R.id.menu_leave) {
            leaveGroup();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }


    private void leaveGroup() {
        mTwoOptionsDialog = new TwoOptionsDialog(true, true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // canChat is read again from the channel properties at confirm time, not
                        // from the cached field, to choose between manageRemoveGroup and remove.
                        if (mTwoOptionsDialog != null) {
                            mTwoOptionsDialog.dismiss();
                        }
                        // Show loading group dialog
                        showDialogLoading();
                        //Execute remove group commands

                        if (mGroupChannel.getChannelProperties().canChat()) {
                            mGroupChannel.manageRemoveGroup(getRemoveChannelResult());
                        } else {
                            mGroupChannel.remove(getRemoveChannelResult());
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTwoOptionsDialog != null) {
                            mTwoOptionsDialog.dismiss();
                        }
                    }
                }, TwoOptionsDialog.DIALOG_TYPE.LEAVE_GROUP);
        mTwoOptionsDialog.showOnlyOnce(getActivity().getSupportFragmentManager(), TwoOptionsDialog.TAG);
    }

    final Result getRemoveChannelResult() {
        return new Result() {
            @Override
            public void onSuccess(Object o) {
                //Close loading group dialog
                dismissDialogLoading();

                // After leaving, the app's own launch intent is used to restart from its entry
                // screen through Navigator.goToFinish.
                String packageName = getContext().getPackageName();
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(packageName);
                Navigator.goToFinish(getActivity(), intent);
            }

            @Override
            public void onFail(Object o) {
                //Close loading group dialog
                dismissDialogLoading();
                UtilsApp.showToast(R.string.eime_error_generic);

            }
        };
    }

    private void updateSubject(String subject) {
        // The subject is shown only when the host is DetailChatActivity; any other host ignores
        // it.
        if (getActivity() != null && getActivity() instanceof DetailChatActivity) {
            ((DetailChatActivity) getActivity()).setChannelName(subject);
        }
    }

    /**
     * used to change the avatar of a group (copies the photo next to the original, named after the group address, and uploads it)
     *
     * @param urlImage local path to the photo
     */

    public void changeAvatar(final String urlImage) {
        if (urlImage == null)
            return;

        // The copy goes into the folder of the source photo; for example "/pics/img.png" with
        // group address "123" gives "/pics/123.jpg".
        File dst = new File(urlImage);
        File base = dst.getParentFile();
        String fileNameUrl = mGroupChannel.getChannelInfo().getAddress() + ".jpg";

        final File finalFile = new File(base, fileNameUrl);

        // A failed copy is reported and the upload below does not run.
        try {
            // The whole source file is read into memory before being written to the new name.
            byte[] data = BinaryFileHelper.getBytes(new FileInputStream(urlImage));
            BinaryFileHelper.write(data, finalFile);
        } catch (Exception e) {
            ErrorManager.exception(e);
            UtilsApp.showToast(R.string.eime_error_change_avatar);
            return;
        }

        // The loading dialog appears only after a successful copy, so the copy-failure path
        // returns without having to close it.
        showDialogLoading();

        mGroupChannel.changeAvatar(finalFile, new Result() {
            @Override
            public void onSuccess(Object o) {
                dismissDialogLoading();
                // On success only a DetailChatActivity host is told to refresh its avatar.
                if (getActivity() instanceof DetailChatActivity) {
                    ((DetailChatActivity) getActivity()).updateAvatar();
                }
            }

            @Override
            public void onFail(Object o) {
                //Close loading group dialog
                dismissDialogLoading();
                UtilsApp.showToast(R.string.eime_error_change_avatar);
            }
        });
    }

    /**
     * @return actions shown to an admin for a member in the contacts
     */
    public String[] getOwnerListAction() {
        return getResources().getStringArray(R.array.eime_owner_list_action);
    }
    /**
     * @return actions shown to an admin for a member who is an owner
     */
    public String[] getOwnerListActionForOwner() {
        return getResources().getStringArray(R.array.eime_owner_list_action_for_owner);
    }
    /**
     * @return actions shown to an admin for a member not in the contacts
     */
    public String[] getOwnerListActionNoInContacts() {
        return getResources().getStringArray(R.array.eime_owner_list_action_no_in_contacts);
    }

    /**
     * @return actions shown to a participant for a member in the contacts
     */
    public String[] getParticipantListAction() {
        return getResources().getStringArray(R.array.eime_participant_list_action);
    }

    /**
     * @return actions shown to a participant for a member not in the contacts
     */
    public String[] getParticipantListActionNoInContacts() {
        return getResources().getStringArray(R.array.eime_participant_list_action_no_in_contacts);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; each branch also requires a non-null data Intent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ADD_PARTICIPANT_CODE && data != null) {
                String contactAddress = data.getStringExtra("CONTACT_SELECTED");
                if (contactAddress != null) {
                    addParticipant(contactAddress);
                }
            } else if (requestCode == SUBJECT_REQUEST_CODE && data != null) {
                String subject = data.getStringExtra("SUBJECT_KEY");
                // An empty subject string is ignored as well as a missing one.
                if (subject != null && !subject.isEmpty()) {
                    updateSubject(subject);
                }
            }
        }
    }

    private void addParticipant(String contactAddress) {

        showDialogLoading();

        // The chosen address must resolve to a known channel; if not, the loading dialog is closed
        // and an error toast is shown without contacting the group.
        Channel channel = AccessPoint.getUserInstance().getChannelsCenter().
                findFirst(new ChannelAddressFilter(contactAddress), new ChildrenSearchPolicy());
        if (channel == null) {
            dismissDialogLoading();
            UtilsApp.showToast(R.string.eime_error_add_participant);
            return;
        }

        mGroupChannel.addMember(channel, new Result() {
            @Override
            public void onSuccess(Object o) {
                // Rebuilding the list also refreshes owners and allMembers before the loading
                // dialog closes.
                List<Channel> list = getAllParticipants();
                mMembersAdapter.setChannelsList(list, null);
                dismissDialogLoading();
            }

            @Override
            public void onFail(Object o) {
                dismissDialogLoading();
                UtilsApp.showToast(R.string.eime_error_add_participant);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();

        if (viewID == R.id.text_view_add_participant) {
            // allMembers is null until getAllParticipants has run; the check below then sends an
            // empty list to the picker.
            Set<Channel> listMembers = allMembers;
            ArrayList<String> listContacts = new ArrayList<>();
            if (listMembers!=null && listMembers.size()>0) {
                for (Channel c : listMembers) {
                    listContacts.add(c.getChannelInfo().getAddress());
                }
            }

            Intent addParticipantIntent = new Intent(getActivity(), ChooseContactActivity.class);
            // Current member addresses go to the picker under "MEMBER_LIST"; the chosen address
            // comes back as "CONTACT_SELECTED" with ADD_PARTICIPANT_CODE.
            addParticipantIntent.putExtra("MEMBER_LIST", listContacts);
            startActivityForResult(addParticipantIntent, ADD_PARTICIPANT_CODE);
        } else if (viewID == R.id.image_view_subject_edit) {
            // Retrieve group address
            String address = mGroupChannel.getChannelInfo().getAddress();
            Bundle bundle = new Bundle();
            // Pass address to next activity
            bundle.putString("ADDRESS_KEY", address);
            // SubjectActivity receives the group address under "ADDRESS_KEY"; its result returns
            // "SUBJECT_KEY" to onActivityResult with SUBJECT_REQUEST_CODE.
            Navigator.goToForResult(this, SubjectActivity.class, bundle, SUBJECT_REQUEST_CODE);
        }
    }
}
