/*
 * Empty response type, for calls whose reply body carries no fields.
 */
package it.dalvara.windmanager.model.common

class GenericEmptyResponse {
}
