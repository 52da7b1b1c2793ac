package app.error3

/**
 * Holds the error-code -> message map of the current language (the answer of
 * v0/configuration/internationalization, set once it arrives). The repositories pass it to
 * ErrorReporter.postWithBody, which looks up the first error code of a FAIL answer in it.
 */
class ErrorFactory private constructor() {

    private var messages: Map<String, String> = emptyMap()

    fun getMessages(): Map<String, String> = messages

    fun setMessages(messages: Map<String, String>) {
        this.messages = messages
    }

    fun getErrorMap(): Map<String, String> = messages

    fun createError(): Map<String, String> = messages

    fun genericError(): Map<String, String> = messages

    fun params(): Map<String, String> = messages

    companion object {
        private val instance = ErrorFactory()

        @JvmStatic
        fun getInstance(): ErrorFactory = instance

        @JvmStatic
        fun create(): ErrorFactory = instance
    }
}
