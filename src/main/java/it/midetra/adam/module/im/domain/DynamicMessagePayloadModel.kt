/*
 * Carries a dynamic message's layout, input data, content items and selected choices, handing the
 * optional data string to MessagePayloadModel.
 */
package it.midetra.adam.module.im.domain

import it.midetra.adam.module.im.domain.dynamicmessage.DMContent
import it.midetra.adam.module.im.domain.dynamicmessage.DMInputData
import it.midetra.adam.module.im.domain.dynamicmessage.DMLayout

/**
 * Only layout can be reassigned, and content is the one list that cannot be null.
 */
class DynamicMessagePayloadModel(
        var layout: DMLayout?,
        val inputData : DMInputData?,
        val content: List<DMContent>,
        val selectedChoices: List<String>?,
        data : String? = null
        ) : MessagePayloadModel(data)
