package it.midetra.talk.eime.core.foundations.errors;

import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Manager class which allows to verify assertions of code parts to generate events when conditions of different types of severity occur.
 *
 */
public final class ErrorManager
{
    /**
     * An assertion wrapper struct.
     */
    public class Assertion
    {
        /**
         * Creates a new assertion instance with the given condition and message parameters.
         *
         * @param condition The assertion condition parameters.
         * @param message The assertion message on failure.
         */
        public Assertion(boolean condition, String message)
        {

            // Assertion is an inner class, so it can only be created through an ErrorManager
            // instance. A null message is reported at CRITICAL. If that does not end the process,
            // construction continues and stores the null.
            if (message == null)
            {
                exception(new IllegalArgumentException(), Severity.CRITICAL);
            }

            this.condition = condition;
            this.message = message;
        }

        /**
         * Retrieves the assertion condition.
         *
         * @return The assertion condition object.
         */
        public boolean getCondition()
        {
            return this.condition;
        }

        /**
         * Retrieves the assertion message.
         *
         * @return The assertion message object.
         */
        public String getMessage()
        {
            return this.message;
        }

        /**
         * The assertion condition.
         */
        private boolean condition;

        /**
         * The message to be logged in case of failure.
         */
        private String message;
    }

    /**
     * An enumeration listing all the possible severity levels of the error manager.
     */
    public static enum Severity
    {
        /**
         * Degrade case where the error is managed but slightly reported.
         */
        WARNING,

        /**
         * The error is managed and reported but allows the program to continue.
         */
        RECOVERABLE,

        /**
         * The error is not managed, it's reported and the termination of the program is advisable.
         */
        SEVERE,

        /**
         * The error is not managed and reported and the termination of the program is mandatory.
         */
        CRITICAL;

        /**
         * To-string override which returns a string representation of the current severity value.
         *
         * @return The String representing the current enumerated Severity value.
         */
        @Override
        public String toString()
        {
            // The default branch is never reached because every constant has a case. It is there
            // because the method must return on every path.
            switch (this)
            {
                case WARNING: return("Warning");
                case RECOVERABLE: return("Recoverable");
                case SEVERE: return("Severe");
                case CRITICAL: return("Critical");

                default: return("");
            }
        }
    }

    /**
     * The ErrorEventHandler interface represents the callback for manager callback events on the manager.
     *
     */
    public interface ErrorEventHandler
    {
        /**
         * Event handler for the error manager event interface.
         *
         * @param message The human error information string.
         * @param severity The error severity index.
         * @param exception The thrown exception (may be null).
         */
        public void onErrorEvent(String message, Severity severity, Throwable exception);
    }

    /**
     * Activates the auto termination functionality on error for the manager.
     *
     * @param terminateOnError 'true' if the auto termination functionality must be activated, 'false' to deactivate it.
     */
    public static void enableAppTermination(boolean terminateOnError)
    {
        // Off by default. While it is off, errors are only reported and no severity ends the
        // process.
        ErrorManager.terminateOnError = terminateOnError;
    }

    /**
     * Terminates the application on the specified severity level or higher.
     *
     * @param severity The severity level of the error.
     */
    public static void terminateOnSeverity(Severity severity)
    {
        // The default is SEVERE. It only takes effect while termination is enabled, and a null
        // level then makes the switch in errorAction throw NullPointerException.
        ErrorManager.terminationSeverity = severity;
    }

    /**
     * Checks an assertions array for conditions and calls the implementing handler with a critical severity report
     * in case a condition fails.
     *
     * @param assertions The array of assertions to be verified.
     * @return 'true' if all of the assertions verified successfully, 'false' otherwise.
     */
    public static boolean check(Assertion[] assertions)
    {
        // Failures are reported at CRITICAL, so with termination enabled, the first failing
        // assertion exits.
        return(check(assertions, Severity.CRITICAL));
    }

    /**
     * Checks an assertions array for conditions and calls the implementing handler with a severity report
     * in case a condition fails.
     *
     * @param assertions The array of assertions to be verified.
     * @param severity The severity of the error.
     * @return 'true' if all of the assertions verified successfully, 'false' otherwise.
     */
    public static boolean check(Assertion[] assertions, Severity severity)
    {
        if (assertions == null)
        {
            exception(new IllegalArgumentException(), Severity.CRITICAL);
        }

        // Stops at the first failing assertion, so later assertions are neither checked nor
        // reported.
        for(Assertion assertion : assertions)
        {
            if (!check(assertion.getCondition(), assertion.getMessage(), severity))
            {
                return(false);
            }
        }

        return true;
    }

    /**
     * Checks a condition with a default error message and calls the implementing handler with a critical severity report in case the condition is not verified.
     *
     * @param condition The condition to be verified.
     * @return 'true' if the condition is successfully verified, 'false' otherwise.  If the error manager's error event handler specified an interruption of the code execution this method call will not return.
     */
    public static boolean check(boolean condition)
    {
        // Every boolean overload ends in check(boolean, String, Severity). The defaults are the
        // message "Assertion failed." and CRITICAL severity.
        return(check(condition, "Assertion failed."));
    }

