/*
 * Event lifecycle states; MyHubResponses classifies them as finished or pending.
 */
package it.dalvara.windmanager.myhub.model

enum class EventStatus {
    NEW,
    OK,
    FAIL,
    WAITING,
    EXPIRED,
}
