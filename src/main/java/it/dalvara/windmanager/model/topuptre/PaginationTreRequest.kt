/*
 * Mutable holder of paging and ordering settings, with equals, hashCode and toString that work by
 * value over its four properties.
 */
package it.dalvara.windmanager.model.topuptre

class PaginationTreRequest {
    /**
     * page and recordsPerPage start at 0. orderColumn and orderCriteria must be assigned before
     * equals, hashCode or toString run, or those calls throw UninitializedPropertyAccessException.
     */
    var page: Int = 0

    var recordsPerPage: Int = 0

    lateinit var orderColumn: String

    lateinit var orderCriteria: String


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaginationTreRequest) return false

        if (page != other.page) return false
        if (recordsPerPage != other.recordsPerPage) return false
        if (orderColumn != other.orderColumn) return false
        if (orderCriteria != other.orderCriteria) return false

        return true
    }

    /**
     * Starts from page itself. With page 1 and 10 records per page, this step gives 31 * 1 + 10 =
     * 41, and the next step gives 31 * 41 = 1271 plus the orderColumn hash.
     */
    override fun hashCode(): Int {
        var result = page
        result = 31 * result + recordsPerPage
        result = 31 * result + orderColumn.hashCode()
        result = 31 * result + orderCriteria.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaginationTreRequest(page=$page, recordsPerPage=$recordsPerPage, orderColumn=$orderColumn, orderCriteria=$orderCriteria)"
    }


}
