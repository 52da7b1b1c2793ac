/*
 * Keeps the CoreService, ErrorHandler and base URL given at construction, and logs the service's
 * toString under the class's simple name; the class declares no methods of its own.
 */
package app.network2;

import androidx.annotation.NonNull;

import api.CoreService;
import app.error3.ErrorHandler;
import app.util2.Logger;

public class CoreApi implements TreApi {

    public CoreService service;
    public ErrorHandler errorHandler;
    public String baseUrl;

    public  CoreApi(@NonNull CoreService service,
                   @NonNull ErrorHandler errorHandler,
                   @NonNull String baseUrl) {
        Logger.INSTANCE.debug("coreApi -> " + service.toString(), CoreApi.class.getSimpleName());
        this.service = service;
        this.errorHandler = errorHandler;
        this.baseUrl = baseUrl;
    }


}
