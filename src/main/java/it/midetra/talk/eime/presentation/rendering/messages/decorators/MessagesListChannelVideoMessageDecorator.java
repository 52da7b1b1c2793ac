/*
 * Renders a channel video message in a list row and opens the video full screen when its bubble is
 * tapped. setViewHolder binds the holder, points the bubble's click and long-click at this
 * decorator and captures the hosting Activity, so it must run before render or any click. render
 * fills caption, thumbnail and progress bar and starts a download while the files are missing;
 * onClicked checks storage permissions through the Activity before opening the file.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelVideoMessage;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.activities.FullScreenVideoActivity;
import it.midetra.talk.eime.presentation.helpers.Navigator;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.io.File;

public class MessagesListChannelVideoMessageDecorator extends MessagesListChannelBaseMessageDecorator<MessagesListChannelVideoMessageViewHolder, ChannelVideoMessage> {

    /**
     * View type returned by getViewType, which keeps video rows apart from other row types in the
     * list.
     */
    public final static Integer TYPE = -1314576172;
    private MessagesListChannelVideoMessageViewHolder mHolder;
    /**
     * Taken from the row's context in setViewHolder; onClicked casts it to BaseActivity, so the
     * row must be hosted by one.
     */
    private Activity mActivity;

    /**
     * Passes a two-element array, application name at index 0 and absolute file path at index 1,
     * to Navigator.goTo under the key FULL_SCREEN_VIDEO_KEY.
     */
    final void openFullScreenVideo(File video) {
        String name = mActivity.getResources().getString(R.string.app_name);
        String path = video.getAbsolutePath();
        String[] info = {name, path};
        Navigator.goTo(mActivity, FullScreenVideoActivity.class, "FULL_SCREEN_VIDEO_KEY", info);
    }

    @Override
    public int getViewType() {
        return TYPE;
    }

    @Override
    public void onClicked(View view) {
        // Only taps whose view id matches the bubble layout act; any other id falls through with
        // no effect.
        if(view.getId() == R.id.relative_layout_bubble_message) {
            final File video = getModel().getVideo();
            // A missing or not yet downloaded file leaves the tap without effect.
            if (video != null && video.exists()) {
                // Slot 0 holds the write permission, slot 1 the read permission
                String[] perms = new String[1];

                // From Jelly Bean the array grows to two entries so the read permission fits;
                // below it only the write slot exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    perms = new String[2];
                    perms[1] = Manifest.permission.READ_EXTERNAL_STORAGE;
                }

                // Write access is requested only below Android R; on R and later slot 0 is left
                // unset.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    perms[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                }

                // When checkPermission returns true the video opens at once; otherwise the
                // callback opens it later, and only if the result it receives is true.
                if (((BaseActivity)mActivity).checkPermission(perms, new OnPermissionCallback() {
                    @Override
                    public void onResult(boolean result) {

                        if (result) {
                            openFullScreenVideo(video);
                        }
                    }
                })) {
                    openFullScreenVideo(video);
                }
            }
        }
    }



    @Override
    public void render() {
        super.render();
        ChannelVideoMessage message = getModel();
        String caption = message.getCaption();
        mHolder.mTextViewCaption.setText(caption != null ? caption : "");
        mHolder.mTextViewCaption.setVisibility(caption != null ? View.VISIBLE : View.GONE);

        // Both files stay null when the message has no filename, so a null file goes to the image
        // loader with the contact drawable and the download branch below is taken.
        File image = null;
        File video = null;
        String filename = message.getFilename();
        if (filename != null) {
            video = message.getVideo();
            image = message.getThumb();
        }
        ImageLoader.loadImage(mHolder.mImageViewVideo, image, ImageLoader.ImageLoaderType.FILE, R.drawable.eime_ic_contact, false, null);

        // Messages in SENDING or NOT_SENT state never start a download and show no bar; any other
        // message shows the bar until thumbnail and video both exist on disk.
        if ((image != null && video != null && image.exists() && video.exists()) ||
                message.getProperties().getState() == MessageProperties.State.SENDING || message.getProperties().getState() == MessageProperties.State.NOT_SENT) {
            getViewHolder().mProgressBar.setVisibility(View.GONE);
        } else {
            getViewHolder().mProgressBar.setVisibility(View.VISIBLE);
            // A success re-renders the row only once both files exist; a failure just hides the
            // progress bar, so the next bind of the row requests the download again.
            message.download(new Result() {
                @Override
                public void onSuccess(Object object) {
                    getViewHolder().mProgressBar.setVisibility(View.GONE);
                    // Calling render again with both files present takes the first branch above,
                    // so the re-render starts no further download.
                    ChannelVideoMessage m = getModel();
                    if (getViewHolder() != null && m.getFilename() != null && m.getVideo() != null && m.getThumb() != null
                            && m.getVideo().exists() && m.getThumb().exists()) {
                        render();
                    }
                }

                @Override
                public void onFail(Object object) {
                    if (getViewHolder() != null) {
                        getViewHolder().mProgressBar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    @Override
    public void setUnReadMessages(boolean unreadMessages) {
        super.setUnReadMessages(unreadMessages);
    }

    @Override
    public MessagesListChannelVideoMessageViewHolder createViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.eime_item_message_base, parent, false);


        // Empty listener so that taps on the row itself are consumed
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { }
        });

        return new MessagesListChannelVideoMessageViewHolder(this, itemView);
    }

    @Override
    public MessagesListChannelVideoMessageViewHolder getViewHolder() {
        return mHolder;
    }

    @Override
    public void setViewHolder(MessagesListChannelVideoMessageViewHolder viewHolder) {
        // A null holder is rejected before any state changes, leaving the previous holder and
        // Activity in place.
        if (viewHolder == null) {
            throw new IllegalArgumentException();
        }
        mHolder = viewHolder;
        super.setViewHolder(mHolder);
        // Click and long-click go to the bubble, not the whole row, whose own click listener stays
        // the empty one set in createViewHolder.
        mHolder.mViewBubble.setOnClickListener(this);
        mHolder.mViewBubble.setOnLongClickListener(this);

        mActivity = (Activity)mHolder.itemView.getContext();
    }
}
