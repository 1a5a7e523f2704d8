/*
 * Draws one part of a bottom bar item, picked by kind. Kind 0 draws the item's icon with no
 * content description, and any other kind draws its label from a string resource.
 */
package app.navigation

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.render

/** A bottom bar item's parts: 0 its icon, 1 its label. */
class NavItemContent(private val item: BottomTab, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.render {
        if (kind == 0) Icon(item.icon, contentDescription = null) else Text(stringResource(item.labelRes))
    }
}
