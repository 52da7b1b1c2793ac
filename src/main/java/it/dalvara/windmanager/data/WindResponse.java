/*
 * Common base for results published to live data, holding a payload, an error, a status and a
 * WindResponseType. The type records whether the result came from the cache, the database or the
 * service, and whether it is an error. Subclasses fix the type, as WindServiceResponse does with
 * RESPONSE_SERVICE and WindServiceError with ERROR_SERVICE; no constructor sets status.
 */
package it.dalvara.windmanager.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract public class WindResponse<T> {

    public enum WindResponseType {
        RESPONSE_CACHE,
        RESPONSE_DB,
        RESPONSE_SERVICE,
        ERROR_CACHE,
        ERROR_DB,
        ERROR_SERVICE,
    }

    public WindError error;
    public T data;
    public Status status;
    public WindResponseType responseType;

    public WindResponse(@NonNull WindResponseType responseType) {
        this.responseType = responseType;
    }

    @Nullable
    public WindError getError() {
        return error;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    @NonNull
    public WindResponseType getResponseType() {
        return responseType;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
