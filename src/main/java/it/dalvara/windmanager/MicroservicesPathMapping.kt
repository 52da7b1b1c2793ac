/*
 * Declares an empty class with an empty companion object and no members.
 */
package it.dalvara.windmanager

class MicroservicesPathMapping {
    companion object
}
