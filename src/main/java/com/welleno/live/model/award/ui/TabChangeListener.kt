/*
 * Restyles a TabLayout tab's NationCodeItemView custom view as selected or unselected via
 * setStyle; tabs with other custom views, and reselection, are ignored.
 */
package com.welleno.live.model.award.ui

import com.google.android.material.tabs.TabLayout
import ui.nationcode.item.NationCodeItemView

class TabChangeListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val view = tab?.customView
        if (view is NationCodeItemView) {
            view.setStyle(true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val view = tab?.customView
        if (view is NationCodeItemView) {
            view.setStyle(false)
        }
    }
}
