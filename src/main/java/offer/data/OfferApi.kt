package offer.data

/** Retrofit interface behind SpamDetectorController; no caller names an endpoint of it. */
interface OfferApi
