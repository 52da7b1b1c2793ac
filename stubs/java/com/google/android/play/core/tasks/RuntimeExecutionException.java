// Stand-in for com.google.android.play:core's tasks.RuntimeExecutionException: wraps the failure of
// a Task and carries its error code (the wrapped ReviewException's code, else -100 "internal error").
package com.google.android.play.core.tasks;

import com.google.android.play.core.review.ReviewException;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }

    public int getErrorCode() {
        Throwable cause = getCause();
        if (cause instanceof ReviewException) {
            return ((ReviewException) cause).getErrorCode();
        }
        return -100;
    }
}
