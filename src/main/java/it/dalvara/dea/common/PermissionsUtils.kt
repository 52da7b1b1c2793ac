/*
 * Declares PermissionsUtils with a companion object that has no members.
 */
package it.dalvara.dea.common

class PermissionsUtils {

    companion object {
    }
}