    /**
     * Checks a condition with a default error message and calls the implementing handler with a severity report in case the condition is not verified.
     *
     * @param condition The condition to be verified.
     * @param severity The severity of the error.
     * @return 'true' if the condition is successfully verified, 'false' otherwise.  If the error manager's error event handler specified an interruption of the code execution this method call will not return.
     */
    public static boolean check(boolean condition, Severity severity)
    {
        return(check(condition, "Assertion failed.", severity));
    }

    /**
     * Checks a condition and calls the implementing handler with a critical severity report in case the condition is not verified.
     *
     * @param condition The condition to be verified.
     * @param message The message describing the failure.
     * @return 'true' if the condition is successfully verified, 'false' otherwise.  If the error manager's error event handler specified an interruption of the code execution this method call will not return.
     */
    public static boolean check(boolean condition, String message)
    {
        return(check(condition, message, Severity.CRITICAL));
    }

    /**
     * Checks a condition and calls the implementing handler with a severity report in case the condition is not verified.
     *
     * @param condition The condition to be verified.
     * @param message The message describing the failure.
     * @param severity The severity of the error.
     * @return 'true' if the condition is successfully verified, 'false' otherwise.  If the error manager's error event handler specified an interruption of the code execution this method call will not return.
     */
    public static boolean check(boolean condition, String message, Severity severity)
    {
        // A null message is reported with the caller's severity, and the check then continues.
        if (message == null)
        {
            exception(new IllegalArgumentException(), severity);
        }

        // Verify the condition.
        if (condition)
        {
            // On success return.
            return(true);
        }

        // On failure, warn the user.
        exception(new AssertionError(message), severity);

        // Only reached when the handler does not terminate the code execution.

        // Just return the result.
        return(condition);
    }

    /**
     * Reports an error message with a severe severity to all the error event handlers.
     * The error messages are formatted with the most recent call frame placed at the top.
     *
     * @param message The message describing the error.
     */
    public static void error(String message)
    {
        // Reports at SEVERE. Once termination is enabled, that ends the process under the default
        // threshold.
        error(message, Severity.SEVERE);
    }

    /**
     * Reports an error message with the given severity to all the error event handlers.
     * The error messages are formatted with the most recent call frame placed at the top.
     *
     * @param message The message describing the error.
     * @param severity The severity of the error.
     */
    public static void error(String message, Severity severity)
    {
        if (message == null)
        {
            exception(new IllegalArgumentException(), Severity.CRITICAL);
        }

        // Get the stack frame trace informations.
        StackTraceElement[] stackTrace = (new Throwable()).getStackTrace();

        // Fire the event to all handlers.
        fireErrorEvent(formatMessage(message, stackTrace, severity), severity, null);

        // Handlers are notified before a possible exit, so each one sees the event even when this
        // call ends the process.
        errorAction(severity);
    }

    /**
     * Generic error handling mechanism.
     * Checks for the status of the termination on error variable and terminates the application accordingly to the given severity level.
     * Controls which severity level termination has been set by the user using 'terminateOnSeverity' and terminates on errors.
     *
     * @param severity The severity of the error.
     */
    private static void errorAction(Severity severity)
    {
        // If the terminate on error is not enabled, return without any action.
        if (!terminateOnError)
        {
            return;
        }

        // Control the severity against the termination.
        switch (terminationSeverity)
        {
            // Terminates when the severity is at or above the threshold, in the order WARNING,
            // RECOVERABLE, SEVERE, CRITICAL. With the threshold at SEVERE, a RECOVERABLE error
            // continues while SEVERE and CRITICAL exit, and at WARNING every error exits. The
            // cases fall through, but terminate() does not return, so a later case only re-checks
            // a severity that an earlier case let pass.
            case WARNING:
            {
                terminate();
            }

            case RECOVERABLE:
            {
                if (severity == Severity.RECOVERABLE ||
                        severity == Severity.SEVERE ||
                        severity == Severity.CRITICAL)
                {
                    terminate();
                }
            }

            case SEVERE:
            {
                if (severity == Severity.SEVERE ||
                        severity == Severity.CRITICAL)
                {
                    terminate();
                }
            }

            case CRITICAL:
            {
                if (severity == Severity.CRITICAL)
                {
                    terminate();
                }
            }

            default: { break; }
        }

    }

    /**
     * The informations regarding a thrown exception must be managed in here.
     * The exception management means the extrapolation of the informations associated with the exception and the generation and propagation of the correspondent error event.
     *
     * @param throwable The thrown exception.
     */
    public static void exception(Throwable throwable)
    {
        // Reports at CRITICAL, which ends the process whenever termination is enabled, whatever
        // the threshold.
        exception(throwable, Severity.CRITICAL);
    }

