package app.login

import ai.zalvevan.KiKompetenzApp
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/**
 * The client of the sign-in page: [loading] is true while a page loads. When the portal sends the
 * browser back with a `token` parameter, the token is stored and [loggedIn] turns true.
 */
class LoginWebViewClient(
    private val loading: MutableState<Boolean>,
    private val loggedIn: MutableState<Boolean>,
) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        loading.value = true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        loading.value = false
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val token = request.url.getQueryParameter("token") ?: return false
        KiKompetenzApp.from(view.context).tokenStore.saveToken(token)
        loggedIn.value = true
        return true
    }
}
