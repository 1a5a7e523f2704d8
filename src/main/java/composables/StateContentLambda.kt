package composables

import ai.zalvevan.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import dashboard.DashboardUiState
import app.ui.render

/** A button's label from a state: 10 the daily check-in's, "checked in" once today is. */
class StateContentLambda(private val kind: Int, private val state: MutableState<Any?>) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.render {
        Text(stringResource(if ((state.value as DashboardUiState).checkedIn) R.string.dashboard_checked_in else R.string.dashboard_check_in))
    }
}
