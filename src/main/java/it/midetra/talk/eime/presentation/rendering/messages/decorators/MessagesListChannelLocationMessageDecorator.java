/*
 * Renders location messages in the message list. The bubble of the shared base item holds a
 * location layout with the message text and a static map image built from the model's coordinates.
 * setViewHolder stores the holder and the activity and makes this decorator the bubble's click
 * listener, so render and clicks rely on it running first. Tapping the bubble parses the
 * coordinate strings and launches a view intent for a geo: URI, and a toast is shown when no app
 * can handle it.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.core.modules.generic.messages.location.ChannelLocationMessage;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.util.Locale;

public class MessagesListChannelLocationMessageDecorator
        extends MessagesListChannelBaseMessageDecorator<MessagesListChannelLocationMessageDecorator.MessagesListChannelLocationMessageViewHolder, ChannelLocationMessage> {

    /**
     * View type is the hash of the "chat_location" string, which is how the list matches this
     * decorator.
     */
    public static final Integer TYPE = "chat_location".hashCode();

    private MessagesListChannelLocationMessageViewHolder mHolder;
    private Activity mActivity;

    @Override
    public int getViewType() {
        return TYPE;
    }

    @Override
    public void setViewHolder(MessagesListChannelLocationMessageViewHolder viewHolder) {
        if (viewHolder == null) {
            throw new IllegalArgumentException();
        }
        mHolder = viewHolder;
        super.setViewHolder(viewHolder);
        mHolder.mViewBubble.setOnClickListener(this);
        mHolder.mViewBubble.setOnLongClickListener(this);

        // The activity is used for string resources, for starting the map intent and for the
        // finishing check in render.
        mActivity = (Activity) viewHolder.itemView.getContext();
    }

    @Override
    public MessagesListChannelLocationMessageViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.eime_item_message_base, parent, false);

        // An empty listener on the root consumes taps outside the bubble.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // intentionally empty: consumes clicks on the free area of the item
            }
        });

        return new MessagesListChannelLocationMessageViewHolder(view);
    }

    @Override
    public MessagesListChannelLocationMessageViewHolder getViewHolder() {
        return mHolder;
    }

    @Override
    public void onClicked(View view) {
        // Coordinates are stored as strings; Double.parseDouble throws on null or non-numeric
        // values, and nothing here catches that.
        if (view.getId() == R.id.relative_layout_bubble_message) {
            openLocationInGoogleMaps(Double.parseDouble(getChannelMessage().getLatitude()),
                    Double.parseDouble(getChannelMessage().getLongitude()));
        }
    }

    private void openLocationInGoogleMaps(Double latitude, Double longitude) {
        // Returns without acting when ErrorManager.check reports false for the activity check.
        if (!ErrorManager.check(mActivity != null))
            return;
        try {
            String label = mActivity.getResources().getString(R.string.eime_msg_location);
            // Locale.ENGLISH keeps '.' as the decimal separator, and %f prints six decimals; for
            // example, 45.5 and 9.2 give "geo:45.500000,9.200000?q=45.500000,9.200000 (label)",
            // with the label taken from eime_msg_location.
            String uriString = String.format(Locale.ENGLISH, "geo:%f,%f?q=%f,%f (%s)", latitude, longitude, latitude, longitude, label);
            Uri uri = Uri.parse(uriString);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorManager.error("Google maps not found");
            UtilsApp.showToast(R.string.eime_error_google_maps_not_found);
        }
    }

    @Override
    public void render() {
        super.render();

        ChannelLocationMessage model = getModel();

        mHolder.mTextViewMessage.setText(model.getText());

        // The static map request is 300x300, roadmap type, zoom 15, with one marker at the raw
        // coordinate strings; for example, "45.5" and "9.2" give "&markers=45.5,9.2".
        String size = "300x300";
        String maptype = "roadmap";
        int zoom = 15;

        String url = "https://maps.googleapis.com/maps/api/staticmap?size=" + size +
                "&maptype=" + maptype +
                "&zoom=" + zoom +
                "&markers=" + model.getLatitude() + "," + model.getLongitude();

        // The URL is built first, but image loading is skipped when there is no activity or it is
        // finishing, leaving the map view as it was.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        // The map loads from a URL, with eime_map_placeholder passed as the drawable argument.
        ImageLoader.loadImage(mHolder.mImageViewMap,
                url,
                ImageLoader.ImageLoaderType.URL,
                R.drawable.eime_map_placeholder,
                false,
                null);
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

    public class MessagesListChannelLocationMessageViewHolder extends ChannelBaseMessageViewHolder {

        public View mViewBubble;
        public ImageView mImageViewMap;
        public TextView mTextViewMessage;

        public MessagesListChannelLocationMessageViewHolder(View itemView) {
            super(itemView);

            // The bubble keeps the id that onClicked checks, so clicks on it are routed to the map
            // intent.
            RelativeLayout mLayoutBubble = (RelativeLayout) itemView.findViewById(R.id.relative_layout_bubble_message);
            // The location child is inflated with no root and added to the bubble, which supplies
            // its layout params.
            View viewChild = LayoutInflater.from(itemView.getContext()).inflate(R.layout.eime_item_message_location, null);
            mLayoutBubble.addView(viewChild);
            this.mViewBubble = mLayoutBubble;
            mImageViewMap = (ImageView) viewChild.findViewById(R.id.image_view_map);
            mTextViewMessage = (TextView) viewChild.findViewById(R.id.text_view_message);
        }

    }
}
