package app.service

import app.error3.ErrorHandler
import line.api.LineApi

/** LineController's gateway calls: its Retrofit service and the shared error handler. */
class LineService(val api: LineApi, val errorHandler: ErrorHandler)
