package app.events

import app.api.ApiTypes
import app.api.Request2

/**
 * Wraps a request as a Command; D bounds the request's result type.
 */
class FirstRequest<D : ApiTypes.Result>(val request: Request2<D>) : Command
