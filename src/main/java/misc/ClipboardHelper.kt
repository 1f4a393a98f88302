/*
 * Copies plain text to the system clipboard through utilcode's ClipboardUtils.
 */
package misc

import com.blankj.utilcode.util.ClipboardUtils

object ClipboardHelper {
    fun copyText(text: String) {
        ClipboardUtils.copyText(text)
    }
}
