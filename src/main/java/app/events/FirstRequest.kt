/*
 * Command carrying an Apollo GraphQL request typed by its operation data.
 */
package app.events

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation

class FirstRequest<D : Operation.Data>(val request: ApolloRequest<D>) : Command
