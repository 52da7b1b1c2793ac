/*
 * Runs one chat screen. onCreate finds a channel from the fragment arguments, and onViewCreated
 * binds a RecyclerView through ChatAdapter to a window of that channel's messages. User input
 * (text, voice-button gestures, attachment picks, emoji/soft-keyboard toggles) and the results of
 * activities launched for position, contact, image edit and forward all become channel messages.
 * Each one is sent and echoed into the adapter, or handed to a ChannelMessageReadyToSendEvent when
 * one is set. The flags showEmojiKeyboard and isEmojiKeyboardVisible are shared by onClick,
 * onTouch, onFocusChange, onBackPressed and onLayoutChange. mMediaPath carries a chosen file path
 * into the EDIT_CODE result or video processing. Listeners added in initializeElements are removed
 * in onDestroyView.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.ResendListener;
import it.midetra.talk.eime.core.domain.center.ChannelsCenterMessagingImpl;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessagingListener;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelPropertiesListener;
import it.midetra.talk.eime.core.domain.helpers.MessageHelper;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.callback.Filter;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.BinaryFileHelper;
import it.midetra.talk.eime.core.foundations.helpers.BitmapHelper;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.foundations.storage.DirectoryManager;
import it.midetra.talk.eime.core.foundations.storage.Storage;
import it.midetra.talk.eime.core.modules.generic.filters.ChannelAddressFilter;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelAudioMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelContactMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelFileMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelImageMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelTextMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelVideoMessage;
import it.midetra.talk.eime.core.modules.generic.messages.location.ChannelLocationMessage;
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.EIMeNotificationManager;
import it.midetra.talk.eime.core.modules.generic.search.ChildrenSearchPolicy;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.BaseFragment;
import it.midetra.talk.eime.presentation.activities.BaseChatActivity;
import it.midetra.talk.eime.presentation.activities.ChatActivity;
import it.midetra.talk.eime.presentation.activities.EditViewActivity;
import it.midetra.talk.eime.presentation.activities.ForwardActivity;
import it.midetra.talk.eime.presentation.activities.SharePositionActivity;
import it.midetra.talk.eime.presentation.helpers.AttachModel;
import it.midetra.talk.eime.presentation.helpers.AudioManager;
import it.midetra.talk.eime.presentation.helpers.MediaPlayerManager;
import it.midetra.talk.eime.presentation.helpers.Navigator;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.CustomEditText;
import it.midetra.talk.eime.presentation.view.actionmode.ToolbarMessagesListActionModeCallback;
import it.midetra.talk.eime.presentation.view.adapters.ChatAdapter;
import it.midetra.talk.eime.presentation.view.emoji.controller.EmojiKeyboard;
import it.midetra.talk.eime.presentation.view.events.BackPressedListener;
import it.midetra.talk.eime.presentation.view.events.MediaListener;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract base for chat fragments. The fragment is its own text watcher, click, touch,
 * layout-change, focus and back-press handler, so each callback below dispatches on the id of the
 * view that fired it.
 */
public abstract class BaseChatFragment extends BaseFragment implements TextWatcher, View.OnClickListener, View.OnTouchListener, BackPressedListener, View.OnLayoutChangeListener, View.OnFocusChangeListener {
    public static final String TAG = BaseChatFragment.class.getSimpleName();
    public static final String PARTITION_PARAM = "PARTITION_PARAM";
    public static final String ADDRESS_PARAM = "ADDRESS_PARAM";
    public static final String ADDRESSES_KEY = "ADDRESSES_KEY";
    public static final int MAX_DOCUMENT_SIZE = 10;
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to decide
     * which message type to build from the returned Intent.
     */
    public static final int POSITION_CODE = 1001;
    public static final int CONTACT_CODE = 1002;
    public static final int EDIT_CODE = 1003;
    public static final int FORWARD_CODE = 1004;
    /**
     * Read from the ADDRESS_PARAM argument in onCreate and used only to look up mChannel.
     */
    private String mChannelAddress;
    public Channel mChannel;

    public LinearLayoutManager mRecyclerViewLinearLayoutManager;
    public CustomEditText mEditTextMessage;
    public RecyclerView mRecyclerViewChat;
    public ChatAdapter mChatAdapter;
    public ImageButton mImageButtonVoice;
    private ImageButton mImageButtonAttachment;
    public View mViewSend;

    public View mView;
    /**
     * Set by onMediaChosen or setMediaPath, then read when the EDIT_CODE result arrives and by
     * processVideoMessage; a cancelled edit resets it to null.
     */
    public String mMediaPath;
    public Dialog mDialogAttachment;

    ImageButton mImageButtonEmoticon;
    Drawable mImageEmoticon;

    private AudioManager audioManager;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Size of the message window that refreshMessagesList loads from the end of the channel; it
     * starts at one page of 20.
     */
    int currentMessagesCount = MESSAGES_FOR_PAGE;
    public static final int MESSAGES_FOR_PAGE = 20;

    private LinearLayout mCurtain;
    Handler mHandler;

    /**
     * Default partition passed to ChatAdapter; a non-null PARTITION_PARAM argument replaces it in
     * onCreate.
     */
    private String partition = "MESSAGES_LIST";
    /**
     * When non-null, finished image, video, audio and document messages go to this sink instead of
     * being sent on mChannel and added to the adapter.
     */
    ChannelMessageReadyToSendEvent channelMessageReadyToSendEvent;

    public void setChannelMessageReadyToSendEvent(ChannelMessageReadyToSendEvent channelMessageReadyToSendEvent) {
        this.channelMessageReadyToSendEvent = channelMessageReadyToSendEvent;
    }

    /**
     * True while some input panel is treated as open. It is set by showEmojiKeyboard and also by
     * touching or focusing the text field. That forces the next onLayoutChange to take its hide
     * path and close the emoji panel.
     */
    Boolean isEmojiKeyboardVisible = false;
    private final int DEFAULT_KB_HEIGHT = 700;

    /**
     * Height in pixels for the emoji panel, measured by getKeyboardHeight; it stays at 700
     * whenever a measurement is 150 or less.
     */
    private int keyboardHeight = DEFAULT_KB_HEIGHT;
    /**
     * Requested emoji panel state. onLayoutChange compares it with isEmojiKeyboardVisible to
     * decide whether to show or hide the panel.
     */
    public boolean showEmojiKeyboard = false;
    boolean audioPermissionIsRunning = false;
    /**
     * Applied to the layout manager in initializeElements and reapplied after each
     * scrollToPosition, so subclasses must set it before the view is created for it to take effect
     * at first layout.
     */
    private boolean stackFromEnd = true;
    private ToolbarMessagesListActionModeCallback toolbarMessagesListActionModeCallback = null;
    public ChannelPropertiesListener channelPropertiesListener;
    EmojiKeyboard mEmojiKeyboard;
    ActionMode mActionMode;
    LinearLayout mLinearLayoutMessage;
    Filter filter;

    /**
     * The properties listener is created here but only registered on the channel in
     * initializeElements. On a change with a non-null channel it calls checkCanChat;
     * ErrorManager.check returning false makes it return early.
     */
    public BaseChatFragment() {
        channelPropertiesListener = new ChannelPropertiesListener() {
            @Override
            public void onChannelPropertiesChanged(Channel channel) {
                if (!ErrorManager.check(channel != null)) {
                    return;
                }

                checkCanChat();
            }
        };
    }

    /**
     * Action mode is active exactly while mActionMode is non-null; setNullToActionMode is what
     * clears it.
     */
    public boolean isActionModeActive() {
        return mActionMode != null;
    }

