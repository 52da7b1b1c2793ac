package it.midetra.adam.module.im.ui.helpers

import androidx.annotation.StringRes
import it.midetra.adam.very.R

/** The sections of the forward list, in the order they are shown, with their titles. */
enum class ForwardHeader(@StringRes val enumString: Int) {
    RECENT_CONTACTS(R.string.forward_recent_contacts),
    OTHER_CONTACTS(R.string.forward_other_contacts)
}
