package app.web

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.navigation.AppCallbacks

/** The web view of an embedded page: AppCallbacks' [kind] (2, the sign-in page) builds it into [viewHolder]. */
class ViewFactory(
    private val viewHolder: MutableState<WebView?>,
    private val isLoading: MutableState<Boolean>,
    private val showBanner: MutableState<Boolean>,
    private val kind: Int,
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView = AppCallbacks(viewHolder, isLoading, showBanner, kind)(context) as WebView
}
