/*
 * A pager adapter that builds one insight-group fragment per page type, with the count and the
 * types set from outside.
 */
package it.dalvara.dea.view.dashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.helpers.logDebug
import java.util.ArrayList

class DashboardViewPager protected constructor(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * This must be assigned before paging starts. pageCount is not derived from it, so a count
     * larger than its size makes getItem throw.
     */
    lateinit var pageTypes: ArrayList<PageType>
    var pageCount: Int = 0

    override fun getCount(): Int {
        return pageCount
    }

    override fun getItem(position: Int): Fragment {
        logDebug("DashboardViewPager getItem $position", "DASHBOARD_DEA")
        return DashboardInsightGroupFragment.newInstance(pageTypes[position])
    }

}
