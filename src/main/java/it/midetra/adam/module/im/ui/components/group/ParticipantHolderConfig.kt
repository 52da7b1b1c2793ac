package it.midetra.adam.module.im.ui.components.group

import it.midetra.adam.module.im.ui.components.group.viewholder.BaseParticipantViewHolder

/***
 * Object wrapping a [ViewHolder] for [User] items.
 */
class ParticipantHolderConfig internal constructor(/**
                                                    * Class extending [BaseParticipantViewHolder].
                                                    * Must declare a constructor with one parameter of
                                                    * type [ViewDataBinding]
                                                    */
        var holder: Class<out BaseParticipantViewHolder>,
        /**
         * The layout of the [BaseParticipantViewHolder]
         */
        var layout: Int)
