/*
 * Supplies the button label by looking up a fixed string resource id.
 */
package dailychallenge

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun ClaimButtonLabel() {
    Text(stringResource(2131427356))
}
