/*
 * Row model for the forward list, mixing section headers and conversation rows; id is used for
 * diff matching.
 */
package it.midetra.adam.module.im.ui.adapters

import it.midetra.adam.module.im.domain.ForwardData

sealed class DataItem
{
    abstract val id: String

    data class ForwardDataItem(val forwardData: ForwardData) : DataItem()
    {
        override val id = forwardData.conversationId
    }

    class Header(val headerText: String) : DataItem()
    {
        override val id = headerText
    }
}
