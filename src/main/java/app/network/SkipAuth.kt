package app.network

/**
         * Innanzitutto ho creato una dichiarazione di annotazione:
         * SkipAuth e ho specificato che i metodi della nostra interfaccia Retrofit possono avere questa annotazione.
         *
         * @Retention(RUNTIME): l'annotazione resta disponibile a runtime, così l'interceptor può leggerla tramite reflection
         * @Target(FUNZIONE): definisce quale parte del codice può avere l'annotazione
         */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class SkipAuth
