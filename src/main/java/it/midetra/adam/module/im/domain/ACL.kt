/*
 * Permission flags for chatting, deletion, archiving and pinning; only id is reassignable.
 */
package it.midetra.adam.module.im.domain

data class ACL(var id:                 Long,
               val canChat:            Boolean,
               val isDeletable:        Boolean,
               val canBeArchived:      Boolean,
               val canBePinned:        Boolean)
