/*
 * Singleton: a private constructor and one instance built in a nested object, exposed through a
 * lazy property.
 */
package it.dalvara.dea.view.addon

class AddOnsManager private constructor(){
    object GetInstance {
        val manager: AddOnsManager = AddOnsManager()
    }
    companion object {
        val instance: Lazy<AddOnsManager> = lazy {
            GetInstance.manager
        }
    }
}
