package service.data

import app.error3.ErrorHandler

/** ApiDependencies' gateway calls: its Retrofit service and the shared error handler. */
class ServiceDataSource(val api: ServiceApi, val errorHandler: ErrorHandler)
