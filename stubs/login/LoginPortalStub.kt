// Stand-in for the learning portal's sign-in page, which can't be had here (and Robolectric, the app's host here, runs
// no web pages): a shadow of WebView that, when the app loads the portal's login page, announces the page as started
// and finished and then answers as the portal does after a sign-in, by sending the browser to its callback address
// with a fresh token, which the app's own WebViewClient takes. Registered for the tests and ./start in
// src/test/resources/robolectric.properties.
package login

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

@Implements(WebView::class)
class LoginPortalStub : ShadowWebView() {
    @field:RealObject
    private lateinit var view: WebView

    @Implementation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        val page = Uri.parse(url)
        if (page.path != "/login") return
        Handler(Looper.getMainLooper()).post {
            val client = webViewClient ?: return@post
            client.onPageStarted(view, url, null)
            client.onPageFinished(view, url)
            val callback = page.buildUpon().path("/callback").appendQueryParameter("token", UUID.randomUUID().toString()).build()
            client.shouldOverrideUrlLoading(view, Redirect(callback))
        }
    }

    private class Redirect(private val target: Uri) : WebResourceRequest {
        override fun getUrl() = target
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
