/*
 * Provides two shared three-argument composable lambdas, each of which renders one Text from a
 * string resource with default styling. The two variants differ only in the resource id passed to
 * stringResource. The companion holds one instance of each, so callers can reuse them rather than
 * construct new ones. The first argument is ignored, the second must be the Composer and the third
 * the changed flags as a Number.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.render
import material.Text

class TextButtonLambda(
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        obj: Any?,
        obj2: Any?,
        obj3: Any?,
    ): Any? =
        when (variant) {
            0 -> {
                val composer = obj2 as Composer
                // The cast accepts any Number, and its Int value supplies the skip bits.
                val changed = (obj3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        composer.render { stringResource(2131427586) },
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
                Unit
            }
            else -> {
                // Any variant other than 0 lands here, with the same skip check and Text call, and
                // only the string resource id differs.
                val composer = obj2 as Composer
                val changed = (obj3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        composer.render { stringResource(2131427575) },
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
                Unit
            }
        }

    companion object {
        @JvmField
        val SKIP_LABEL = TextButtonLambda(0)

        @JvmField
        val BACK_LABEL = TextButtonLambda(1)
    }
}
