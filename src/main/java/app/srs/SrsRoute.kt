/*
 * Hosts the SRS review: it takes a view model from the factory, wraps it once in the review
 * content with its load and state, and draws that content inside a titled scaffold.
 */
package app.srs

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

/** The `srs` route: the review in a scaffold; [onFinish] leaves it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SrsRoute(onFinish: () -> Unit) {
    val app = KiKompetenzApp.from(LocalContext.current)
    // The view model is created once per owner and then reused, so its init load runs only on
    // first creation. Kind 0 must yield an SrsViewModel, or the cast throws.
    val viewModel = viewModel { ViewModelFactory(app, 0)(this) as SrsViewModel }
    val content = remember(viewModel) { SrsContent(viewModel, viewModel::load, viewModel.state, viewModel::load, onFinish) }
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.srs_title)) }) }) { padding -> content(padding) }
}
