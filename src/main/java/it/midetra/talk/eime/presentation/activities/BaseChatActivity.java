/*
 * Base class for chat screens. onCreate takes the channel address from the intent extras or from
 * saved state and looks up the matching Channel. onStart and onStop add and remove a listener that
 * rewrites the toolbar subtitle as availability or typing state changes. Each onResume rebuilds
 * the toolbar, reloads the title, avatar and last access, and cancels notifications for the
 * channel. Because onResume attaches the toolbar click listener, subclasses must call
 * setToolbarClickListener before that point, usually in their own onCreate.
 */
package it.midetra.talk.eime.presentation.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.ChannelAvatar;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.core.modules.generic.filters.ChannelAddressFilter;
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.EIMeNotificationManager;
import it.midetra.talk.eime.core.modules.generic.search.ChildrenSearchPolicy;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.events.BackPressedListener;

public abstract class BaseChatActivity extends BaseActivity {

    /**
     * When this is set, it takes over the back press completely (see onBackPressed).
     */
    public BackPressedListener backPressedListener;
    public Channel mChannel;
    public TextView mTextViewSubTitle;
    public TextView mTextViewTitle;
    public ImageView mImageViewProfile;
    /**
     * The address used to find the channel; it is saved and restored under the "ADDRESS_PARAM"
     * key.
     */
    public String address = null;
    /**
     * Attached to the toolbar only inside initToolbar, so a listener set after onResume has no
     * effect until the next resume.
     */
    private View.OnClickListener onClickListener;

