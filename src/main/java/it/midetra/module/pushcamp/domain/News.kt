/*
 * Holds one news item's content, call-to-action, campaign, trigger and display-limit data; only
 * showedTimes, isRead and productCode can be changed after construction.
 */
package it.midetra.module.pushcamp.domain

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable ones, so changing showedTimes or isRead on an instance already kept in a hash-based
 * collection changes its hash; Serializable lets whole instances go through Java serialization.
 */
data class News(
    val newsId: String,
    val contentId: String?,
    val title: String?,
    val shortDescription: String?,
    val longDescription: String?,
    val ctaVisibility: String?,
    val ctaManualLabel: String?,
    val ctaAction: String?,
    val ctaManualParam: String?,
    val imageUrl: String?,
    val imageDesc: String?,
    val icon: String?,
    val updatedAt: Long,
    val createdAt: Long,
    val campaignCode: String?,
    val leadCode: String?,
    val collateralCode: String?,
    val campaignName: String?,
    val channel: String?,
    val subCategory: String?,
    val masterCategory: String?,
    val receiptData: String,
    val isInbound: Boolean?,
    val section: String?,
    val triggerName: String?,
    val triggerId: Int?,
    val triggerCode: String?,
    val subTriggerId: Int,
    val subTriggerCode: String?,
    val maxShowTimes: Int,
    var showedTimes: Int,
    val isCommercial: Boolean?,
    val expiryDate: Long,
    val isBadge: Boolean?,
    val deepLink: String?,
    val isPinned: Boolean,
    val priority: Int,
    val bannerImage: String?,
    val bannerTabletImage: String?,
    var isRead: Boolean,
    var productCode: String?,
    val sectionList: List<Section>
): Serializable
