/*
 * Successful service result of type RESPONSE_SERVICE wrapping the payload, which may be null.
 */
package it.dalvara.windmanager.data;

import androidx.annotation.Nullable;

public class WindServiceResponse<T> extends WindResponse<T> {

    public WindServiceResponse(@Nullable T data){
        super(WindResponseType.RESPONSE_SERVICE);
        this.data = data;
    }
}
