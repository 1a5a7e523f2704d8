/*
 * Holds fixed composable lambdas with a RowScope receiver, so each can be passed as a Material 3
 * button's content slot; each lays out a text label read from string resources, and the share
 * variant adds an icon.
 */
package quiz2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Contents of the quiz screen's buttons; the numbers are string resource ids.
object ButtonContentLambda {
    val BUTTON: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131427638), fontWeight = FontWeight.Bold)
    }

    /**
     * The same string serves as the icon's accessibility description and as the visible label,
     * with an 8 dp gap between icon and text.
     */
    val SHARE_BUTTON: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Share, contentDescription = stringResource(2131427637))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(2131427637), fontWeight = FontWeight.Bold)
    }

    /**
     * The outlined variants keep the label at the default weight, while the filled ones set it
     * bold.
     */
    val OUTLINED_BUTTON: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131427635))
    }

    val BUTTON_ALT: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131427355), fontWeight = FontWeight.Bold)
    }

    val OUTLINED_BUTTON_ALT: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131427627))
    }
}
