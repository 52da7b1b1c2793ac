/*
 * Lists the mdp values for restart requests; Gson writes each constant by name.
 */
package app.offer

enum class MdpType {

    BALANCE

}
