/*
 * Process-wide holder of message maps keyed by language; the private constructor forces callers
 * through instance, which lazily returns the single object created inside GetInstance.
 */
package it.dalvara.windmanager.model.common

class BusinessMessagesMaps private constructor() {

    var messagesByLanguage: MutableMap<String, Map<String, Any>> = hashMapOf()

    fun putMessages(language: String, map: Map<String, Any>) {
        // A repeated language replaces its earlier map.
        messagesByLanguage[language] = map
    }


    companion object {
        val instance: BusinessMessagesMaps by lazy { GetInstance.getBusinessMessagesMaps() }
    }

    object GetInstance {
        private val businessMessagesMaps = BusinessMessagesMaps()
        fun getBusinessMessagesMaps(): BusinessMessagesMaps = businessMessagesMaps
    }
}
