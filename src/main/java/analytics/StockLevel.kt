package analytics

/**
 * Stock levels, each paired with an Italian label string held in `label`.
 */
enum class StockLevel(val label: String) {
    MANY("tanti"),
    FEW("pochi"),
    LOW("in-esaurimento");
}
