/*
 * Source-retention annotation, discarded by the compiler, with an empty companion object.
 */
package it.dalvara.windmanager.model.main

@Retention(AnnotationRetention.SOURCE)
annotation class IntegrationStackTypeDef {
    companion object
}
