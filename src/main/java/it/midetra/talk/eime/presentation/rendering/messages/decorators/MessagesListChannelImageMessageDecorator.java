/*
 * Renders image chat messages in the message list. createViewHolder inflates the shared base item
 * layout, and the holder nests an image layout inside the bubble. setViewHolder must run before
 * render or any click, because it stores the holder and the activity and makes this decorator the
 * bubble's click and long-click listener. render fills in the caption, loads the thumbnail file
 * and starts a download, with a progress bar, when the files are not on disk. Tapping the bubble,
 * once storage permissions pass, opens the shared-media detail screen at this image's position
 * among the channel's image messages.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelImageMessage;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.activities.MediaSharedDetailActivity;
import it.midetra.talk.eime.presentation.helpers.Navigator;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessagesListChannelImageMessageDecorator
        extends MessagesListChannelBaseMessageDecorator<MessagesListChannelImageMessageDecorator.MessagesListChannelImageMessageViewHolder, ChannelImageMessage> {

    /**
     * Extra key under which openMediaSharedDetailImage passes the channel address and the position
     * string to the detail activity.
     */
    public static final String ADDRESS_PARAM = "ADDRESS_PARAM";

    /**
     * View type the list uses to pick this decorator; it is the hash of the same "chat_image"
     * string used to query image messages.
     */
    public static final Integer TYPE = "chat_image".hashCode();

    /**
     * Set only in setViewHolder; render and onClicked dereference it, so they must run after it.
     */
    private MessagesListChannelImageMessageViewHolder mHolder;
    private Activity mActivity;

    @Override
    public int getViewType() {
        return TYPE;
    }

    @Override
    public void setViewHolder(MessagesListChannelImageMessageViewHolder viewHolder) {
        // A null holder is rejected here because the following lines dereference it.
        if (viewHolder == null) {
            throw new IllegalArgumentException();
        }
        mHolder = viewHolder;
        super.setViewHolder(viewHolder);
        // The decorator itself handles the bubble's clicks; onClicked acts only when the id is the
        // bubble's.
        mHolder.mViewBubble.setOnClickListener(this);
        mHolder.mViewBubble.setOnLongClickListener(this);

        // The item context is assumed to be an Activity, and onClicked also casts it to
        // BaseActivity for permission checks.
        mActivity = (Activity) viewHolder.itemView.getContext();
    }

    @Override
    public MessagesListChannelImageMessageViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.eime_item_message_base, parent, false);

        // An empty listener on the root consumes taps on the row outside the bubble.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // intentionally empty: consumes clicks on the free area of the item
            }
        });

        return new MessagesListChannelImageMessageViewHolder(view);
    }

    @Override
    public MessagesListChannelImageMessageViewHolder getViewHolder() {
        return mHolder;
    }

    /**
     * Builds two extras: [0] is the channel address and [1] is this message's index among the
     * channel's image messages, as a decimal string; for example, a match at the third entry gives
     * "2". If no identifier matches, [1] stays null.
     */
    final void openMediaSharedDetailImage() {
        List<String> listTypes = Arrays.asList("chat_image");
        List<ChannelMessage> images = new ArrayList<>(getChannelMessage().getChannel()
                .getChannelMessaging().find(listTypes, true));

        String[] extraValues = new String[2];
        extraValues[0] = getChannelMessage().getChannel().getChannelInfo().getAddress();

        // Linear scan by identifier; break keeps the first match.
        for (int i = 0; i < images.size(); i++) {
            ChannelMessage channelMessage = images.get(i);
            if (channelMessage.getIdentifier().equals(getChannelMessage().getIdentifier())) {
                extraValues[1] = i + "";
                break;
            }
        }

        Navigator.goTo(mActivity, MediaSharedDetailActivity.class, ADDRESS_PARAM, extraValues);
    }

    @Override
    public void onClicked(View view) {
        // Only bubble taps act, and only when the full image file is already on disk, so taps
        // during a download do nothing.
        if (view.getId() == R.id.relative_layout_bubble_message) {
            File image = getModel().getImage();
            if (image != null && image.exists()) {
                // Slot layout depends on API level: from JELLY_BEAN, READ goes in [1], and below
                // R, WRITE goes in [0]; for example, API 29 gives [WRITE, READ].
                String[] permissions = new String[1];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    permissions = new String[2];
                    permissions[1] = Manifest.permission.READ_EXTERNAL_STORAGE;
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                }
                // A true return opens the detail screen at once; the callback opens it when a
                // grant is reported later.
                if (((BaseActivity) mActivity).checkPermission(permissions, new OnPermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            openMediaSharedDetailImage();
                        }
                    }
                })) {
                    openMediaSharedDetailImage();
                }
            }
        }
    }

    /**
     * Changes only the image view's layout params, not the bubble's; a null argument returns
     * without touching the view.
     */
    public void setImageBubbleParams(LinearLayout.LayoutParams layoutParams) {
        if (layoutParams == null)
            return;
        getViewHolder().setChildParams(layoutParams);

    }

    @Override
    public void render() {
        super.render();

        ChannelImageMessage model = getModel();
        String caption = model.getCaption();
        // A null caption is shown as empty text, and the caption view is hidden when the caption
        // is null or empty.
        mHolder.mTextViewCaption.setText(caption != null ? caption : "");
        mHolder.mTextViewCaption.setVisibility(caption != null && !caption.isEmpty() ?
                View.VISIBLE : View.GONE);

        File thumb = null;
        File image = null;

        setImageBubbleParams(null);
        // Image and thumb are resolved only when a filename exists; otherwise both stay null,
        // which leads into the download branch below.
        String filename = model.getFilename();
        if (filename != null) {
            image = model.getImage();
            thumb = model.getThumb();
        }

        // The thumbnail, not the full image, is what the row displays; eime_ic_contact is passed
        // as the drawable argument.
        ImageLoader.loadImage(mHolder.mImageViewImage,
                thumb,
                ImageLoader.ImageLoaderType.FILE,
                R.drawable.eime_ic_contact,
                false,
                null);

        // Missing files are downloaded, except for messages still SENDING or NOT_SENT. A successful
        // download calls render() again once both files exist; a failed one hides the progress bar.
        if ((thumb == null || image == null || !thumb.exists() || !image.exists()) &&
                model.getProperties().getState() != MessageProperties.State.SENDING &&
                model.getProperties().getState() != MessageProperties.State.NOT_SENT) {
            getViewHolder().mProgressBar.setVisibility(View.VISIBLE);
            model.download(new Result() {
                @Override
                public void onFail(Object value) {
                    // The holder is rechecked because this callback can arrive after the row has
                    // changed.
                    if (getViewHolder() != null) {
                        getViewHolder().mProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess(Object value) {
                    // Unlike onFail, this line does not check the holder for null before use.
                    getViewHolder().mProgressBar.setVisibility(View.GONE);
                    // A failed full image is reported as success once the thumbnail is present,
                    // so the row is rendered again only once both files exist.
                    ChannelImageMessage m = getModel();
                    if (getViewHolder() != null && m.getFilename() != null
                            && m.getImage().exists() && m.getThumb().exists()) {
                        render();
                    }
                }
            });
        } else {
            // Both files are present, or the message is SENDING or NOT_SENT, so no download starts
            // and the bar is hidden.
            getViewHolder().mProgressBar.setVisibility(View.GONE);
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
    public void setUnReadMessages(boolean isUnReadMessages) {
        super.setUnReadMessages(isUnReadMessages);
    }

    /**
     * Holds the base item's views plus the image child nested in its bubble; the decorator's
     * setViewHolder and render read its public fields.
     */
    class MessagesListChannelImageMessageViewHolder extends ChannelBaseMessageViewHolder {

        public View mViewBubble;
        public ImageView mImageViewImage;
        public TextView mTextViewCaption;
        public ProgressBar mProgressBar;

        public MessagesListChannelImageMessageViewHolder(View itemView) {
            super(itemView);

            RelativeLayout mLayoutBubble = (RelativeLayout) itemView.findViewById(R.id.relative_layout_bubble_message);
            // The child is inflated with no root and then added, so the bubble supplies the
            // child's layout params.
            View viewChild = LayoutInflater.from(itemView.getContext()).inflate(R.layout.eime_item_message_image, null);
            mLayoutBubble.addView(viewChild);
            this.mViewBubble = mLayoutBubble;
            mImageViewImage = (ImageView) viewChild.findViewById(R.id.image_view_image);
            mTextViewCaption = (TextView) viewChild.findViewById(R.id.text_view_caption);
            this.mProgressBar = (ProgressBar) viewChild.findViewById(R.id.progress_bar);
        }

        /**
         * Replaces the image view's layout params; it is reached only through
         * setImageBubbleParams.
         */
        final void setChildParams(LinearLayout.LayoutParams layoutParams) {
            mImageViewImage.setLayoutParams(layoutParams);
        }

    }
}
