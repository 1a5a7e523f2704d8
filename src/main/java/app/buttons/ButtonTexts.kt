package app.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.onboarding.TextButtonLambda

/** Button content shared by the home buttons. */
object ButtonTexts {
    @Suppress("UNCHECKED_CAST")
    val label = TextButtonLambda.BACK_LABEL as @Composable RowScope.() -> Unit
}
