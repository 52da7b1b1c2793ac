/*
 * Removes options that duplicate a contract's tariff plan, but only for a first line whose stack
 * type is LEGACY. Options and tariff plan are compared by the key from md5Key, which is built from
 * code plus name. A matching option becomes the new tariff plan and keeps the old plan's pinfCode.
 * All matching options are then dropped from the list. The contract is changed in place and also
 * returned. It expects at least one line, because lines[0] is read without a check.
 */
package it.dalvara.windmanager.helpers

import it.dalvara.windmanager.model.dashboard.Option
import it.dalvara.windmanager.model.main.Contract
import it.dalvara.windmanager.model.main.StackType
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class DataFilterHelper {

    companion object{

        fun removeDuplicateLegacyOptions(contract: Contract): Contract {
            // Any other stack type, a missing plan or an empty option list returns the contract
            // untouched.
            if(contract.lines[0].stackType != StackType.LEGACY){
                return contract
            }
            val tariffPlan = contract.lines[0].tariffPlan
            val options = contract.lines[0].options

            if (tariffPlan == null || options.isEmpty()){
                return contract
            }
            else {
                // The plan's key is computed once and then compared against each option's key.
                val md5onTarPlan = md5Key(tariffPlan)
                val iterator = options.iterator()
                while (iterator.hasNext()) {
                    val el = iterator.next()
                    val md5onOpt = md5Key(el)
                    // If several options match, the last match ends up as the tariff plan.
                    if (md5onTarPlan == md5onOpt) {
                        val newTarriff = el.copy()
                        newTarriff.pinfCode = tariffPlan.pinfCode
                        contract.lines[0].tariffPlan = newTarriff
                    }
                }
                // The loop above removes nothing, so this filter builds the shortened list and
                // assigns it back.
                contract.lines[0].options = options.filter  { md5onTarPlan != md5Key(it) }
            }
            return contract
        }

        // Zero-padded MD5 hex of code + name; falls back to the plain key if MD5 is unavailable.
        fun md5Key(tariffPlan: Option): String {
            var d: String = tariffPlan.code + tariffPlan.name
            try {
                val digest = MessageDigest.getInstance("MD5")
                digest.update(d.toByteArray())
                val messageDigest = digest.digest()
                // A signum of 1 keeps the 16 digest bytes non-negative.
                val number = BigInteger(1, messageDigest)
                var md5 = number.toString(16)
                // toString(16) drops leading zeros, so the hex is left-padded back to the fixed 32
                // characters of MD5.
                while (md5.length < 32)
                    md5 = "0$md5"
                return md5
            } catch (e: NoSuchAlgorithmException) {
                return d
            }
        }
    }
}
