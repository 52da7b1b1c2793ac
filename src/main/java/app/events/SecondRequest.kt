/*
 * Command carrying an Apollo request; same shape as FirstRequest but a distinct type.
 */
package app.events

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation

class SecondRequest<D : Operation.Data>(val request: ApolloRequest<D>) : Command
