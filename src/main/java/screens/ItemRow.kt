package screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import model.Challenge
import quiz3.ChallengeListItem
import app.ui.render

/** A challenge list's row [index] of [items]: its card, whose tap hands the challenge to [onSelect]. */
@Suppress("UNCHECKED_CAST")
class ItemRow(private val items: List<*>, private val onSelect: (Any?) -> Any?) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        composer.render { scope.ChallengeListItem(items as List<Challenge>, { onSelect(it) }, index) }
}