    /**
     * This listener is registered only between onStart and onStop, so the subtitle follows channel
     * events only while the screen is visible.
     */
    public ChannelInfoListener channelInfoListener = new ChannelInfoListener() {
        @Override
        public void onAvailabilityChanged(Channel channel, Channel.ChannelAvailability availability) {
            // A null availability returns here; a switch on a null enum would otherwise throw
            // NullPointerException.
            if (!ErrorManager.check(availability != null)) return;
            // Any state other than UNAVAILABLE shows the online text, because AVAILABLE shares its
            // branch with default.
            switch (availability) {
                case AVAILABLE:
                default:
                    updateLastActivity(getResources().getString(R.string.eime_msg_online));
                    break;
                case UNAVAILABLE:
                    updateLastActivity(getResources().getString(R.string.eime_msg_recently));
                    break;
            }
        }

        @Override
        public void onInfoChanged(Channel channel) {
            // The whole reload runs through runOnUIThread, because loadChannelInfo posts only the
            // title and loads the avatar on the calling thread.
            UtilsApp.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    loadChannelInfo();
                }
            });
        }

        @Override
        public void onStateChanged(Channel channel, ChannelMessaging.ChatState chatState) {
            if (!ErrorManager.check(chatState != null)) return;
            // Only COMPOSING shows the typing text; PAUSED and any other state show online.
            switch (chatState) {
                case COMPOSING:
                    updateLastActivity(getResources().getString(R.string.eime_msg_typing));
                    break;
                case PAUSED:
                default:
                    updateLastActivity(getResources().getString(R.string.eime_msg_online));
                    break;
            }
        }
    };

    /**
     * Fetches the last access time asynchronously. A null result leaves the subtitle as it is, and
     * a failure hides the subtitle on the UI thread.
     */
    private void loadLastActivity() {
        mChannel.getChannelInfo().getLastAccess(new Result<String, Object>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    updateLastActivity(result);
                }
            }

            @Override
            public void onFail(Object error) {
                UtilsApp.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mTextViewSubTitle.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Posts to the UI thread and checks for null because events can arrive before initToolbar has
     * found the subtitle view. Setting it VISIBLE undoes the GONE set by a failed last-access
     * fetch.
     */
    final void updateLastActivity(final String time) {
        UtilsApp.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mTextViewSubTitle != null) {
                    mTextViewSubTitle.setText(time);
                    mTextViewSubTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void finishWithTransition() {
        finish();
        // Passing 0 means no enter animation; the closing screen slides out to the right.
        overridePendingTransition(0, R.anim.eime_slide_out_right);
    }

    public String getAddress() {
        return address;
    }

    /**
     * Runs on every onResume. It looks up the title, subtitle and avatar views, attaches the
     * stored click listener, then reloads the channel info and the last access time.
     */
    public void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mTextViewTitle = toolbar.findViewById(R.id.text_view_title);
        mTextViewSubTitle = toolbar.findViewById(R.id.text_view_sub_title);
        mImageViewProfile = toolbar.findViewById(R.id.image_view_profile);
        toolbar.setOnClickListener(onClickListener);
        loadChannelInfo();
        loadLastActivity();
    }

    /**
     * When the channel has no name, the title becomes a formatted address built from the channel
     * address and its alternate name.
     */
    public void loadChannelInfo() {
        if (mTextViewTitle != null) {
            String title = mChannel.getChannelInfo().getName();
            String alternateName = mChannel.getChannelInfo().getAlternateName();
            // This local variable shadows the field, so the title uses the address from the
            // channel info rather than the one from the extras.
            String address = mChannel.getChannelInfo().getAddress();
            if (title == null) {
                title = Android.loadFormattedAddress(address, alternateName);
            }
            final String finalTitle = title;
            UtilsApp.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    mTextViewTitle.setText(finalTitle);
                }
            });
        }
        if (mImageViewProfile != null) {
            ChannelAvatar channelAvatar = mChannel.getChannelInfo().getAvatar();
            // The contact drawable id is passed along with the thumbnail and its type to
            // ImageLoader.
            ImageLoader.loadImage(mImageViewProfile, channelAvatar.getThumbAvatar(),
                    channelAvatar.getThumbAvatarType(), Integer.valueOf(R.drawable.eime_ic_contact), null);
        }
    }

    @Override
    public void onBackPressed() {
        // When a listener is set, neither the default back handling nor finishWithTransition runs.
        if (backPressedListener != null) {
            backPressedListener.onBackPressed();
        } else {
            super.onBackPressed();
            finishWithTransition();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eime_activity_base_chat);

        // First we check if it's the first time this activity has been shown or not.
        // We have to check if savedInstanceState is null = That means we're fine with
        // getIntent().getExtras(). Otherwise, it means we're coming here from a recreation,
        // so the data are availables in savedInstanceState.
        if (savedInstanceState == null) {
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                // If the extra is missing, address stays null and the lookup below gets a null
                // address.
                if (extras.containsKey("ADDRESS_PARAM")) {
                    address = extras.getString("ADDRESS_PARAM");
                }
            }
        } else {
            // The data is recovered from savedInstanceState
            address = savedInstanceState.getString("ADDRESS_PARAM");
        }

        //Get the channel from the channelCenter
        mChannel = AccessPoint.getUserInstance().getChannelsCenter().findFirst(new ChannelAddressFilter(address), new ChildrenSearchPolicy());
        // If no channel matches the address, the activity is finished.
        if (mChannel == null) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item returns false, so the selection is reported as not handled.
        if (!ErrorManager.check(item != null)) return false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finishWithTransition();
                // The keyboard is hidden for the view that has focus, after the finish has been
                // requested.
                UtilsApp.hideKeyboard(getCurrentFocus());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initToolbar();
        // Cancels the notifications for this channel each time the screen comes back to the
        // foreground.
        EIMeNotificationManager.getInstance().cancelNotifications(mChannel.getChannelInfo().getAddress());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onCreate reads back, so a recreated activity finds the same
        // channel.
        outState.putString("ADDRESS_PARAM", address);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the remove in onStop, so the listener is not registered twice across start
        // and stop cycles.
        mChannel.getChannelInfo().getObserver().add(channelInfoListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        mChannel.getChannelInfo().getObserver().remove(channelInfoListener);
    }

    public void setBackPressedListener(BackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }

    /**
     * Only stores the listener; initToolbar attaches it on the next onResume.
     */
    public void setToolbarClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
}
