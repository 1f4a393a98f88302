/*
 * Opens the search history screen through RouteNavigator with a fixed target URL and page type "4"
 * when the view is tapped.
 */
package com.galnevo.module_home.ui

import android.view.View
import app.misc.RouteNavigator

object SearchHistoryClickHandler : (View) -> Unit {
    override fun invoke(view: View) {
        RouteNavigator.navigateTo(
            "/home/search_history_list",
            "EXTRA_TARGET_URL" to "/indexes/indexes/",
            "EXTRA_PAGE_TYPE" to "4"
        )
    }
}
