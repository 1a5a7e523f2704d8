package app.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.render

/** A layout that is only its modifier ([modifier] the Modifier companion, as the files hold it): an empty spacer. */
fun ModifierContent(modifier: Modifier.Companion, composer: Composer, changed: Int) = composer.render { Spacer(modifier) }
