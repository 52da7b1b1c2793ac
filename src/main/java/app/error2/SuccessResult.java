/*
 * Response result wrapping possibly null data, with its source marked as a service response.
 */
package app.error2;

import androidx.annotation.Nullable;

public class SuccessResult<T> extends ResponseResult<T> {

    public SuccessResult(@Nullable T data) {
        super(ResponseSource.RESPONSE_SERVICE);
        this.data = data;
    }

}
