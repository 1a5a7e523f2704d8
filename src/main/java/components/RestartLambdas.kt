/*
 * Restart lambdas that recompose a WorkerUtils composable with the arguments it was first called
 * with. The kind number picks the composable, and any other kind throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.worker.WorkerUtils
import content.ChoiceItem

/** How a composable of two values is composed again: 1 WorkerUtils.LanguageSelector. */
class PairRestartLambda(private val first: Any?, private val second: Any?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, ignored: Int): Any? = when (kind) {
        // The second value is cast to a one-argument callback; "changed or 1" sets the lowest flag
        // bit before updateChangedFlags.
        1 -> WorkerUtils.LanguageSelector(first as String, second as (Any?) -> Any?, composer, updateChangedFlags(changed or 1))
        else -> error("no composable $kind")
    }
}

/** How a composable of one value is composed again: 6 WorkerUtils.ChoiceCard. */
class SingleRestartLambda(private val value: Any?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, ignored: Int): Any? = when (kind) {
        // The cast is to a nullable ChoiceItem, so a null value is passed through.
        6 -> WorkerUtils.ChoiceCard(value as ChoiceItem?, composer, updateChangedFlags(changed or 1))
        else -> error("no composable $kind")
    }
}
