package app.navigation

import android.content.Context
import android.webkit.WebView
import app.login.LoginWebViewClient
import androidx.compose.runtime.MutableState

// The sign-in page, AppCallbacks case 2, moved out of the merged callbacks, which call it.

/**
 * Builds the sign-in WebView for [argument] (a Context): stored in [webViewState] (the MutableState<WebView?> holder), with
 * JavaScript and DOM storage, and a LoginWebViewClient on [loading] and [loggedIn] (its two Boolean states).
 */
@Suppress("UNCHECKED_CAST")
fun loginWebView(webViewState: Any?, loading: Any?, loggedIn: Any?, argument: Any?): WebView {
    val context = argument as Context
    val webView =
        WebView(context).apply {
            (webViewState as MutableState<WebView?>).value = this
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient =
                LoginWebViewClient(
                    loading as MutableState<Boolean>,
                    loggedIn as MutableState<Boolean>,
                )
            // Settings and client are set before this, so the first load already uses
            // them.
            loadUrl("https://learning-portal.example/login")
        }
    // Unlike the other branches, this returns the view itself.
    return webView
}
