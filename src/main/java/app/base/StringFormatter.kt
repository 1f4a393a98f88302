package app.base

import android.content.Context
import cn.ralberex.module_base.R

object StringFormatter {

    /** The token as the server's Authorization header takes it. */
    fun formatToken(context: Context, token: String?): String {
        // A null token fills the format with "" rather than "null".
        return context.getString(R.string.token_format, token.orEmpty())
    }
}
