package cachemanager.data

import app.error3.ErrorHandler
import cachemanager.api.CacheApi

/** The cache manager's gateway calls: its Retrofit service and the shared error handler. */
class CacheDataSource(val api: CacheApi, val errorHandler: ErrorHandler)
