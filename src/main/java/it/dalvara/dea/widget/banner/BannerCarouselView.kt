/*
 * A FrameLayout wraps one horizontal RecyclerView and drives it with the slide runnable, posted on
 * the view's own message queue. schedule() drops any pending slide and posts a new one
 * autoSlideTime seconds ahead. It runs when the time is set, each time slide runs and on attach;
 * detach removes the pending slide. The scroll listener keeps isTouchedOrApiScroll and
 * UiEventState.bannerScrolling in step with the list's scroll state, and slide reads that flag to
 * skip a move.
 */
package it.dalvara.dea.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.UiEventState

/**
 * The dashboard's banner carousel: a horizontal list that moves on by one banner every
 * autoSlideTime seconds (0 stops it) unless the user is touching it or code is scrolling it.
 */
class BannerCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val recyclerView = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    var isTouchedOrApiScroll = false
        private set

    private var autoSlideTime = 0

    private val slide = Runnable {
        val manager = recyclerView.layoutManager as LinearLayoutManager
        // With an empty list the first visible position is RecyclerView.NO_POSITION (-1), so next
        // is 0 and no move is made; with item 2 first on screen it scrolls to 3.
        val next = manager.findFirstVisibleItemPosition() + 1
        if (!isTouchedOrApiScroll && next > 0) {
            recyclerView.smoothScrollToPosition(next)
        }
        // Rescheduled even after a skipped move, so the timer keeps ticking while the list is
        // held.
        schedule()
    }

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                isTouchedOrApiScroll = newState != RecyclerView.SCROLL_STATE_IDLE
                UiEventState.bannerScrolling.value = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        set(value) { recyclerView.adapter = value }

    val layoutManager: RecyclerView.LayoutManager?
        get() = recyclerView.layoutManager

    fun setAutoSlideTime(seconds: Int) {
        autoSlideTime = seconds
        schedule()
    }

    /** Stops sliding and drops the shown banners. */
    fun clear() {
        setAutoSlideTime(0)
        recyclerView.adapter = null
    }

    private fun schedule() {
        removeCallbacks(slide)
        if (autoSlideTime > 0) postDelayed(slide, autoSlideTime * 1000L)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        schedule()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(slide)
        super.onDetachedFromWindow()
    }
}
