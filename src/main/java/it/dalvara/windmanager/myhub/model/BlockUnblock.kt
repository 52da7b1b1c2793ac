/*
 * Constant names are lowercase, so name() yields exactly block or unblock.
 */
package it.dalvara.windmanager.myhub.model

enum class BlockUnblock {
    block,
    unblock,
}
