package app.network2

/**
 * The Tre-stack gateway's service as BillingRepository and ManagerFacade hold it: CoreApi over
 * api.CoreService (SessionManagerFactory's treUrl). They call none of its endpoints, so it declares none.
 */
interface TreApi
