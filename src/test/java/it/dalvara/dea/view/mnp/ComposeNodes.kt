package it.dalvara.dea.view.mnp

import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/** Taps a Compose screen's nodes through their semantics (the test build has no Compose test rule). */
object ComposeNodes {
    private fun root(v: View): RootForTest? {
        if (v is RootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) root(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun collect(n: SemanticsNode, out: MutableList<SemanticsNode>) {
        out.add(n)
        n.children.forEach { collect(it, out) }
    }

    private fun clickables(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        collect(root(view)!!.semanticsOwner.unmergedRootSemanticsNode, out)
        return out.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    private fun click(n: SemanticsNode) {
        n.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Robolectric empties the main looper and makes a new Choreographer between tests, while Compose's
     * process-wide UI dispatcher keeps the first test's Choreographer and may wait for a message that
     * is gone (then no state change recomposes). Points it at this test's Choreographer, unblocked.
     */
    @JvmStatic
    fun wakeUiDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val choreographer = Choreographer.getInstance()
        fun set(o: Any, name: String, value: Any) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(o, value)
        set(main, "choreographer", choreographer)
        set(main.frameClock, "choreographer", choreographer)
        set(main, "scheduledTrampolineDispatch", false)
        set(main, "scheduledFrameDispatch", false)
        main.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /** Types into the first text field. */
    @JvmStatic
    fun typeText(view: View, text: String) {
        val out = mutableListOf<SemanticsNode>()
        collect(root(view)!!.semanticsOwner.unmergedRootSemanticsNode, out)
        out.first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** The first check box. */
    @JvmStatic
    fun clickToggle(view: View) = click(clickables(view).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })

    /** The first button (the camera's on the SIM page). */
    @JvmStatic
    fun clickFirstButton(view: View) = click(clickables(view).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button })

    /** The texts the screen shows now (after its last recomposition). */
    @JvmStatic
    fun texts(view: View): List<String> {
        val out = mutableListOf<SemanticsNode>()
        collect(root(view)!!.semanticsOwner.unmergedRootSemanticsNode, out)
        return out.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /** The n-th radio row (a level of the security add-on's web filter). */
    @JvmStatic
    fun clickRadio(view: View, n: Int) = click(clickables(view).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }[n])

    /** Taps the middle of the text that starts with [prefix] (a clickable text has no click action in its semantics). */
    @JvmStatic
    fun tapText(view: View, prefix: String) {
        val root = root(view)!!
        val out = mutableListOf<SemanticsNode>()
        collect(root.semanticsOwner.unmergedRootSemanticsNode, out)
        val at = out.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(prefix) } }.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        (root as View).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, at.x, at.y, 0))
    }

    /** The last button (the screens' Next). */
    @JvmStatic
    fun clickLastButton(view: View) = click(clickables(view).last { it.config.getOrNull(SemanticsProperties.Role) == Role.Button })
}
