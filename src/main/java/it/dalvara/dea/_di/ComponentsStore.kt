package it.dalvara.dea._di

/**
 * Must be assigned before its first read, or Kotlin throws UninitializedPropertyAccessException.
 */
lateinit var applicationComponent: ApplicationComponent
