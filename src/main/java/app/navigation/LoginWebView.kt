package app.navigation

import android.content.Context
import android.webkit.WebView
import app.login.LoginWebViewClient
import androidx.compose.runtime.MutableState

// The sign-in page, AppCallbacks case 2, moved out of the merged callbacks, which call it.

/**
 * Builds the sign-in WebView for p1 (a Context): stored in scope (the MutableState<WebView?> holder), with
 * JavaScript and DOM storage, and a LoginWebViewClient on app and navController (its two Boolean states).
 */
@Suppress("UNCHECKED_CAST")
fun loginWebView(scope: Any?, app: Any?, navController: Any?, p1: Any?): WebView {
    val p = p1 as Context
    val wv =
        WebView(p).apply {
            (scope as MutableState<WebView?>).value = this
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient =
                LoginWebViewClient(
                    app as MutableState<Boolean>,
                    navController as MutableState<Boolean>,
                )
            // Settings and client are set before this, so the first load already uses
            // them.
            loadUrl("https://learning-portal.example/login")
        }
    // Unlike the other branches, this returns the view itself.
    return wv
}
