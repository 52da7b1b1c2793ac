package it.midetra.talk.eime.core.domain.center;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * An update trigger observer based on a {@link Handler}.
 */
class ContentChangeObserver extends ContentObserver {

    private final ChannelsCenterImpl center;

    /**
     * @param center  the parent {@link ChannelsCenterImpl}
     * @param handler the {@link Handler} receiving the new updates
     */
    ContentChangeObserver(ChannelsCenterImpl center, Handler handler) {
        // onChange runs on this handler's thread. Every change, whether a self change or not,
        // triggers a full center update.
        super(handler);
        this.center = center;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void onChange(boolean selfChange) {
        // trigger an update on the center itself
        center.update();
    }
}
