package offer.data

import app.error3.ErrorHandler

/** SpamDetectorController's gateway calls: its Retrofit service and the shared error handler. */
class OfferDataSource(val api: OfferApi, val errorHandler: ErrorHandler)
