package it.midetra.eime.core.services.logging

import java.sql.Timestamp
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import kotlin.text.trimIndent

/**
 * This state is shared process-wide, and none of these methods are synchronized.
 */
object EimeErrorManager {
    /** If the program should terminate on an error.  */
    private var terminateOnError = false

    /** The set of all event handlers.  */
    private val eventHandlers: MutableSet<ErrorEventHandler> =
            HashSet<ErrorEventHandler>()

    /** All errors greater (or equal) to this severity will trigger program termination when they occur.  */
    private var terminationSeverity = Severity.SEVERE

    /** Defines the supported severity levels of errors.  */
    enum class Severity {
        /**
         * Levels run from least to most serious. errorAction treats a later level as at or above
         * an earlier one.
         */
        WARNING, RECOVERABLE, SEVERE, CRITICAL;

        override fun toString(): String {
            return when (this) {
                WARNING -> "Warning"
                RECOVERABLE -> "Recoverable"
                SEVERE -> "Severe"
                CRITICAL -> "Critical"
            }
        }
    }

    /**
     * This is an object that defines a particular assertion passed to the check for multiple assertions statement.
     * If the assertion condition is false, the message is printed out and appropriate error handling is carried out.
     */
    class Assertion(val condition: Boolean, val message: String?) {
        init {
            // A null message is reported, but the Assertion is still created.
            if (message == null) exception(IllegalArgumentException(), Severity.CRITICAL)
        }
    }

    /**
     * The classes that want to receive error events need to implement this interface.
     */
    interface ErrorEventHandler {
        /**
         * Callback invocation for an error event.
         *
         * @param message The message from the error event.
         * @param severity The severity level of the error.
         * @param throwable The associated exception (if there is one).
         */
        fun onErrorEvent(message: String?, severity: Severity?, throwable: Throwable?)
    }

    /**
     * This method adds a new event listener for various error events.
     *
     * @param manager The event handler class to be notified whenever error events occur.
     */
    fun addEventHandler(manager: ErrorEventHandler?) {
        // If reporting does not end the process, a null manager then fails at manager!! with
        // NullPointerException.
        if (manager == null) exception(IllegalArgumentException(), Severity.CRITICAL)
        // Adding a handler already in the set has no effect. Equality follows the handler's equals
        // and hashCode.
        if (!eventHandlers.contains(manager!!)) eventHandlers.add(manager)
    }

    /**
     * This method checks if the boolean condition is met before continuing.
     * If it is not an exception with the given severity is reported.
     *
     * @param condition The condition that should be true.
     * @param severity The severity of the error reported when the condition fails.
     * @return True if assertion is ok false if something went wrong.
     */
    fun check( condition: Boolean, severity: Severity) : Boolean
    {
        return check(condition, "Assertion failed.", severity)
    }
    /**
     * This method checks if every condition is met before continuing.
     * If it is not an exception with the given severity is reported.
     *
     * Checking stops at the first violated condition.
     * The default severity is CRITICAL.
     *
     * @param assertions
     * @return True if assertion is ok false if something went wrong.
     */
    @JvmOverloads
    fun check(assertions: Array<Assertion>?, severity: Severity = Severity.CRITICAL) : Boolean {
        // A null array is reported, then fails at assertions!! with NullPointerException. An empty
        // array returns true.
        if (assertions == null) exception(IllegalArgumentException(), Severity.CRITICAL)
        for (assertion in assertions!!) {
            // Only the first false condition is reported. Later ones are skipped.
            if (!check(assertion.condition, assertion.message, severity)) return false
        }
        return true
    }

    /**
     * This method checks if the boolean condition is met before continuing.
     * If it is not the appropriate exception is reported.
     *
     * @param condition The condition that should be true.
     * @param message An optional message to accompany the assertion. This will be wrapped in an AssertionError as the exception's message.
     * @return True if assertion is ok false if something went wrong.
     */
    @JvmOverloads
    fun check(condition: Boolean, message: String? = "Assertion failed.",
              severity: Severity = Severity.CRITICAL): Boolean {
        // Check for null message - if message is null report an IllegalArgumentException with the given severity.
        if (message == null) exception(IllegalArgumentException(), severity)
        // Returns the condition even after reporting. A failing check returns false unless
        // reporting ended the process.
        if (!condition) exception(AssertionError(message), severity)
        return condition
    }



    /**
     * This method returns an appropriate timestamp for when this method is called.
     *
     * @return A String representation of the timestamp.
     */
    private fun generateTimestamp(): String {
        // Timestamp.toString gives local time as yyyy-mm-dd hh:mm:ss.fffffffff.
        val now: Date = Calendar.getInstance().time
        val timestamp = Timestamp(now.time)
        return timestamp.toString()
    }

    /**
     * This method generates the message
     * @param message custom message
     * @param trace stack exception trace
     * @param severity severity of exception
     * @return private formatted String
     */
    private fun formatMessage(message: String?, trace: Array<StackTraceElement>,
                              severity: Severity): String {
        // The frames are appended after the STACK line, with no separator between them.
        var rval = """

            ***** ERROR MANAGER *****
            TIMESTAMP		: ${generateTimestamp()}
            ERROR		: $severity
            MESSAGE		: $message
            STACK		:

            """.trimIndent()
        for (ste in trace)
        {
            rval += ste
        }
        // Both arguments are non-null here, so AdamLogger's checks pass and do not call back into
        // this manager.
        AdamLogger.d("formatMessage", rval)
        return rval
    }

