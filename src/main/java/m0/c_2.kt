package m0

import androidx.compose.runtime.Composer
import app.ui.screens.buildNetworkRequest
import app.ui.screens.showStatusBadge
import quiz.rounds.Difficulty

/** Network requests of works: [j] builds one from its capabilities and transports; [a] draws a level badge. */
object c_2 {
    @JvmStatic
    fun a(level: Difficulty, composer: Composer, changed: Int) = showStatusBadge(level, composer, changed)

    @JvmStatic
    fun j(capabilities: IntArray, transports: IntArray): z2.e_2 = buildNetworkRequest(capabilities, transports)
}
