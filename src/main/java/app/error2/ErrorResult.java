/*
 * Response result that carries error metadata and marks its source as a service error.
 */
package app.error2;

import androidx.annotation.NonNull;

public class ErrorResult<T> extends ResponseResult<T> {

    public ErrorResult(@NonNull ResponseMetadata error) {
        super(ResponseSource.ERROR_SERVICE);
        this.error = error;
    }

}
