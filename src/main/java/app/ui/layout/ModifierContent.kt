package app.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import app.ui.render
/** A layout that is only its modifier ([modifier] the Modifier companion, as the files hold it): an empty spacer. */
fun ModifierContent(modifier: E0.l_2, composer: Composer, changed: Int) = composer.render { Spacer(modifier.a) }
