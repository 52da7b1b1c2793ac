/*
 * Holds the traffic search state as LiveData: the category, the selection mode, a preset range
 * with its computed bounds, a custom from/to pair, and the committed fromDate and toDate that a
 * search reads. selectMode and selectPeriod keep the mode, the preset and its bounds consistent.
 * commitDates copies the pair that matches the current mode into fromDate and toDate.
 */
package it.dalvara.dea.view.traffic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.delegate.GraphService
import usage.PeriodType
import usage.UsageCategory
import usage.UsageRange
import it.dalvara.dea.helpers.data.DateHelper

import java.util.Date

class TrafficViewModel(val deaManager: GraphService) : ViewModel() {

	val showPaidData: Boolean = true
	val customFromDate = MutableLiveData(DateHelper.addDays(Date(), -6))
	val customToDate = MutableLiveData(Date())
	val periodType = MutableLiveData(UsageRange.UNKNOWN)
	val periodFrom = MutableLiveData(DateHelper.addDays(Date(), -29))
	val periodTo = MutableLiveData(Date())
	val fromDate = MutableLiveData(DateHelper.addDays(Date(), -29))
	val toDate = MutableLiveData(Date())
	val detailType = MutableLiveData(UsageCategory.UNKNOWN)
	val selectionMode = MutableLiveData(PeriodType.UNKNOWN)

	/**
	 * periodFrom, periodTo, fromDate and toDate keep their current values.
	 */
	fun reset() {
		detailType.value = UsageCategory.UNKNOWN
		periodType.value = UsageRange.UNKNOWN
		selectionMode.value = PeriodType.UNKNOWN
		customToDate.value = Date()
		customFromDate.value = DateHelper.addDays(Date(), -6)
	}

	fun commitDates() {
		// Every mode except PERIOD, including UNKNOWN, commits the custom pair.
		if (selectionMode.value == PeriodType.PERIOD) {
			fromDate.value = periodFrom.value
			toDate.value = periodTo.value
		} else {
			fromDate.value = customFromDate.value
			toDate.value = customToDate.value
		}
	}

	fun ensureDefaults() {
		if (selectionMode.value == PeriodType.UNKNOWN) {
			selectMode(PeriodType.PERIOD)
		}

		if (detailType.value == UsageCategory.UNKNOWN) {
			setDetailType(UsageCategory.CALL)
		}
	}

	fun selectPeriod(p: UsageRange) {
		// This sets PERIOD even when p is UNKNOWN; selectMode(CUSTOM) then overwrites it.
		selectionMode.value = PeriodType.PERIOD
		when (p) {
			UsageRange.LAST_MONTH -> {
				periodFrom.value = DateHelper.addDays(Date(), -29)
				periodTo.value = Date()
			}
			UsageRange.LAST_THREE_MONTH -> {
				periodFrom.value = DateHelper.addDays(Date(), -89)
				periodTo.value = Date()
			}
			UsageRange.LAST_SIX_MONTH -> {
				periodFrom.value = DateHelper.addDays(Date(), -179)
				periodTo.value = Date()
			}
			else -> {}
		}
		periodType.value = p
		// For UNKNOWN the bounds keep their previous values, and fromDate and toDate are left
		// unchanged.
		if (periodType.value != UsageRange.UNKNOWN) {
			fromDate.value = periodFrom.value
			toDate.value = periodTo.value
		}
	}

	fun selectMode(s: PeriodType) {
		when (s) {
			PeriodType.PERIOD -> selectPeriod(UsageRange.LAST_MONTH)
			PeriodType.CUSTOM -> selectPeriod(UsageRange.UNKNOWN)
			else -> {}
		}

		// This is assigned last so that it replaces the PERIOD written by selectPeriod. When
		// custom is chosen, observers therefore see PERIOD and then CUSTOM.
		selectionMode.value = s
	}

	fun setDetailType(t: UsageCategory) {
		detailType.value = t
	}

}
