/*
 * Declares a service interface that inherits SessionManager's contract and adds no members of its
 * own.
 */
package app.delegate

import app.billing.SessionManager

interface GraphService: SessionManager {

}
