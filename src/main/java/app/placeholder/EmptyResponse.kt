/*
 * Declares a class with no fields, methods or constructor parameters.
 */
package app.placeholder

class EmptyResponse {
}
