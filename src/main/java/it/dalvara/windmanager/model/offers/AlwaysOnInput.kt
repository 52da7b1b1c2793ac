/*
 * Declares an empty class with no properties or behavior.
 */
package it.dalvara.windmanager.model.offers

class AlwaysOnInput
