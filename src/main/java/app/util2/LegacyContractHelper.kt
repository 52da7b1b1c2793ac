package app.util2

import app.customer.Contract
import it.dalvara.windmanager.model.main.StackType
import app.offer.Option
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Class and methods to be used for legacy subscription management
 */
class LegacyContractHelper {

    companion object {

        /**
         * Only the first line is examined, so lines must be non-empty or lines[0] throws.
         */
        fun migrateLegacyContract(contract: Contract): Contract {

            // if legacy customer with unmigrated subscription
            if (contract.lines[0].integrationStack == StackType.LEGACY) {

                // read current subscription
                val currentTariffPlan = contract.lines[0].tariffPlan
                val currentOptions = contract.lines[0].options

                // update pinfCode in current subscription
                if (currentTariffPlan != null && currentOptions.isNotEmpty()) {

                    val currentTariffHash = computeTariffHash(currentTariffPlan)

                    // compute current subscription (tfCurrent) hash and compare it with options list (opCurrent)
                    // and update pinfCode if it matches the hash
                    currentOptions.forEach { option ->
                        val currentOptionHash = computeTariffHash(option)
                        // If several options match, the last one becomes tariffPlan.
                        if (currentTariffHash == currentOptionHash) {
                            val updatedOption = option.copy()
                            updatedOption.pinfCode = currentTariffPlan.pinfCode

                            // update current contract
                            contract.lines[0].tariffPlan = updatedOption
                        }
                    }

                    // move tfCur from opCur if present
                    contract.lines[0].options = currentOptions.filterNot { currentTariffHash == computeTariffHash(it) }
                }
            }

            // The same contract instance is returned, modified in place.
            return contract
        }

        // method to be used to create hash from in-contract subscription
        fun computeTariffHash(tariffPlan: Option): String {

            // Options match when code followed by name forms the same string.
            val query = tariffPlan.code + tariffPlan.name

            return try {
                val md = MessageDigest.getInstance("MD5")
                val messageDigest = md.digest(query.toByteArray())
                val number = BigInteger(1, messageDigest)
                var md5 = number.toString(16)

                // BigInteger drops leading zero bytes, so a digest starting 0x0a gives 31 hex
                // digits and needs one pad.
                while (md5.length < 32) {
                    md5 = "0$md5"
                }
                md5
            } catch (e: NoSuchAlgorithmException) {
                // The raw string is the fallback; both sides of a comparison use it, so matching
                // still holds.
                query
            }
        }
    }
}
