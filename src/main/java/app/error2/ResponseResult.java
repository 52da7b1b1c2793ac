package app.error2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No constructor here sets status, so it stays null until setStatus is called.
 */
public abstract class ResponseResult<T> {

    /**
     * The metadata linked to this response result
     */
    public ResponseMetadata error;

    /**
     * The status of this response result
     */
    public ResultStatus status;

    /**
     * The body object related to this response
     */
    public T data;

    /**
     * The source of this response result
     */
    public ResponseSource source;

    /**
     * Subclasses fix the source: ErrorResult uses ERROR_SERVICE and SuccessResult uses
     * RESPONSE_SERVICE.
     */
    public ResponseResult(@NonNull ResponseSource source) {
        this.source = source;
    }

    @Nullable
    public ResponseMetadata getError() {
        return error;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public ResultStatus getStatus() {
        return status;
    }

    @NonNull
    public ResponseSource getSource() {
        return source;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setStatus(ResultStatus status) {
        this.status = status;
    }

    /**
     * RESPONSE values mark data and ERROR values mark failures, each split by origin: cache,
     * database or service.
     */
    public enum ResponseSource {
        RESPONSE_CACHE,
        RESPONSE_DB,
        RESPONSE_SERVICE,

        ERROR_CACHE,
        ERROR_DB,
        ERROR_SERVICE;
    }

}