    public void launchForwardActivity() {
        Navigator.goToForResult(this, ForwardActivity.class, FORWARD_CODE);
    }

    /**
     * The scroll is posted to the RecyclerView so it runs after pending layout passes, and
     * stackFromEnd is set again afterwards so later layouts keep the same anchoring. A null
     * RecyclerView (before initializeElements) makes this a no-op.
     */
    public void scrollToPosition(final int position) {
        if (mRecyclerViewChat != null) {
            mRecyclerViewChat.post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerViewLinearLayoutManager.scrollToPositionWithOffset(position, 0);
                    mRecyclerViewLinearLayoutManager.setStackFromEnd(isStackFromEnd());
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A missing ADDRESS_PARAM leaves the address null, which is passed straight into the
            // channel filter below.
            mChannelAddress = getArguments().getString(ADDRESS_PARAM);
            if (getArguments().containsKey(PARTITION_PARAM)) {
                String partition = getArguments().getString(PARTITION_PARAM);
                this.partition = ((partition != null) ? partition : this.partition);
            }
        }

        // Searches the channels center, including children by the policy, for the first channel
        // matching the address. When none matches, the host activity is finished, and
        // onViewCreated also checks for null so no view setup runs against a missing channel.
        mChannel = AccessPoint.getUserInstance().getChannelsCenter().findFirst(new ChannelAddressFilter(mChannelAddress), new ChildrenSearchPolicy());
        if (mChannel == null) {
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!ErrorManager.check(inflater != null)) {
            return null;
        }
        mView = inflater.inflate(R.layout.eime_fragment_base_chat, container, false);
        mView.addOnLayoutChangeListener(this);

        return mView;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
    }

    public boolean isStackFromEnd() {
        return stackFromEnd;
    }

