package androidx.compose.foundation

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.debugInspectorInfo

/**
 * Configura il componente per essere hoverable:
 * se [enabled] è `true`, quando il puntatore entra o esce dall'elemento vengono emesse
 * [HoverInteraction] al [interactionSource] dato.
 *
 * @param interactionSource  [MutableInteractionSource] che verrà utilizzato per emettere [HoverInteraction]
 * quando l'hover è presente.
 * @param enabled se `false`, un hover in corso viene chiuso e non vengono emessi nuovi eventi
 *
 * @see MutableInteractionSource
 *
 */
fun Modifier.hoverable(
    interactionSource: MutableInteractionSource,
    enabled: Boolean = true
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "hoverable"
        properties["interactionSource"] = interactionSource
        properties["enabled"] = enabled
    }
) {
    // interazione di hover attiva, null se il puntatore non è sopra l'elemento
    var hoverInteraction by remember { mutableStateOf<HoverInteraction.Enter?>(null) }

    suspend fun emitEnter() {
        // At most one Enter stays open. Repeated Move events emit nothing until an Exit clears it.
        if (hoverInteraction == null) {
            val interaction = HoverInteraction.Enter()
            interactionSource.emit(interaction)
            hoverInteraction = interaction
        }
    }

    suspend fun emitExit() {
        // Exit references the Enter it closes. This does nothing when no hover is open.
        hoverInteraction?.let { oldValue ->
            val interaction = HoverInteraction.Exit(oldValue)
            interactionSource.emit(interaction)
            hoverInteraction = null
        }
    }

    // onDispose cannot suspend, so the non-suspending tryEmit is used. State is cleared whatever
    // it returns.
    fun tryEmitExit() {
        hoverInteraction?.let { oldValue ->
            val interaction = HoverInteraction.Exit(oldValue)
            interactionSource.tryEmit(interaction)
            hoverInteraction = null
        }
    }

    DisposableEffect(interactionSource) {
        onDispose {
            // chiude l'hover ancora aperto quando la sorgente cambia o il modifier esce dalla composizione
            tryEmitExit()
        }
    }

    // chiude l'hover in corso quando il modifier viene disabilitato
    LaunchedEffect(enabled) {
        if (!enabled) {
            emitExit()
        }
    }

    // No pointer input while disabled. The LaunchedEffect above closes any hover left open.
    if (!enabled) {
        Modifier
    } else {
        // Keyed on interactionSource, so the loop restarts when the source changes.
        Modifier.pointerInput(interactionSource) {
            while (true) {
                // Reads on the Initial pass without consuming, so handlers deeper in the tree
                // still get the event.
                val event = awaitPointerEventScope { awaitPointerEvent(pass = PointerEventPass.Initial) }
                when (event.type) {
                    PointerEventType.Enter -> emitEnter()
                    // Move from a non-touch pointer also emits Enter, so a pointer already inside
                    // when input starts still counts. Touch never sends Exit, so it is skipped.
                    PointerEventType.Move -> if (event.changes.any { it.type != PointerType.Touch }) emitEnter()
                    PointerEventType.Exit -> emitExit()
                }
            }
        }
    }
}
