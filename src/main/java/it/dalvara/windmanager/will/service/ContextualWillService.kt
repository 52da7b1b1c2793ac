/*
 * Declares an empty service contract with no members for implementations to provide.
 */
package it.dalvara.windmanager.will.service

interface ContextualWillService {

}
