/*
 * Service-failure result of type ERROR_SERVICE, carrying the given WindError and no data.
 */
package it.dalvara.windmanager.data;

import androidx.annotation.NonNull;

public class WindServiceError<T> extends WindResponse<T> {

    public WindServiceError(@NonNull WindError error){
        super(WindResponseType.ERROR_SERVICE);
        this.error = error;
    }
}
