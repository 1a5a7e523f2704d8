package app.ui.interop

import android.view.View

/** An AndroidView's update block, run with the view after each recomposition that changes what it reads. */
typealias ViewUpdateBlock = (View) -> Unit
