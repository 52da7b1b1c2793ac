package it.dalvara.windmanager.model.signup

/**
 * Simple singleton used to handle the message received in header
 *
 */
class Header private constructor() {

    companion object {
        /**
         * Created on first access; Kotlin lazy is synchronized by default, so every caller shares
         * one Header.
         */
        private val instanceLazy = lazy { GetInstance.header }
        val instance: Header by instanceLazy
    }

    object GetInstance {
        val header =
            Header()
    }

    fun handleMessage(message: String?) {
        // Intentionally does nothing
    }
}
