package it.dalvara.dea.common

import android.view.View

// View visibility helpers the screens import from this package (written from their callers).

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