    /**
     * Called from onViewCreated, so mView and getView() are set and mChannel is known to be
     * non-null. Wires all view listeners, builds the adapter and layout manager, and subscribes to
     * the channel's messaging and properties observers. Optional views (voice, attachment and
     * emoji buttons) are each null-checked, but the RecyclerView is required.
     */
    public void initializeElements() {
        mRecyclerViewChat = mView.findViewById(R.id.recycler_view_chat);
        mEditTextMessage = mView.findViewById(R.id.edit_text_message);
        mLinearLayoutMessage = mView.findViewById(R.id.linear_layout_container);

        mViewSend = mView.findViewById(R.id.view_send);

        mImageButtonVoice = mView.findViewById(R.id.image_button_voice);
        mImageButtonAttachment = mView.findViewById(R.id.image_button_attachment);
        mImageButtonEmoticon = mView.findViewById(R.id.image_button_emoji);

        // On the first run mEmojiKeyboard is still null here, so this call only records the status
        // bar height and keyboardHeight; the panel is resized on later calls from onLayoutChange.
        getKeyboardHeight();

        if (mEditTextMessage != null) {
            mEditTextMessage.setOnFocusChangeListener(this);
            mEditTextMessage.setOnTouchListener(this);
            setInputConfig();

            if (mImageButtonEmoticon != null) {
                // The emoji panel exists only when the layout has both the text field and the
                // emoji button, and every later use of mEmojiKeyboard is null-checked for layouts
                // without them.
                mEmojiKeyboard = new EmojiKeyboard(this, mView, mEditTextMessage);
            }

            mCurtain = mView.findViewById(R.id.curtain);
        }

        mView.setOnClickListener(this);

        if (mImageButtonEmoticon != null) {
            mImageButtonEmoticon.setOnClickListener(this);
        }

        if (mEditTextMessage != null) {
            mEditTextMessage.addTextChangedListener(this);
        }

        if (mViewSend != null) {
            mViewSend.setOnClickListener(this);
        }

        if (mImageButtonVoice != null) {
            mImageButtonVoice.setOnTouchListener(this);
        }

        if (mImageButtonAttachment != null) {
            mImageButtonAttachment.setOnClickListener(this);
        }

        if (mImageButtonEmoticon != null) {
            // The original emoticon drawable is kept so the button can be switched back after
            // showing the keyboard icon.
            mImageEmoticon = mImageButtonEmoticon.getDrawable();
        }

        mRecyclerViewLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewLinearLayoutManager.setStackFromEnd(stackFromEnd);

        // The adapter starts empty and is filled by refreshMessagesList. It receives whatever
        // listener getOnItemClickListener returns now, so setOnItemClickListener only affects the
        // adapter if called before this point.
        mChatAdapter = new ChatAdapter(this, new ArrayList<ChannelMessage>(), mRecyclerViewLinearLayoutManager, partition, getOnItemClickListener());
        mRecyclerViewChat.setHasFixedSize(true);
        mRecyclerViewChat.setLayoutManager(mRecyclerViewLinearLayoutManager);
        mRecyclerViewChat.setAdapter(mChatAdapter);
        mRecyclerViewChat.addItemDecoration(
                new StickyRecyclerHeadersDecoration(mChatAdapter));

        // Both subscriptions must be balanced by the removals in onDestroyView, otherwise the
        // channel would keep calling into a fragment whose views are gone.
        mChannel.getChannelMessaging().getMessagingObservable().add(channelMessagingListener);
        mChannel.getChannelProperties().getObserver().add(channelPropertiesListener);

        mRecyclerViewChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false when the list cannot scroll further down, i.e.
                // the newest message is in view, and only then are unread messages reset.
                if (!recyclerView.canScrollVertically(1)) {
                    mChannel.getChannelMessaging().resetUnReadMessages();
                }
            }
        });

        if (mImageButtonVoice != null) {
            // The audio manager is built only when the voice button exists. The same condition
            // guards registering the voice touch listener, so audioManagerAction is never reached
            // without it.
            audioManager = new AudioManager(mChannel, this);
            audioManager.init(mView);
        }
    }

    private void setInputConfig() {
        // Registers a soft-keyboard listener on the custom text field; only the show event has an
        // effect, the hide event is ignored.
        mEditTextMessage.addOnSoftKeyboardListener(new CustomEditText.OnSoftKeyboardListener() {
            @Override
            public void onSoftKeyboardShow() {
                // the emoji button switches back to its emoticon icon while typing
                if (mImageButtonEmoticon != null) {
                    mImageButtonEmoticon.setImageDrawable(mImageEmoticon);
                }
            }

            @Override
            public void onSoftKeyboardHide() {
            }
        });
    }

    /**
     * Builds the default item listener. A plain tap toggles a message's selection only while
     * action mode is already running. A long press always toggles it, which starts action mode on
     * the first selection.
     */
    private OnItemClickListener createOnItemClickListener() {
        return new OnItemClickListener() {
            @Override
            public void onItemClick(final View view, int position) {
                ChannelMessage message = messageAt(position);
                if (!ErrorManager.check(view != null && message != null)) {
                    return;
                }

                if (mActionMode != null) {
                    onListItemSelect(message.getIdentifier());
                }
            }

            @Override
            public void onItemLongClick(final View view, int position) {
                ChannelMessage message = messageAt(position);
                if (!ErrorManager.check(view != null && message != null)) {
                    return;
                }

                // A long press selects the message, which starts the action mode.
                onListItemSelect(message.getIdentifier());
            }
        };
    }

    /**
     * Bounds-checked lookup into the adapter's current list; any position outside 0..size-1 (for
     * example -1) gives null, and the click handlers then stop through ErrorManager.check.
     */
    private ChannelMessage messageAt(int position) {
        List<ChannelMessage> messages = mChatAdapter.getChannelMessages();
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    /**
     * Lazily creates the default listener on first request and returns the same instance
     * afterwards, unless setOnItemClickListener has replaced it.
     */
    public OnItemClickListener getOnItemClickListener() {
        if (mOnItemClickListener == null) {
            mOnItemClickListener = createOnItemClickListener();
        }
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /*
     * Activity results for position, contact, image edit and forward requests
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Declared outside the switch so the contact case's finally block can close it whatever
        // happens inside the query loop.
        Cursor cursor = null;

        switch (requestCode) {
            case POSITION_CODE: {
                try {
                    // A cancelled result short-circuits before data is touched. With RESULT_OK,
                    // both lat and lng extras must be present, and any exception from missing
                    // extras or bad casts lands in the catch and shows a generic error toast.
                    if (resultCode == Activity.RESULT_OK && data.getExtras().containsKey("lat") && data.getExtras().containsKey("lng")) {
                        Double latitude = (Double) data.getExtras().get("lat");
                        Double longitude = (Double) data.getExtras().get("lng");
                        String title = (String) data.getExtras().get("title");
                        String address = (String) data.getExtras().get("snippet");
                        LatLng latLng = new LatLng(latitude, longitude);

                        // With a title, the address becomes title plus snippet, e.g. "Cafe" and
                        // "Main St 1" give "Cafe, Main St 1". Without one the snippet is dropped
                        // and the localized string is lowercased, then its first letter is
                        // capitalized, e.g. "ABC def" becomes "Abc def".
                        if (title != null) {
                            address = title + ", " + address;
                        } else {
                            address = getActivity().getResources().getString(R.string.eime_msg_im_here).toLowerCase();
                            address = address.substring(0, 1).toUpperCase() + address.substring(1);
                        }

                        // Coordinates travel as their decimal String forms, taken from the LatLng
                        // built from the returned doubles.
                        ChannelLocationMessage channelLocationMessage = new ChannelLocationMessage(address, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));

                        // Send-then-echo pattern used throughout: the message is handed to the
                        // channel and immediately added to the adapter so it appears in the list
                        // with its current status.
                        mChannel.getChannelMessaging().sendMessage(channelLocationMessage, null);

                        if (mChatAdapter != null) {
                            mChatAdapter.addOrUpdateStatusMessage(channelLocationMessage);
                        }
                    }
                } catch (Exception e) {
                    ErrorManager.exception(e);
                    UtilsApp.showToast(R.string.eime_error_generic);
                }
                break;
            }
            case CONTACT_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getData() != null) {
                        Uri contactData = data.getData();
                        String name = "";
                        String phone = "";

                        try {
                            // The projection asks for display name and phone number, so column
                            // indexes 0 and 1 below map to those two. Every returned row sends its
                            // own contact message, so a URI matching several rows sends several
                            // messages.
                            cursor = getActivity().getContentResolver().query(contactData, new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    name = cursor.getString(0);
                                    phone = cursor.getString(1);
                                    ChannelContactMessage channelShareContactMessage = new ChannelContactMessage(name, phone, null);
                                    mChannel.getChannelMessaging().sendMessage(channelShareContactMessage, null);
                                    if (mChatAdapter != null) {
                                        mChatAdapter.addOrUpdateStatusMessage(channelShareContactMessage);
                                    }
                                }
                            }
                        } finally {
                            try {
                                if (cursor != null && !cursor.isClosed()) {
                                    cursor.close();
                                }
                            } catch (Exception e) {
                                ErrorManager.exception(e);
                            }
                        }
                    } else {
                        // A successful pick that returns no data URI is reported as an unsupported
                        // attachment instead of being sent.
                        UtilsApp.showToast(R.string.eime_error_unsupported_attachment);
                    }
                }
                break;
            }
            case EDIT_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    // The edited image is read from mMediaPath, not from the returned Intent; data
                    // is only checked for null. Without a stored path an OK result does nothing.
                    if (data != null && mMediaPath != null) {
                        String stringData = mMediaPath;
                        try {
                            // The stored file keeps the last path segment of the source path, e.g.
                            // "/storage/pics/pic.jpg" is saved as "pic.jpg" in the IMAGE
                            // directory.
                            String fileName = Uri.parse(stringData).getLastPathSegment();
                            // IMAGE

                            byte[] imgBuff = BinaryFileHelper.getBytes(new FileInputStream(mMediaPath));
                            DirectoryManager imageDirectoryManager = Storage.getDirectoryManager(DirectoryManager.Directory.IMAGE);
                            imageDirectoryManager.save(imgBuff, fileName);

                            // THUMB
                            String thumbName = "thumb_" + fileName;
                            Bitmap thumbnailBitmap = BitmapFactory.decodeFile(mMediaPath);
                            // The full image is decoded from the source path and reduced by
                            // BitmapHelper before being turned into bytes.
                            Bitmap thumbnailCompressed = BitmapHelper.createScaledBitmap(thumbnailBitmap);

                            byte[] thumbBuff = BinaryFileHelper.load(thumbnailCompressed);
                            DirectoryManager thumbDirectoryManager = Storage.getDirectoryManager(DirectoryManager.Directory.THUMB);
                            thumbDirectoryManager.save(thumbBuff, thumbName);

                            // The image message carries only the file name; the bytes it refers to
                            // are the copies saved just above.
                            ChannelImageMessage channelImageMessage = new ChannelImageMessage(null, null, null, fileName);
                            if (channelMessageReadyToSendEvent != null) {
                                channelMessageReadyToSendEvent.onChannelImageMessageReady(channelImageMessage);
                            } else {
                                mChannel.getChannelMessaging().sendMessage(channelImageMessage, null);
                                if (mChatAdapter != null) {
                                    mChatAdapter.addOrUpdateStatusMessage(channelImageMessage);
                                }
                            }
                        } catch (Exception e) {
                            ErrorManager.exception(e);
                            UtilsApp.showToast(R.string.eime_error_generic);
                        }
                    }
                } else {
                    // A cancelled edit discards the chosen path, so a later OK result without a
                    // new choice sends nothing.
                    mMediaPath = null;
                }
                break;
            }

            case FORWARD_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // For every returned address that resolves to a channel, each selected
                        // message is cloned and sent there, and addresses that resolve to nothing
                        // are skipped. For example two addresses and three selected messages
                        // produce six sends.
                        if (data.getExtras().containsKey(ADDRESSES_KEY)) {
                            List<String> addresses = data.getExtras().getStringArrayList(ADDRESSES_KEY);

                            if (addresses != null) {

                                for (String address : addresses) {
                                    Channel channel = AccessPoint.getUserInstance().getChannelsCenter().findFirst(new ChannelAddressFilter(address), new ChildrenSearchPolicy());
                                    if (channel != null) {

                                        HashMap<String, Boolean> selectedIds = mChatAdapter.getSelectedIds();
                                        for (Map.Entry<String, Boolean> entry : selectedIds.entrySet()) {
                                            ChannelMessage cloneMessage = mChatAdapter.getChannelMessage(entry.getKey());
                                            // Each target channel gets its own clone rather than
                                            // the instance shown in this chat.
                                            cloneMessage = cloneMessage.cloneMessage();
                                            channel.getChannelMessaging().sendMessage(cloneMessage, null);
                                        }
                                    }
                                }

                                if (!addresses.isEmpty()) {
                                    // After forwarding, the chat of the last address in the list
                                    // is opened and the current activity is finished; an empty
                                    // list leaves the user here.
                                    String address = addresses.get(addresses.size() - 1);
                                    Navigator.goToWithLeftAnimation(getActivity(), ChatActivity.class, ADDRESS_PARAM, address);
                                    getActivity().finish();
                                }
                            }
                        }
                        // Action mode ends after a forward whether or not any address was
                        // returned, which also clears the adapter's selection through the action
                        // mode callback.
                        mActionMode.finish();
                    } catch (Exception e) {
                        ErrorManager.exception(e);
                        UtilsApp.showToast(R.string.eime_error_generic);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Reconciles requested and actual panel state on each layout pass. Request off but panel
        // on: mark it hidden and hide it with a delay. Request on but panel off: re-measure the
        // keyboard height and show the panel.
        if (!showEmojiKeyboard && isEmojiKeyboardVisible) {
            EIMeLogger.i(TAG, "hideEmojiKeyboard");
            isEmojiKeyboardVisible = false;
            hideEmojiKeyboard(43);
        } else if (showEmojiKeyboard && !isEmojiKeyboardVisible) {
            // Measuring here, right after the soft keyboard has closed, lets the panel take the
            // last measured keyboard height.
            getKeyboardHeight();
            showEmojiKeyboard(0);
        }
    }

    /**
     * Estimates the soft keyboard height as the root view height minus the status bar (only when
     * the visible frame does not start at 0), minus the view inset, minus the visible frame
     * height. For example 2000 - 60 - 0 - 1140 = 800 is kept; with the keyboard closed the result
     * is small or negative and 700 is used.
     */
    private void getKeyboardHeight() {
        View rootView = getView().getRootView();
        Rect r = new Rect();
        getView().getWindowVisibleDisplayFrame(r);

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // The platform status_bar_height dimension, when it exists, is stored in UtilsApp for
            // use in the formula below.
            UtilsApp.setStatusBarHeight(getResources().getDimensionPixelSize(resourceId));
        }

        int keyboardheight = rootView.getHeight() - (r.top != 0 ? UtilsApp.statusBarHeight : 0) - UtilsApp.getViewInset(rootView) - (r.bottom - r.top);
        keyboardHeight = (keyboardheight > 150) ? keyboardheight : DEFAULT_KB_HEIGHT;
        EIMeLogger.i(TAG, "keyboardHeight *** " + keyboardheight + " **** " + keyboardHeight);
        // The panel layout is resized only after a real measurement; keeping the default height
        // leaves its current layout params untouched.
        if (mEmojiKeyboard != null && keyboardHeight != DEFAULT_KB_HEIGHT) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight);
            mEmojiKeyboard.getEmojiKeyboardLayout().setLayoutParams(linearLayoutParams);
            mEmojiKeyboard.getEmojiKeyboardLayout().invalidate();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_send) {
            // Only the trimmed text is sent, and blank input is ignored. The field is cleared only
            // when the adapter exists, so the text stays if it is null.
            String payload = mEditTextMessage.getText().toString().trim();
            if (!payload.isEmpty()) {
                ChannelTextMessage channelTextMessage = new ChannelTextMessage(payload);
                mChannel.getChannelMessaging().sendMessage(channelTextMessage, null);
                if (mChatAdapter != null) {
                    mChatAdapter.addOrUpdateStatusMessage(channelTextMessage);
                    mEditTextMessage.setText("");
                }
            }
        } else if (id == R.id.image_button_attachment) {
            // Three parallel resource arrays are read by the same index, one entry per attachment.
            // The loop runs over the names array, so the actions and icons arrays must have at
            // least as many entries; a missing icon gives -1.
            String[] arrayAttachmentActions = getResources().getStringArray(R.array.eime_list_attachments_actions);
            String[] arrayAttachments = getResources().getStringArray(R.array.eime_list_attachments);
            TypedArray arrayAttachmentIcons = getResources().obtainTypedArray(R.array.eime_list_attachments_icons);
            final List<AttachModel> attachmentModels = new ArrayList<>();
            for (int i = 0; i < arrayAttachments.length; i++) {
                String action = arrayAttachmentActions[i];
                String name = arrayAttachments[i];
                int icon = arrayAttachmentIcons.getResourceId(i, -1);

                AttachModel attachmodel = new AttachModel(icon, name, action);
                attachmentModels.add(attachmodel);
            }
            // TypedArray must be recycled after use; icons were already copied into the models as
            // resource ids.
            arrayAttachmentIcons.recycle();

            // hide the keyboards before showing the attachment dialog
            showEmojiKeyboard = false;
            mEditTextMessage.setSoftKeyboardVisible(false);
            mEditTextMessage.hideSoftKeyboard();
            // The Handler is bound to the calling (main) thread, and the dialog opens 200 ms after
            // the keyboard hide requests.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    showAttachmentDialog(attachmentModels);
                }
            }, 200);
        } else if (id == R.id.linear_layout_container) {
            if (mDialogAttachment != null) {
                mDialogAttachment.dismiss();
            }

            // The row's action is compared with localized action strings, so the attachment
            // actions array and these strings must match exactly; any other value shows a
            // work-in-progress toast.
            final String action = ((AttachModel) v.getTag()).getAction();
            final String actionPhoto = getResources().getString(R.string.eime_action_photo);

            final String actionImage = getResources().getString(R.string.eime_action_gallery_photo);

            final String actionPosition = getResources().getString(R.string.eime_action_position);

            final String actionVideo = getResources().getString(R.string.eime_action_video);

            final String actionMovie = getResources().getString(R.string.eime_action_gallery_video);

            final String actionContact = getResources().getString(R.string.eime_action_contact);

            final String actionDocument = getResources().getString(R.string.eime_action_document);

            if (action.equals(actionPhoto)) {
                {
                    String[] permissions = new String[]{Manifest.permission.CAMERA};
                    // Permission pattern repeated for each action. A false return from
                    // checkPermission stops here and leaves the action to the callback, which runs
                    // it only when granted. A true return runs the action immediately.
                    if (!((BaseActivity) getActivity()).checkPermission(permissions, new OnPermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (!granted) return;
                            takePicture();
                        }
                    })) {
                        return;
                    }

                    takePicture();
                }
            } else if (action.equals(actionImage)) {
                {
                    // Slot 1 is filled with READ_EXTERNAL_STORAGE from JELLY_BEAN up. Slot 0 is
                    // filled with WRITE_EXTERNAL_STORAGE only below R.
                    String[] permissions = new String[1];
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        permissions = new String[2];
                        permissions[1] = Manifest.permission.READ_EXTERNAL_STORAGE;
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    }
                    if (!((BaseActivity) getActivity()).checkPermission(permissions, new OnPermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (!granted) return;
                            chooseImage();
                        }
                    })) {
                        return;
                    }

                    chooseImage();
                }
            } else if (action.equals(actionPosition)) {
                {
                    // Sharing a position asks for both fine and coarse location before opening
                    // SharePositionActivity, whose result returns through POSITION_CODE.
                    String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                    if (!((BaseActivity) getActivity()).checkPermission(permissions, new OnPermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (!granted) return;
                            Navigator.goToForResult(BaseChatFragment.this, SharePositionActivity.class, POSITION_CODE);
                        }
                    })) {
                        return;
                    }

                    Navigator.goToForResult(BaseChatFragment.this, SharePositionActivity.class, POSITION_CODE);
                }
            } else if (action.equals(actionVideo)) {
                {
                    String[] permissions = new String[]{Manifest.permission.CAMERA};
                    if (!((BaseActivity) getActivity()).checkPermission(permissions, new OnPermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (!granted) return;
                            takeVideo();
                        }
                    })) {
                        return;
                    }

                    takeVideo();
                }
            } else if (action.equals(actionMovie)) {
                {
                    String[] permissions = new String[1];
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        permissions = new String[2];
                        permissions[1] = Manifest.permission.READ_EXTERNAL_STORAGE;
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    }
                    if (!((BaseActivity) getActivity()).checkPermission(permissions, new OnPermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (!granted) return;
                            chooseVideo();
                        }
                    })) {
                        return;
                    }

                    chooseVideo();
                }
            } else if (action.equals(actionContact)) {
                {
                    String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
                    if (!((BaseActivity) getActivity()).checkPermission(permissions, new OnPermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (!granted) return;
                            openSelectContactsActivity();
                        }
                    })) {
                        return;
                    }

                    openSelectContactsActivity();
                }
            } else if (action.equals(actionDocument)) {

                // Same storage permission array as the gallery actions before picking a document.
                String[] permissions = new String[1];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    permissions = new String[2];
                    permissions[1] = Manifest.permission.READ_EXTERNAL_STORAGE;
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                }
                if (!((BaseActivity) getActivity()).checkPermission(permissions, new OnPermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (!granted) return;
                        takeDocument();
                    }
                })) {
                    return;
                }

                takeDocument();
            } else {
                UtilsApp.showToast(R.string.eime_msg_work_in_progress);
            }
        } else if (id == R.id.image_button_emoji) {
            // Panel marked open and soft keyboard hidden: switch to typing by restoring the
            // emoticon icon and showing the soft keyboard. Soft keyboard up: only hide it and show
            // the keyboard icon; showEmojiKeyboard stays as it was, so the next onLayoutChange
            // decides.
            if (isEmojiKeyboardVisible) {
                if (!mEditTextMessage.isSoftKeyboardVisible()) {
                    showEmojiKeyboard = false;
                    if (mImageButtonEmoticon != null) {
                        mImageButtonEmoticon.setImageDrawable(mImageEmoticon);
                    }
                    mEditTextMessage.showSoftKeyboard();
                } else {
                    if (mImageButtonEmoticon != null) {
                        mImageButtonEmoticon.setImageResource(R.drawable.eime_ic_keyboard);
                    }
                    mEditTextMessage.hideSoftKeyboard();
                }
            } else {
                if (mImageButtonEmoticon != null) {
                    mImageButtonEmoticon.setImageResource(R.drawable.eime_ic_keyboard);
                }
                // Closed state: the button switches to the keyboard icon and the curtain is closed
                // before the emoji panel is requested.
                closeCurtain();
                if (!mEditTextMessage.isSoftKeyboardVisible()) {
                    showEmojiKeyboard = true;
                    // No soft keyboard on screen, so the panel is shown at once without waiting
                    // for a layout change.
                    showEmojiKeyboard(0);
                } else {
                    showEmojiKeyboard = true;
                    // With the soft keyboard up, only the request flag is set here. Once the
                    // keyboard hides and the view relayouts, onLayoutChange sees the request and
                    // shows the panel at the measured height.
                    mEditTextMessage.hideSoftKeyboard();
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // For the voice button, the same RECORD_AUDIO check runs twice. The first call, without a
        // callback, only detects that the permission is missing and raises the flag; the second
        // call supplies the callback that clears it.
        if (id == R.id.image_button_voice) {
            // While this flag is set, every touch on the voice button is consumed without
            // recording. It is raised when a permission prompt is expected, and cleared when the
            // prompt returns a result.
            if (audioPermissionIsRunning) {
                return true;
            }

            String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
            if (!((BaseActivity) getActivity()).checkPermission(permissions)) {
                audioPermissionIsRunning = true;
            }

            if (!((BaseActivity) getActivity()).checkPermission(permissions, new OnPermissionCallback() {
                @Override
                public void onResult(boolean granted) {
                    audioPermissionIsRunning = false;
                    if (!granted) return;
                    audioManagerAction(event);
                }
            })) {
                // The touch is consumed while the permission result is pending, so no recording
                // starts from this gesture.
                return true;
            }

            // With the permission granted, every touch event goes to the recorder gesture handler
            // and the method then returns false, leaving the touch unconsumed.
            audioManagerAction(event);
        } else if (id == R.id.edit_text_message) {
            // Touching the text field makes the soft keyboard the active panel. With the request
            // off and the visible flag on, the next onLayoutChange hides the emoji panel.
            showEmojiKeyboard = false;
            isEmojiKeyboardVisible = true;
            mEditTextMessage.setSoftKeyboardVisible(true);
        }

        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            showEmojiKeyboard = false;
            isEmojiKeyboardVisible = true;
            mEditTextMessage.setSoftKeyboardVisible(true);
        }
    }

    @Override
    public void onBackPressed() {
        if (isEmojiKeyboardVisible) {
            isEmojiKeyboardVisible = false;
            showEmojiKeyboard = false;
            hideEmojiKeyboard(0);
        } else if (getActivity() instanceof BaseChatActivity) {
            ((BaseChatActivity) getActivity()).finishWithTransition();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing channel means onCreate already finished the activity, so no view setup or
        // loading is attempted.
        if (mChannel == null) {
            return;
        }
        initializeElements();
        refreshMessagesList(new Result() {
            @Override
            public void onFail(Object error) {
            }

            @Override
            public void onSuccess(Object result) {
                mRecyclerViewChat.post(new Runnable() {
                    @Override
                    public void run() {
                        // Scrolls to the first newly loaded position. For example, if the adapter
                        // held 20 messages and the new window adds 20 more, diffMessages is 20 and
                        // the list lands on position 20 of 40.
                        mRecyclerViewLinearLayoutManager.scrollToPositionWithOffset((int) (mChatAdapter.getItemCount() - diffMessages), 0);
                    }
                });
            }
        });
    }

    /**
     * Start index of the last loaded window and how many messages it added over the adapter's
     * previous count, both written by refreshMessagesList.
     */
    long toIndex = 0;
    long diffMessages = 0;

    /**
     * Loads the last currentMessagesCount messages, excluding types ignored by the UI. For example
     * 55 total with a window of 20 gives toIndex 35 and fetches 35 to 55; 12 total gives toIndex 0
     * and all 12. A filter is applied after fetching, so it can leave fewer than the window.
     */
    final void refreshMessagesList(Result result) {
        long totalMessages = mChannel.getChannelMessaging().size(new ArrayList<>(MessageHelper.getInstance().getMessagesTypeIgnoreFromUiSet()));
        long totMessages = currentMessagesCount < totalMessages ? currentMessagesCount : totalMessages;
        // diffMessages is measured against the unfiltered window size, so with a filter it can
        // exceed the number of items actually added.
        diffMessages = totMessages - mChatAdapter.getChannelMessages().size();
        toIndex = (totalMessages - currentMessagesCount) >= 0 ? totalMessages - currentMessagesCount : 0;

        List<ChannelMessage> retenute = new ArrayList<>();
        List<ChannelMessage> mess = new ArrayList<ChannelMessage>(mChannel.getChannelMessaging().find(toIndex, totalMessages, null, new ArrayList<>(MessageHelper.getInstance().getMessagesTypeIgnoreFromUiSet()), false));
        if (filter != null) {
            for (ChannelMessage s : mess) {
                if (filter.accept(s)) {
                    retenute.add(s);
                }
            }
        } else {
            retenute.addAll(mess);
        }
        if (mChatAdapter != null) {
            // The result callback, which may be null as in removeMessages, is passed to the
            // adapter along with the new list.
            mChatAdapter.setChannelMessageList(retenute, result);
        }
    }

    /**
     * The filter is only read by refreshMessagesList, so it takes effect on the next refresh.
     */
    public void setFilter(Filter<ChannelMessage> filter) {
        this.filter = filter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // mediaListener points at this fragment while it is attached; onDetach sets it back to
        // null.
        mediaListener = this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Mirrors the registrations in onCreateView and initializeElements so neither the view nor
        // the channel keeps calling back into this fragment.
        mView.removeOnLayoutChangeListener(this);
        if (mChannel != null) {
            mChannel.getChannelMessaging().getMessagingObservable().remove(channelMessagingListener);
            mChannel.getChannelProperties().getObserver().remove(channelPropertiesListener);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (mediaListener != null) {
            mediaListener = null;
        }
    }

    final void checkCanChat() {
        UtilsApp.runOnUIThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void setMediaPath(String mediaPath) {
        this.mMediaPath = mediaPath;
    }

    /**
     * Stores the path and branches on media type. An image opens EditViewActivity and comes back
     * through EDIT_CODE. A video is processed on a background thread. A document is sent right
     * away as a file message. A null path stops here.
     */
    @Override
    public void onMediaChosen(MediaListener.MEDIA type, String path, String filename, long size) {
        if (!ErrorManager.check(path != null)) {
            return;
        }

        mMediaPath = path;

        if (type == MediaListener.MEDIA.IMAGE) {
            BitmapHelper.getCompressed(path);

            Intent intent = new Intent(getActivity(), EditViewActivity.class);
            Bundle params = new Bundle();
            // EditViewActivity receives the image path, a free aspect ratio flag and, when a
            // channel is known, a title.
            params.putString("IMAGE_PATH_PARAM", path);
            params.putBoolean("FIXED_ASPECT_RADIO_PARAM", false);
            if (mChannel != null) {
                String channelName = mChannel.getChannelInfo().getName();
                String channelAlternateName = mChannel.getChannelInfo().getAlternateName();
                String channelAddress = mChannel.getChannelInfo().getAddress();

                // The channel name is used as the title when present; otherwise a formatted
                // address built from the address and alternate name.
                channelName = channelName != null ? channelName : Android.loadFormattedAddress(channelAddress, channelAlternateName);

                params.putString("TITLE_PARAM", channelName);
            }
            intent.putExtras(params);
            startActivityForResult(intent, EDIT_CODE);
        } else if (type == MediaListener.MEDIA.VIDEO) {
            // The loading dialog opens before the worker thread starts and is dismissed by that
            // thread after processing, whether it succeeded or failed.
            showDialogLoading(R.string.eime_msg_video_compressing);

            Thread t = new Thread(new Runnable() {
                public void run() {
                    try {
                        // processVideoMessage catches its own exceptions, so this outer catch only
                        // sees what escapes its early checks.
                        processVideoMessage();
                    } catch (Exception e) {
                        ErrorManager.exception(e);
                        UtilsApp.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                UtilsApp.showToast(R.string.eime_error_generic);
                            }
                        });
                    }
                    dismissDialogLoading();
                }
            });
            t.start();
        } else if (type == MediaListener.MEDIA.DOCUMENT) {
            // The extension is the text after the last dot, and only when a dot appears after the
            // first character. "report.final.pdf" gives "pdf"; ".profile" and "name." both give an
            // empty extension.
            String documentExtension = "";
            if (filename.indexOf(".") > 0) {
                int pos = filename.lastIndexOf(".");
                if (pos + 1 < filename.length()) {
                    documentExtension = filename.substring(pos + 1);
                }
            }

            // The long size is narrowed to int, so sizes above 2147483647 bytes wrap to a
            // different, possibly negative value.
            final ChannelFileMessage channelFileMessage = new ChannelFileMessage(null, filename, documentExtension, (int) size, null, null);
            if (channelMessageReadyToSendEvent != null) {
                // With a sink set, the file message built above is not sent; the sink gets only
                // the name, extension and size.
                channelMessageReadyToSendEvent.onChannelDocumentMessageReady(filename, documentExtension, (int) size);
            } else {
                final ChannelsCenterMessagingImpl channelMessaging = (ChannelsCenterMessagingImpl) AccessPoint.getUserInstance().getChannelsCenter().getChannelMessaging();
                // This is registered before sendMessage and removes itself once the resend
                // finishes.
                channelMessaging.getResendObserver().add(new ResendListener() {
                    @Override
                    public void onResendCompleted() {
                        channelMessaging.getResendObserver().remove(this);
                    }
                });
                mChannel.getChannelMessaging().sendMessage(channelFileMessage, null);
                if (mChatAdapter != null) {
                    mChatAdapter.addOrUpdateStatusMessage(channelFileMessage);
                }
            }
        }
    }

    /**
     * Runs on the worker thread started by onMediaChosen. It copies the video bytes into the VIDEO
     * directory under the source's last path segment, stores a mini thumbnail as a .jpg in the
     * THUMB directory, then sends the message or hands it to the sink.
     */
    final void processVideoMessage() {
        if (!ErrorManager.check(mMediaPath != null)) {
            return;
        }
        try {
            // VIDEO
            String sourceFileName = Uri.parse(mMediaPath).getLastPathSegment();
            String fileName = sourceFileName;

            File videoFile = new File(mMediaPath);
            byte[] videoBuff = BinaryFileHelper.getBytes(new FileInputStream(videoFile));
            DirectoryManager videoDirectoryManager = Storage.getDirectoryManager(DirectoryManager.Directory.VIDEO);
            videoDirectoryManager.save(videoBuff, fileName);

            // THUMB
            String thumbName = "thumb_" + Utils.loadFilenameWithoutExtension(fileName) + ".jpg";
            // MINI_KIND asks the platform for a small thumbnail frame extracted from the video
            // file at mMediaPath.
            Bitmap thumbnailBitmap = ThumbnailUtils.createVideoThumbnail(mMediaPath, MediaStore.Video.Thumbnails.MINI_KIND);

            byte[] thumbBuff = BinaryFileHelper.load(thumbnailBitmap);
            DirectoryManager thumbDirectoryManager = Storage.getDirectoryManager(DirectoryManager.Directory.THUMB);
            thumbDirectoryManager.save(thumbBuff, thumbName);

            // The video message references the stored file by name only.
            ChannelVideoMessage channelVideoMessage = new ChannelVideoMessage(null, null, null, fileName);

            if (channelMessageReadyToSendEvent != null) {
                channelMessageReadyToSendEvent.onChannelVideoMessageReady(channelVideoMessage);
            } else {
                mChannel.getChannelMessaging().sendMessage(channelVideoMessage, null);
                if (mChatAdapter != null) {
                    mChatAdapter.addOrUpdateStatusMessage(channelVideoMessage);
                }
            }
        } catch (Exception e) {
            ErrorManager.exception(e);
            UtilsApp.showToast(R.string.eime_error_generic);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mChannel != null) {
            if (mEditTextMessage != null) {
                // Restores a saved draft by taking the first message in DRAFT state and putting
                // its payload back into the text field; the cast assumes drafts are text messages,
                // as onPause saves them.
                List<ChannelMessage> listMessagesDraft = new ArrayList<>(mChannel.getChannelMessaging().find(0, 1, null, null, null, Arrays.asList(MessageProperties.State.DRAFT), null, null, false));
                if (!listMessagesDraft.isEmpty()) {
                    mEditTextMessage.setText(((ChannelTextMessage) listMessagesDraft.get(0)).getPayload());
                }
            }
        }
    }

    @Override
    public void onError(String error) {
        // Logs the error as a warning (an empty string when null) and shows a generic toast.
        ErrorManager.error((error == null) ? "" : error, ErrorManager.Severity.WARNING);
        UtilsApp.showToast(R.string.eime_error_generic);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Debounce target: after a typing pause it reports PAUSED and clears mHandler. The next
     * onTextChanged sees null and reports COMPOSING again.
     */
    public Runnable userStoppedTyping = new Runnable() {
        public void run() {

            try {
                mChannel.getChannelMessaging().changeChatState(ChannelMessaging.ChatState.PAUSED, null);
                mHandler = null;
            } catch (Exception e) {
                ErrorManager.exception(e);
            }
        }
    };

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Each edit cancels the pending pause and schedules it 2000 ms later. For example
            // edits at 0 s, 1 s and 2.5 s produce a single PAUSED at 4.5 s.
            if (mHandler == null) {
                mHandler = new Handler();
            }
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(userStoppedTyping, 2000);
        } catch (Exception e) {
            ErrorManager.exception(e);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged runs before afterTextChanged, so on the first keystroke after a pause
        // mHandler is still null and COMPOSING is sent once.
        int inputLenght = mEditTextMessage.getText().toString().trim().length();
        if (mHandler == null) {
            mChannel.getChannelMessaging().changeChatState(ChannelMessaging.ChatState.COMPOSING, null);
        }
        // The early returns skip work when the buttons already match the text: empty text with the
        // send view already gone, or non-empty text with it already visible.
        if (inputLenght == 0 && mViewSend != null) {
            if (mViewSend.getVisibility() == View.GONE) {
                return;
            }
        } else if (mViewSend != null && mViewSend.getVisibility() == View.VISIBLE) {
            return;
        }

        // Empty text shows the attachment and voice buttons; any text hides them and shows the
        // send view instead.
        if (mImageButtonAttachment != null) {
            mImageButtonAttachment.setVisibility((inputLenght == 0) ? View.VISIBLE : View.GONE);
        }

        if (mImageButtonVoice != null) {
            mImageButtonVoice.setVisibility((inputLenght == 0) ? View.VISIBLE : View.GONE);
        }

        // The send view is only toggled when a voice button exists as well.
        if (mImageButtonVoice != null && mViewSend != null) {
            mViewSend.setVisibility((inputLenght != 0) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Marks the panel open and makes its layout visible. A positive delay sleeps the calling
     * thread first; every call shown here passes 0.
     */
    final void showEmojiKeyboard(int delayMillis) {
        if (delayMillis > 0) {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                ErrorManager.exception(e, ErrorManager.Severity.WARNING);
            }
        }
        isEmojiKeyboardVisible = true;
        if (mEmojiKeyboard != null) {
            mEmojiKeyboard.getEmojiKeyboardLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The hide is posted on a Handler bound to the calling thread, so even a 0 delay runs on a
     * later loop pass; callers set isEmojiKeyboardVisible false themselves.
     */
    final void hideEmojiKeyboard(int delayMillis) {
        new Handler().postDelayed(() -> {
            if (mEmojiKeyboard != null) {
                mEmojiKeyboard.getEmojiKeyboardLayout().setVisibility(View.GONE);
            }
        }, delayMillis);
    }

    /**
     * Gesture handler for hold-to-record. Down opens the recorder and remembers the start X. Move
     * measures leftward travel, e.g. start 500 and now 380 gives 120, and past the slide limit
     * hides with true; otherwise the recorder slides. Up hides with false and gets the audio path.
     */
    final void audioManagerAction(MotionEvent event) {
        if (!ErrorManager.check(event != null)) {
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (!audioManager.isAudioVisible()) {
                    audioManager.showAudio();
                    audioManager.setSlideStart((int) event.getRawX());
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!audioManager.isAudioVisible()) {
                    break;
                }

                int diffX = audioManager.getSlideStart() - (int) event.getRawX();
                // Movement to the right of the start point clamps to 0, so it never slides the
                // recorder.
                int x = diffX >= 0 ? diffX : 0;
                if (x > audioManager.getSLIDE_LIMIT()) {
                    audioManager.hideAudio(true, null);
                } else {
                    audioManager.slideAudio(x);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // An up event with the recorder already hidden, for example after a slide past the
                // limit, does nothing.
                if (!audioManager.isAudioVisible()) {
                    break;
                }

                audioManager.hideAudio(false, new Result<String, Object>() {
                    @Override
                    public void onFail(Object error) {
                    }

                    @Override
                    public void onSuccess(String audioPath) {
                        if (audioPath != null) {
                            try {
                                // The audio message gets the full recorded path plus its bare file
                                // name; a null path sends nothing.
                                ChannelAudioMessage message = new ChannelAudioMessage(audioPath, new File(audioPath).getName());

                                if (channelMessageReadyToSendEvent != null) {
                                    channelMessageReadyToSendEvent.onChannelAudioMessageReady(message);
                                } else {
                                    mChannel.getChannelMessaging().sendMessage(message, null);

                                    if (mChatAdapter != null) {
                                        mChatAdapter.addOrUpdateStatusMessage(message);
                                    }
                                }
                            } catch (Exception e) {
                                ErrorManager.exception(e);
                                UtilsApp.showToast(R.string.eime_error_generic);
                            }
                        }
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing the current chat address while paused, and setting it in onResume, marks this
        // chat as open to the notification manager only while resumed.
        EIMeNotificationManager.getInstance().setCurrentChatAddress(null);

        MediaPlayerManager.getInstance().stopPlayer();
        mChannel.getChannelMessaging().resetUnReadMessages();
        if (mEditTextMessage != null) {
            // The draft is the trimmed field text. A blank field passes null to saveDraft, and
            // onStart reads the saved draft back.
            String draft = mEditTextMessage.getText().toString().trim();
            ChannelTextMessage channelTextMessage = null;
            if (!draft.isEmpty()) {
                channelTextMessage = new ChannelTextMessage(draft);
            }
            mChannel.getChannelMessaging().saveDraft(channelTextMessage);
        }

        // Back handling goes to this fragment only between onResume and onPause.
        if (getActivity() instanceof BaseChatActivity) {
            ((BaseChatActivity) getActivity()).setBackPressedListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        String address = mChannel.getChannelInfo().getAddress();
        EIMeNotificationManager.getInstance().setCurrentChatAddress(address);

        checkCanChat();

        // Unless the user is typing, the list scrolls 600 ms later to the position of the last
        // loaded page. isAdded guards against the fragment having been detached by then.
        if (mEditTextMessage != null && !mEditTextMessage.isFocused()) {
            mEditTextMessage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        scrollToPosition((int) (mChatAdapter.getItemCount() - diffMessages));
                    }
                }
            }, 600);

        }

        if (getActivity() instanceof BaseChatActivity) {
            ((BaseChatActivity) getActivity()).setBackPressedListener(this);
        }
    }

    /**
     * Concatenates the text of the selected text messages with no separator, in HashMap iteration
     * order, which is unspecified. Non-text selections are skipped. No clipboard write or toast
     * happens when nothing was collected, but action mode ends in every case.
     */
    public void copyText() {
        HashMap<String, Boolean> selectedIds = mChatAdapter.getSelectedIds();
        StringBuilder fullTextToShare = new StringBuilder();
        for (Map.Entry<String, Boolean> entry : selectedIds.entrySet()) {
            ChannelMessage message = mChatAdapter.getChannelMessage(entry.getKey());
            if ((message instanceof ChannelTextMessage)) {
                fullTextToShare.append(((ChannelTextMessage) message).getText());
            }
        }
        if (!fullTextToShare.toString().isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) Android.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text label", fullTextToShare.toString());
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            UtilsApp.showToast(getActivity().getString(R.string.eime_text_copied));
        }

        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    /**
     * Removes each selected message from the channel under a loading dialog, ends action mode,
     * then reloads the current message window without a scroll callback.
     */
    public void removeMessages() {
        HashMap<String, Boolean> selectedIds = mChatAdapter.getSelectedIds();
        showDialogLoading();

        for (Map.Entry<String, Boolean> entry : selectedIds.entrySet()) {
            ChannelMessage message = mChatAdapter.getChannelMessage(entry.getKey());
            mChannel.getChannelMessaging().removeMessage(message, null);
        }

        mActionMode.finish();
        dismissDialogLoading();
        refreshMessagesList(null);
    }

    /**
     * Clearing the reference makes isActionModeActive false and lets the next selection start a
     * fresh action mode.
     */
    public void setNullToActionMode() {
        if (mActionMode != null) {
            mActionMode = null;
        }
    }

    /**
     * The pick is limited to phone-number contacts, so the returned URI has the NUMBER column
     * queried in the CONTACT_CODE branch. When no activity can handle it, nothing opens.
     */
    final void openSelectContactsActivity() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        if (UtilsApp.canResolveIntent(getActivity(), intent)) {
            startActivityForResult(intent, CONTACT_CODE);
        }
    }

    /**
     * Toggles one message and keeps action mode in step with the selection count. The first
     * selection starts it titled "1"; deselecting the last one finishes it. While the count is
     * above 0 the menu is refreshed for the current selection.
     */
    final void onListItemSelect(String id) {
        mChatAdapter.toggleSelection(id);

        boolean hasCheckedItems = mChatAdapter.getSelectedCount() > 0;

        if (hasCheckedItems && mActionMode == null) {
            // there are some selected items, start the actionMode
            toolbarMessagesListActionModeCallback = new ToolbarMessagesListActionModeCallback(this, mChatAdapter);
            mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(toolbarMessagesListActionModeCallback);
        } else if (!hasCheckedItems && mActionMode != null) {
            mActionMode.finish();
        }

        if (mActionMode != null) {
            mActionMode.setTitle(String.valueOf(mChatAdapter.getSelectedCount()));
        }

        if (mChatAdapter.getSelectedCount() > 0) {
            toolbarMessagesListActionModeCallback.checkAndUpdateMenu();
        }
    }

    public ChatAdapter getChatAdapter() {
        return mChatAdapter;
    }

    public String getMediaPath() {
        return mMediaPath;
    }

    /**
     * Adds incoming messages for this channel to the list. The chat state (typing) reaches the
     * toolbar through BaseChatActivity's channelInfoListener.
     */
    public ChannelMessagingListener channelMessagingListener = new ChannelMessagingListener() {
        @Override
        public void onMessageReceived(ChannelMessage item) {
            // Only messages whose channel address matches this chat's, compared ignoring case, are
            // appended; messages for other channels are dropped.
            if (item.getChannel().getChannelInfo().getAddress().equalsIgnoreCase(mChannel.getChannelInfo().getAddress())) {
                mChatAdapter.addChannelMessage(item);
            }
        }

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

    /**
     * Alternative sink for media and document messages. When set, the fragment does not send these
     * messages or add them to the adapter, so the implementer must do so.
     */
    public interface ChannelMessageReadyToSendEvent {
        void onChannelAudioMessageReady(ChannelMessage channelAudioMessage);

        void onChannelImageMessageReady(ChannelMessage channelImageMessage);

        void onChannelVideoMessageReady(ChannelMessage channelVideoMessage);

        /**
         * Documents are handed over as name, extension and size rather than as a built message.
         */
        void onChannelDocumentMessageReady(String filename, String extension, int size);
    }

    /**
     * Shows the curtain view when the layout has one; closeCurtain hides it, and opening the emoji
     * panel calls that.
     */
    final void openCurtain() {
        if (mCurtain != null) {
            mCurtain.setVisibility(View.VISIBLE);
        }
    }

    final void closeCurtain() {
        if (mCurtain != null) {
            mCurtain.setVisibility(View.GONE);
        }
    }

    /**
     * Convenience overload with the default colors that also lets the caller set cancelability and
     * a cancel listener.
     */
    public void showAttachmentDialog(List<AttachModel> attachmentModels, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        showAttachmentDialog(attachmentModels, R.color.eime_grey_dark2, R.color.eime_white, R.color.eime_white, R.color.eime_grey_dark2, cancelable, onCancelListener);
    }

    public void showAttachmentDialog(List<AttachModel> attachmentModels) {
        showAttachmentDialog(attachmentModels, R.color.eime_grey_dark2, R.color.eime_white, R.color.eime_white, R.color.eime_grey_dark2, true, null);
    }

    public void showAttachmentDialog(List<AttachModel> attachmentModels, int backgroundColor) {
        showAttachmentDialog(attachmentModels, backgroundColor, R.color.eime_white, R.color.eime_white, R.color.eime_grey_dark2, true, null);
    }

    /**
     * Builds the attachment dialog on the UI thread, one row per model, and stores it in
     * mDialogAttachment so the row click in onClick can dismiss it. Each call replaces the stored
     * dialog, and without an activity nothing is shown.
     */
    public void showAttachmentDialog(final List<AttachModel> attachmentModels, final int backgroundColor, final int textColor, final int iconColor, final int dividerColor, final boolean cancelable,
                                     final DialogInterface.OnCancelListener onCancelListener) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDialogAttachment = new Dialog(getActivity());
                mDialogAttachment.setCancelable(cancelable);
                mDialogAttachment.setOnCancelListener(onCancelListener);

                LinearLayout container = new LinearLayout(getActivity());
                container.setOrientation(LinearLayout.VERTICAL);
                container.setBackgroundColor(ContextCompat.getColor(getActivity(), backgroundColor));

                // each entry is clicked through onClick with the linear_layout_container id
                for (AttachModel attachModel : attachmentModels) {
                    LinearLayout item = new LinearLayout(getActivity());
                    item.setId(R.id.linear_layout_container);
                    item.setOrientation(LinearLayout.HORIZONTAL);
                    // The tag is read back in onClick as an AttachModel to get the row's action.
                    item.setTag(attachModel);
                    item.setOnClickListener(BaseChatFragment.this);

                    ImageView icon = new ImageView(getActivity());
                    icon.setImageResource(attachModel.getIcon());
                    // Icons are tinted with the icon color while labels use the text color; the
                    // divider color argument is not used when building the rows.
                    icon.setColorFilter(ContextCompat.getColor(getActivity(), iconColor));

                    TextView name = new TextView(getActivity());
                    name.setText(attachModel.getLabel());
                    name.setTextColor(ContextCompat.getColor(getActivity(), textColor));

                    item.addView(icon);
                    item.addView(name);
                    container.addView(item);
                }

                mDialogAttachment.setContentView(container);
                mDialogAttachment.show();
            }
        });
    }

}
