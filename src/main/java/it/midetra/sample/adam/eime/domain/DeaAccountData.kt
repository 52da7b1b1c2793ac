/*
 * The account data class this module uses; it adds nothing to AccountData.
 */
package it.midetra.sample.adam.eime.domain

import it.midetra.talk.eime.core.domain.user.AccountData

class DeaAccountData : AccountData() {
}
