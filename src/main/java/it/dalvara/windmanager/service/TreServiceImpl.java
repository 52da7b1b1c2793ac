package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.service.api.TreAPI;
import it.dalvara.windmanager.errorhandler.ServerErrorHandler;

/**
 * The TreService WindManagerFactory builds when a TRE url is set: holds the TRE api, the shared
 * error handler and the channel, as WindServiceImpl does for the Wind back end.
 */
public class TreServiceImpl implements TreService {
    public final TreAPI api;
    public final ServerErrorHandler errorHandler;
    public final String channel;

    public TreServiceImpl(@NonNull TreAPI api, @NonNull ServerErrorHandler errorHandler, @NonNull String channel) {
        this.api = api;
        this.errorHandler = errorHandler;
        this.channel = channel;
    }
}
