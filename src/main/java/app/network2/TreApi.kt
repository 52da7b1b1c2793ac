package app.network2

/**
 * Retrofit interface of the Tre-stack gateway (SessionManagerFactory's treUrl). BillingRepository
 * keeps it but calls none of its endpoints, so it declares none.
 */
interface TreApi
