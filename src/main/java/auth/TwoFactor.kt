package auth

/** Marks a Retrofit method of the two-factor log-in: HeaderInterceptor sends it without Authorization. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class TwoFactor
