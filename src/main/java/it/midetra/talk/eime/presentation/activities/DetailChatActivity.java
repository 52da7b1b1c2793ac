/*
 * Shows one channel's detail screen: its avatar, its name in a collapsing toolbar, a count of
 * shared image messages and a fragment chosen by channel kind. onCreate resolves the channel from
 * an address, either from the intent's address array or from the saved string, and finishes when
 * none matches. Tapping the media row opens MediaSharedDetailActivity after a storage permission
 * check. Tapping a remote avatar opens FullScreenImageActivity for a result, and a returned path
 * is handed to the group fragment as the new avatar.
 */
package it.midetra.talk.eime.presentation.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.ChannelAvatar;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.GroupChannel;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;
import it.midetra.talk.eime.core.modules.generic.filters.ChannelAddressFilter;
import it.midetra.talk.eime.core.modules.generic.search.ChildrenSearchPolicy;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.fragments.GroupDetailFragment;
import it.midetra.talk.eime.presentation.fragments.StandardDetailFragment;
import it.midetra.talk.eime.presentation.helpers.Navigator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This activity shows the details of a channel (contact or group): its avatar and the shared
 * multimedia content.
 */
public class DetailChatActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Address list key
     */
    public static final String ADDRESS_PARAM = "ADDRESS_PARAM";
    /**
     * Request code for FullScreenImageActivity; onActivityResult only acts on results that carry
     * it.
     */
    public static final int IMAGE_EDIT_CODE = 100;
    /**
     * Result extra read in onActivityResult as the path of the new group avatar.
     */
    public static final String PATH_KEY = "PATH_KEY";
    private ImageView mImageViewDetailAvatar;
    /**
     * Image messages of the channel, collected once in initializeElements; their count fills the
     * shared-media label, and an empty list keeps the media row from opening anything.
     */
    private List<ChannelMessage> imageMessages;


    /**
     * Set in onCreate before any view is built; the activity finishes early when no channel is
     * found.
     */
    Channel mChannel;

    private void finishWithTransition() {
        finish();
        // Called after finish so the exit slides out to the right; 0 gives the activity underneath
        // no enter animation.
        overridePendingTransition(0, R.anim.eime_slide_out_right);
    }

    /**
     * Initialize toolbar.
     */
    private void initToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * This method initialize view elements.
     */
    private void initializeElements() {
        mImageViewDetailAvatar = findViewById(R.id.image_view_detail_avatar);

        RelativeLayout mRelativeLayoutMediaShared = findViewById(R.id.relative_layout_media_shared);
        TextView mTextViewMediaShared = mRelativeLayoutMediaShared.findViewById(R.id.text_view_media_shared);

        // Searches the channel's messages for the "chat_image" type and copies the result into a
        // list held by this activity.
        List<String> upon = Arrays.asList("chat_image");
        imageMessages = new ArrayList<>(mChannel.getChannelMessaging().find(upon, true));
        // For example, with 3 image messages the label's format placeholder receives "3".
        mTextViewMediaShared.setText(String.format(getString(R.string.eime_msg_shared_media), String.valueOf(imageMessages.size())));

        mRelativeLayoutMediaShared.setOnClickListener(this);
        mImageViewDetailAvatar.setOnClickListener(this);

        updateAvatar();

        setChannelName(mChannel.getChannelInfo().getName());

        // Any channel that is not a GroupChannel gets the standard detail fragment; both fragments
        // receive only the address.
        if (!(mChannel instanceof GroupChannel)) {
            Navigator.showFragment(this, StandardDetailFragment.newInstance(mChannel.getChannelInfo().getAddress()), false, StandardDetailFragment.TAG, false);
        } else {
            Navigator.showFragment(this, GroupDetailFragment.newInstance(mChannel.getChannelInfo().getAddress()), false, GroupDetailFragment.TAG, false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful IMAGE_EDIT_CODE result with a PATH_KEY extra changes anything; the
        // path goes to the fragment tagged as the group fragment, so nothing happens when the
        // standard fragment is shown.
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGE_EDIT_CODE) {
                if (data != null && data.getExtras() != null) {
                    if (data.getExtras().containsKey(PATH_KEY)) {
                        String path = data.getExtras().getString(PATH_KEY);
                        GroupDetailFragment fragment = (GroupDetailFragment) getSupportFragmentManager().findFragmentByTag(GroupDetailFragment.TAG);
                        if (fragment != null) {
                            fragment.changeAvatar(path);
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.relative_layout_media_shared) {
            // View all media shared
            if (imageMessages != null && imageMessages.size() > 0) {
                // The array depends on the API level: below Jelly Bean it is {WRITE}; from Jelly
                // Bean up to but excluding R it is {WRITE, READ}; from R on it has length 2, with
                // index 1 set to READ and index 0 left null.
                String[] permissions = new String[1];

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    permissions = new String[2];
                    permissions[1] = Manifest.permission.READ_EXTERNAL_STORAGE;
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                }

                // When checkPermission returns false, navigation is left to the callback, which
                // opens the media screen only if access is granted; a true return navigates
                // straight away below.
                if (!checkPermission(permissions, new OnPermissionCallback() {
                    @Override
                    public void onResult(boolean authorized) {
                        if (authorized) {
                            Navigator.goTo(DetailChatActivity.this, MediaSharedDetailActivity.class,
                                    ADDRESS_PARAM, new String[]{mChannel.getChannelInfo().getAddress()});
                        }
                    }
                })) {
                    return;
                }

                Navigator.goTo(this, MediaSharedDetailActivity.class,
                        ADDRESS_PARAM, new String[]{mChannel.getChannelInfo().getAddress()});
            }
        } else if (id == R.id.image_view_detail_avatar) {
            // View full screen avatar
            if (!(mChannel.getChannelInfo().getAvatar() instanceof RemoteAvatar)) {
                return;
            }

            File remoteAvatar = ((RemoteAvatar) mChannel.getChannelInfo().getAvatar()).getThumbAvatar();
            String title;
            String path = null;

            // A standard channel shows its name, or the formatted address when the name is null,
            // and opens only when the thumbnail file exists on disk. A group always opens: with a
            // thumbnail it shows that image, and without one the path stays null and the title
            // offers to set a group image.
            if (mChannel instanceof StandardChannel) {
                String name = mChannel.getChannelInfo().getName();
                String alternateNames = mChannel.getChannelInfo().getAlternateName();
                String address = mChannel.getChannelInfo().getAddress();

                if (name == null) {
                    name = Android.loadFormattedAddress(address, alternateNames);
                }

                title = name;

                if (remoteAvatar == null || !remoteAvatar.exists()) {
                    return;
                }

                path = remoteAvatar.getAbsolutePath();

            } else {
                if (remoteAvatar != null) {
                    title = getResources().getString(R.string.eime_title_group_image);
                    path = remoteAvatar.getAbsolutePath();
                } else {
                    title = getResources().getString(R.string.eime_title_set_group_image);
                }
            }

            Intent intent = new Intent(DetailChatActivity.this, FullScreenImageActivity.class);
            Bundle extras = new Bundle();

            // Edit rights are passed only when the current user's profile is among the group
            // owners; otherwise the key is absent.
            if (mChannel instanceof GroupChannel) {
                GroupChannel channel = (GroupChannel) mChannel;
                if (channel.getOwners().contains(AccessPoint.getUserInstance().getUserProfile())) {
                    extras.putBoolean("CAN_EDIT_KEY", true);
                }
            }

            // The full-screen screen receives title and path as a two-element array; path is null
            // for a group without an avatar.
            String[] images = {title, path};
            extras.putStringArray("FULL_SCREEN_IMAGE_KEY", images);
            intent.putExtras(extras);
            startActivityForResult(intent, IMAGE_EDIT_CODE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eime_activity_detail_chat);

        String address = null;

        // A fresh launch reads the first element of the ADDRESS_PARAM string array, while a
        // restore reads the plain string written by onSaveInstanceState.
        if (savedInstanceState == null) {
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(ADDRESS_PARAM)) {
                String[] addresses = getIntent().getExtras().getStringArray(ADDRESS_PARAM);
                if (addresses != null && addresses.length > 0) {
                    address = addresses[0];
                }
            }

        } else {
            address = savedInstanceState.getString(ADDRESS_PARAM);
        }

        // If no channel matches, the activity finishes before the toolbar or any view is set up.
        mChannel = AccessPoint.getUserInstance().getChannelsCenter().findFirst(new ChannelAddressFilter(address), new ChildrenSearchPolicy());

        if (mChannel == null) {
            finish();
            return;
        }

        initToolbar();
        initializeElements();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false without reaching the switch when ErrorManager.check rejects the non-null
        // condition.
        if (!ErrorManager.check(item != null)) {
            return false;
        }

        switch (item.getItemId()) {
            case android.R.id.home:
                finishWithTransition();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the address as a single string, which the restore branch of onCreate reads back.
        savedInstanceState.putString(ADDRESS_PARAM, mChannel.getChannelInfo().getAddress());
    }

    public void setChannelName(String name) {
        CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(name);
    }

    /**
     * Loading is skipped when the avatar has no thumbnail or the image view is not yet bound; the
     * contact drawable is passed to the loader as placeholder.
     */
    public void updateAvatar() {
        ChannelAvatar channelInfo = mChannel.getChannelInfo().getAvatar();
        if (channelInfo.getThumbAvatar() != null && mImageViewDetailAvatar != null) {
            ImageLoader.loadImage(mImageViewDetailAvatar,
                    channelInfo.getThumbAvatar(),
                    channelInfo.getThumbAvatarType(),
                    R.drawable.eime_ic_contact, false, true, null);
        }
    }
}
