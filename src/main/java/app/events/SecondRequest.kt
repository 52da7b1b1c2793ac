package app.events

import app.api.ApiTypes
import app.api.Request2

/**
 * Same shape as FirstRequest; only the class type tells them apart.
 */
class SecondRequest<D : ApiTypes.Result>(val request: Request2<D>) : Command
