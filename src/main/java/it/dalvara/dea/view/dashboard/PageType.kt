/*
 * Two page kinds; each one selects a pager page's content.
 */
package it.dalvara.dea.view.dashboard

enum class PageType {
    NATIONAL,
    EUROPE
}