    /**
     * This method fires an error event to all listeners.
     *
     * @param message The error message.
     * @param severity The severity of the error.
     * @param throwable The associated exception, if there is one, if not it should be null.
     */
    private fun fireErrorEvent(message: String?, severity: Severity, throwable: Throwable?) {
        if (message == null) exception(IllegalArgumentException(), Severity.CRITICAL)
        // Handlers run in HashSet order, which is not fixed. A throwing handler stops the rest.
        // Adding or removing handlers from inside a callback throws
        // ConcurrentModificationException.
        for (handler in eventHandlers) handler!!.onErrorEvent(message, severity, throwable)
    }

    /**
     * This method is the error action code, it kills the program.
     */
    private fun terminate() {
        // The process exits with status 1, so callers see the failure.
        System.exit(1)
    }

    /**
     * This reports an error with a certain level of severity with the message given.
     * Depending on its severity and the termination settings this might terminate the program.
     *
     * @param message The message to be shown.
     * @param severity The severity of the error.
     */
    @JvmOverloads
    fun error(message: String?, severity: Severity = Severity.SEVERE) {
        // If passed message is null, an exception needs to be reported.
        if (message == null) exception(IllegalArgumentException(), Severity.CRITICAL)
        // Handlers receive the formatted block, not the raw message. The trace is captured here,
        // so its top frame is this method.
        fireErrorEvent(
                formatMessage(message, Throwable().stackTrace, severity), severity, null)
        errorAction(severity)
    }

    /**
     * This prints an exception stack trace and the message given.
     * Depending on it severity this might kill the program.
     *
     * @param throwable The exception to print.
     * @param severity The severity of the error.
     */
    @JvmOverloads
    fun exception(throwable: Throwable?, severity: Severity = Severity.CRITICAL) {
        // If passed exception is null, an exception needs to be reported.
        if (throwable == null) exception(IllegalArgumentException(), Severity.CRITICAL)
        // A null throwable is reported first, then fails at throwable!! with NullPointerException.
        fireErrorEvent(
                formatMessage(throwable!!.message, throwable.stackTrace, severity),
                severity, throwable)
        errorAction(severity)
    }

    /**
     * This method removes an event listener for various error events.
     *
     * @param manager The event handler class to be removed from the error distribution.
     */
    fun removeEventHandler(manager: ErrorEventHandler?) {
        if (manager == null) exception(IllegalArgumentException(), Severity.CRITICAL)
        // Removing a handler that is not registered is a no-op.
        if (eventHandlers.contains(manager!!)) eventHandlers.remove(manager)
    }

    /**
     * This method decides what happens depending on the severity of the error and how the error manager has been configured
     * with respect to the level at which it should terminate the application.
     *
     * @param severity The severity of the error that triggered the error action.
     */
    private fun errorAction(severity: Severity) {
        // If termination on errors is not turned on nothing happens.
        if (!terminateOnError) return

        // If there is termination of the app, then terminate dependent on the severity and the termination level.
        when (terminationSeverity) {
            // With a WARNING threshold, every reported error ends the process.
            Severity.WARNING -> {
                terminate()
                if (severity == Severity.RECOVERABLE || severity == Severity.SEVERE
                        || severity == Severity.CRITICAL) terminate()
                if (severity == Severity.SEVERE || severity == Severity.CRITICAL) terminate()
                if (severity == Severity.CRITICAL) terminate()
            }
            // RECOVERABLE, SEVERE and CRITICAL terminate here. WARNING does not.
            Severity.RECOVERABLE -> {
                if (severity == Severity.RECOVERABLE || severity == Severity.SEVERE
                        || severity == Severity.CRITICAL) terminate()
                if (severity == Severity.SEVERE || severity == Severity.CRITICAL) terminate()
                if (severity == Severity.CRITICAL) terminate()
            }
            // Only SEVERE and CRITICAL terminate here.
            Severity.SEVERE -> {
                if (severity == Severity.SEVERE || severity == Severity.CRITICAL) terminate()
                if (severity == Severity.CRITICAL) terminate()
            }
            Severity.CRITICAL -> if (severity == Severity.CRITICAL) terminate()
        }
    }

    /**
     * This method is used to turn the application termination off or on if an error occurs.
     *
     * @param enable Whether or not termination of the app should take place upon an error.
     */
    fun enableAppTermination(enable: Boolean) {
        // Off by default. Errors then only reach the handlers, whatever their severity.
        terminateOnError = enable
    }

    /**
     * This method is used to set the minimum severity at which the program should terminate.
     *
     * @param severity The minimum severity of an error at which the program should terminate upon an error.
     */
    fun terminateOnSeverity(severity: Severity) {
        // The default is SEVERE. The threshold has no effect until enableAppTermination(true).
        terminationSeverity = severity
    }
}
