/*
 * Gives a vertical-only offset that rises up to 8 dp above baseOffset as progress goes from 0 to
 * 1.
 */
package app.reaction

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class OffsetCalculator(
    private val baseOffset: Float,
    private val density: Density,
    private val progressState: State<Float>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val maxShift = -8f
        val shift = maxShift * progressState.value + baseOffset
        // This uses the constructor's density. For example, baseOffset 0 and progress 0.5 give −4
        // dp, which is −10 px at density 2.5.
        return IntOffset(0, (shift * this.density.density).toInt())
    }
}