    /**
     * The informations regarding a thrown exception must be managed in here.
     * The exception management means the extrapolation of the informations associated with the exception and the generation and propagation of the correspondent error event.
     *
     * @param throwable The thrown exception.
     * @param severity The severity of the exception.
     */
    public static void exception(Throwable throwable, Severity severity)
    {
        if (throwable == null)
        {
            exception(new IllegalArgumentException(), Severity.CRITICAL);
        }

        // Fire the event to all handlers.
        fireErrorEvent(formatMessage(throwable.getMessage(), throwable.getStackTrace(), severity), severity, throwable);

        // Runs after all handlers are notified, as in error(). The message comes from
        // throwable.getMessage(), and a null message appears as "null" in the text.
        errorAction(severity);
    }

    /**
     * Adds an error event handler to the manager.
     *
     * @param eventHandler The event handler to be added.
     */
    public static void addEventHandler(ErrorEventHandler eventHandler)
    {
        // Handlers are kept in a HashSet, so handlers that are equal are stored once and the
        // notification order is not defined.
        if (eventHandler == null)
        {
            exception(new IllegalArgumentException(), Severity.CRITICAL);
        }

        // Add the event only when it does not exist in the set.
        if (!eventHandlers.contains(eventHandler))
        {
            eventHandlers.add(eventHandler);
        }
    }

    /**
     * Removes an error event handler from the manager.
     *
     * @param eventHandler The event handler to be removed.
     */
    public static void removeEventHandler(ErrorEventHandler eventHandler)
    {
        if (eventHandler == null)
        {
            exception(new IllegalArgumentException(), Severity.CRITICAL);
        }

        // Remove the event only when it exists in the set.
        if (eventHandlers.contains(eventHandler))
        {
            // Removing a handler that was never added does nothing.
            eventHandlers.remove(eventHandler);
        }
    }

    /**
     * Formats a message containing the call stack informations and the error message passed to the manager.
     *
     * @param message The error message.
     * @param stackTrace The stack trace informations.
     * @return The formatted string.
     */
    private static String formatMessage(String message, StackTraceElement[] stackTrace, Severity severity)
    {
        // Generate formatted signal string.
        String signalString = "\n***** ERROR MANAGER *****\n";

        // Add timestamp.
        signalString += ("TIMESTAMP" + "\t\t: " + generateTimestamp() + "\n");

        // Add error severity.
        signalString += ("ERROR" + "\t\t: " + severity.toString() + "\n");

        // Add the message.
        signalString += ("MESSAGE" + "\t\t: " + message + "\n");

        // Stack informations.
        signalString += ("STACK" + "\t\t:" + "\n");

        // Frames are listed from the first entry, the most recent call, downwards. For error(),
        // that first entry is error() itself, because the Throwable is created there.
        int stackFrameCount = stackTrace.length;

        for (int frameIndex = 0; frameIndex < stackFrameCount; ++frameIndex)
        {
            signalString += ("\t\t\t" + stackTrace[frameIndex].toString() + "\n");
        }

        // Line by line string.
        EIMeLogger.d("formatMessage", signalString);

        // The same text passed to EIMeLogger.d above is what every handler receives as its
        // message.
        return signalString;
    }

    /**
     * Generates a simple timestamp based on the default TimeZone definition.
     *
     * @return The formatted timestamp.
     */
    private static String generateTimestamp()
    {
        Calendar calendar = Calendar.getInstance();
        Date time = calendar.getTime();

        // Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff in the default time zone.
        Timestamp timestamp = new Timestamp(time.getTime());

        return timestamp.toString();
    }

    /**
     * Creates an event and propagates it to all of the manager's error event handlers to notify them all at the same time.
     */
    private static void fireErrorEvent(String message, Severity severity, Throwable throwable)
    {
        if (message == null)
        {
            exception(new IllegalArgumentException(), Severity.CRITICAL);
        }

        // Fire the event on all handlers.
        for (ErrorEventHandler eventHandler : eventHandlers)
        {
            // Handlers run synchronously on the caller's thread. Adding or removing a handler from
            // inside onErrorEvent makes this HashSet iteration throw
            // ConcurrentModificationException.
            eventHandler.onErrorEvent(message, severity, throwable);
        }
    }

    /**
     * Terminates the application using a forced exit system call.
     */
    private static void terminate()
    {
        // System.exit does not return, so no code after a call to terminate() runs.
        System.exit(1);
    }

    /**
     * The set of handlers managing the error system.
     * A Set instead of a List avoids multiple occurrences of the same handler.
     */
    private static Set<ErrorEventHandler> eventHandlers = new HashSet<ErrorEventHandler>();

    /**
     * Controls if the terminate on error functionality is active or not.
     */
    private static boolean terminateOnError = false;

    /**
     * The severity level for the termination on error.
     */
    private static Severity terminationSeverity = Severity.SEVERE;
}
