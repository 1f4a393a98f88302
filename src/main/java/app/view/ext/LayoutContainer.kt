/*
 * Interface that exposes a nullable root containerView, which each implementer supplies.
 */
package app.view.ext

import android.view.View

interface LayoutContainer {
    val containerView: View?
}
