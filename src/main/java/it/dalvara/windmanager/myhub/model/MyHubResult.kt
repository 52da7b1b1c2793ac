/*
 * Same five names as EventStatus; toMyHubResult converts one into the other.
 */
package it.dalvara.windmanager.myhub.model

enum class MyHubResult {
    OK,
    FAIL,
    EXPIRED,
    WAITING,
    NEW,
}
