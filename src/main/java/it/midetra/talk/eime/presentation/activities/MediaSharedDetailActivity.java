/*
 * Looks up a chat by the address in the intent's array and collects its picture messages. The
 * gallery adapter and show() index the same list, so a thumbnail's position and the picture shown
 * always agree. The starting index comes from the second array entry and is kept within the list
 * before the first picture is shown. A missing array, address or chat closes the screen at once.
 */
package it.midetra.talk.eime.presentation.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.core.foundations.storage.DirectoryManager;
import it.midetra.talk.eime.core.foundations.storage.Storage;
import it.midetra.talk.eime.core.modules.generic.filters.ChannelAddressFilter;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelImageMessage;
import it.midetra.talk.eime.core.modules.generic.search.ChildrenSearchPolicy;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelImageMessageDecorator;
import it.midetra.talk.eime.presentation.view.adapters.GalleryAdapter;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pictures shared in a chat: the chosen one large, all of them as thumbnails below; a tap on a
 * thumbnail shows that one. ADDRESS_PARAM holds the chat's address and the index of the picture to
 * show first.
 */
public class MediaSharedDetailActivity extends BaseActivity {

    /**
     * Filled once in onCreate and shared by the gallery adapter and show(), so both count
     * positions in the same list.
     */
    private final List<ChannelMessage> images = new ArrayList<>();
    private ImageView mImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eime_activity_media_shared_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String[] values = getIntent().getStringArrayExtra(MessagesListChannelImageMessageDecorator.ADDRESS_PARAM);
        // The address is searched among channels and their children; no array, no address or no
        // match leaves channel null.
        Channel channel = values != null && values.length > 0 && values[0] != null
                ? AccessPoint.getUserInstance().getChannelsCenter().findFirst(new ChannelAddressFilter(values[0]), new ChildrenSearchPolicy())
                : null;
        if (channel == null) {
            finish();
            return;
        }
        // the same pictures, in the same order, as the chat's picture message counted its index in
        images.addAll(channel.getChannelMessaging().find(Arrays.asList("chat_image"), true));

        mImageView = findViewById(R.id.image_view_media);
        RecyclerView gallery = findViewById(R.id.recycler_view_gallery);
        gallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A tap on thumbnail n shows picture n; a long press does nothing.
        gallery.setAdapter(new GalleryAdapter(images, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                show(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        int index = 0;
        try {
            // values cannot be null here, because a null array already ended onCreate above. For
            // example {"addr", "3"} gives index 3, and a missing second entry gives 0.
            index = values.length > 1 && values[1] != null ? Integer.parseInt(values[1]) : 0;
        } catch (NumberFormatException e) {
            // an unknown index shows the first picture
        }
        if (!images.isEmpty()) {
            // The index is kept in range: with 5 pictures, 9 shows picture 4 and -2 shows picture
            // 0.
            show(Math.max(0, Math.min(index, images.size() - 1)));
            gallery.scrollToPosition(index);
        }
    }

    private void show(int position) {
        // Each entry found as chat_image must be a ChannelImageMessage, or this cast throws
        // ClassCastException.
        ChannelImageMessage message = (ChannelImageMessage) images.get(position);
        // With no file name, null goes to the loader in place of a file.
        File file = message.getFilename() != null ? Storage.getDirectoryManager(DirectoryManager.Directory.IMAGE).getFile(message.getFilename()) : null;
        ImageLoader.loadImage(mImageView, file, ImageLoader.ImageLoaderType.FILE, R.drawable.eime_ic_contact, false, false, true, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
