/*
 * Draws the inside of a button row for one of five fixed kinds. Each kind combines an optional
 * login icon, a string resource and a font weight. Callers pick a companion instance and invoke it
 * inside a RowScope, so it can only run from composable code within a Row.
 */
package app.srs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Row content picked by kind; the companion holds one shared instance for each kind.
 */
class ButtonContent(

    private val kind: Int

) {

    /**
     * Because this is declared as a RowScope extension, it can only be called inside a Row's
     * content lambda.
     */
    @Composable
    operator fun RowScope.invoke() {

        // Kind 0 draws an icon with a label, 2 plain-weight text, and the rest a weighted label;
        // any value not listed falls to else.
        when (kind) {

            0 -> {

                val icon =
                    Icons.AutoMirrored.Filled.Login

                // The same string resource serves both as the icon's content description and as
                // the visible label next to it.
                Icon(
                    imageVector =
                        icon,

                    contentDescription =
                        stringResource(
                            2131427691
                        )
                )

                // An 8 dp gap separates the icon from its label.
                Spacer(
                    modifier =
                        Modifier.width(8.dp)
                )

                Text(
                    text =
                        stringResource(2131427691),
                    fontWeight =
                        FontWeight.Bold
                )
            }

            // Kinds 1, 3 and any unlisted value are all bold text and differ only in which string
            // resource they show.
            1 -> {

                Text(
                    text =
                        stringResource(2131427687),
                    fontWeight =
                        FontWeight.Bold
                )
            }

            2 -> {

                Text(
                    text =
                        stringResource(2131427355)
                )
            }

            3 -> {

                Text(
                    text =
                        stringResource(2131427696),
                    fontWeight =
                        FontWeight.Bold
                )
            }

            else -> {

                Text(
                    text =
                        stringResource(2131427686),
                    fontWeight =
                        FontWeight.Bold
                )
            }
        }
    }

    companion object {

        /**
         * Each constant is the shared instance for its kind; a new ButtonContent with the same
         * number renders exactly the same way.
         */
        val LOGIN = ButtonContent(0)

        val GOOD = ButtonContent(1)

        val BACK = ButtonContent(2)

        val SHOW_ANSWER = ButtonContent(3)

        /**
         * Any kind that is not 0 to 3, including negatives, renders this same branch.
         */
        val EASY = ButtonContent(4)
    }
}
