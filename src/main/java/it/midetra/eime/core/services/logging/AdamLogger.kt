/*
 * Wraps android.util.Log behind one static switch: every output path checks isEnabled, which
 * starts false, so nothing reaches Logcat until enable(true) is called. The d, i, e and w variants
 * first validate their arguments through EimeErrorManager.check, which reports a failed null check
 * to its handlers and may end the process when termination is turned on, and they do so even while
 * logging is off. Tags are built as "AdamLogger - " plus the given tag, or plus TAG, giving
 * "AdamLogger - AdamLogger".
 */
package it.midetra.eime.core.services.logging

import android.util.Log

class AdamLogger {
    companion object {
        private val TAG = AdamLogger::class.java.simpleName

        private var isEnabled = false

        fun printStackTrace(message: String?, throwable: Throwable?) {
            if (isEnabled) {
                Log.e(TAG, message, throwable)
            }
        }

        fun printStackTrace(message: String?) {
            if (isEnabled) {
                Log.e(TAG, message.toString())
            }
        }

        /**
         * The tag joins TAG and subtag with a colon, so subtag "net" logs under "AdamLogger:net".
         */
        fun printStackTrace(subtag: String, message: String?, throwable: Throwable?) {
            if (isEnabled) {
                Log.e("$TAG:$subtag", message, throwable)
            }
        }

        /**
         * Writes one error line per frame, so a ten-frame trace gives ten separate Logcat entries.
         */
        fun printStackTrace(trace: Array<StackTraceElement>?) {
            if (isEnabled) {
                if (trace == null) return
                for (element in trace) {
                    Log.e(TAG, "Exception thrown from ${element.methodName} in class "
                            + "${element.className} [on line number ${element.lineNumber} of"
                            + " file ${element.fileName}]")
                }
            }
        }

        fun logMethod(tag: String?) {
            if (isEnabled) {
                val ste = Thread.currentThread().stackTrace
                // Takes the frame at fixed depth 3 of the current thread's stack as the one to
                // report, so calling logMethod through another wrapper method shifts which method
                // is named.
                val cl = ste[3]
                d(tag, "(" + Thread.currentThread().id + ") "
                        + "Executed : " + cl.className +
                        " " + cl.methodName + " : " + cl.lineNumber)
            }
        }

        fun logMethod(tag: String?, message: String) {
            if (isEnabled) {
                val ste = Thread.currentThread().stackTrace
                val cl = ste[3]
                d(tag, "(" + Thread.currentThread().id + ") "
                        + "Executed : " + cl.className +
                        " " + cl.methodName + " : " + cl.lineNumber
                        + " => " + message
                )
            }
        }

        /**
         * Runs regardless of isEnabled; every element, the last included, is followed by a newline
         * and two tabs, and an empty array gives an empty string.
         */
        fun stackTraceToString(trace: Array<StackTraceElement>): String {
            var s = ""
            for (element in trace) {
                s = s + element + "\n\t\t"
            }
            return s
        }

        fun d(s: String?, message: String?) {
            // Returns early when either argument is null, after the failed check has been reported
            // with the default CRITICAL severity.
            val check1: Boolean = EimeErrorManager.check(s != null)
            if (!check1) return
            val check2: Boolean = EimeErrorManager.check(message != null)
            if (!check2) return
            if (isEnabled) {
                Log.d("AdamLogger - "+s, message.toString())
            }
        }

        fun d(message: String?) {
            val check = EimeErrorManager.check(message != null)
            if (!check) return
            if (isEnabled) {
                Log.d("AdamLogger - "+TAG, message.toString())
            }
        }

        fun i(s: String?, message: String?) {
            val check1: Boolean = EimeErrorManager.check(s != null)
            if (!check1) return
            val check2: Boolean = EimeErrorManager.check(message != null)
            if (!check2) return
            if (isEnabled) {
                Log.i("AdamLogger - "+s, message.toString())
            }
        }

        fun e(s: String?, message: String?) {
            val check1 = EimeErrorManager.check(s != null)
            if (!check1) return
            val check2 = EimeErrorManager.check(message != null)
            if (!check2) return
            if (isEnabled) {
                Log.e("AdamLogger - "+s, message.toString())
            }
        }

        /**
         * Both arguments must be non-null; a null throwable fails the first check and returns
         * before message is examined.
         */
        fun e(message: String?, throwable: Throwable?) {
            val check1 = EimeErrorManager.check(throwable != null)
            if (!check1) return
            val check2 = EimeErrorManager.check(message!=null)
            if (!check2) return
            if (isEnabled) {
                Log.e("AdamLogger - "+TAG, message, throwable)
            }
        }

        fun w(message: String?, throwable: Throwable?) {
            val check1 = EimeErrorManager.check(throwable != null)
            if (!check1) return
            val check2 = EimeErrorManager.check(message != null)
            if (!check2) return
            if (isEnabled) {
                Log.w("AdamLogger - "+TAG, message, throwable)
            }
        }

        fun enable(enable: Boolean) {
            isEnabled = enable
        }

        fun isEnabled(): Boolean {
            return isEnabled
        }
    }
}
