package it.dalvara.windmanager.model.customs

//0 - Standard
//1 - Bonus
//2 - None
enum class RechargeHistoryType {
    /**
     * The declaration order matches the numbered codes above, so ordinal gives each code.
     * Reordering breaks that.
     */
    STANDARD, BONUS, NONE
}
