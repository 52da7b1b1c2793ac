package app.tracking

/** Keeps the id of the line the user last selected, for the tracking of the screens that follow. */
class LineSelectionTracker private constructor() {

    var lineId: String? = null

    companion object {
        private val tracker by lazy { LineSelectionTracker() }

        fun getInstance(): LineSelectionTracker = tracker
    }
}
