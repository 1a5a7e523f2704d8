package app.team

import androidx.compose.runtime.MutableState

/** A click lambda (kind 3, a segment of the risk-level bar): the segment at [index] becomes the selection, then [onSelect] runs. */
class SegmentSelectAction(
    private val onSelect: () -> Unit,
    private val index: Int,
    private val kind: Int,
    private val selected: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        selected.value = index
        onSelect()
    }
}
