@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package n1

import androidx.compose.ui.text.android.selection.SegmentFinder

/** Compose text's SegmentFinder under its minified member names. */
interface e_2 : SegmentFinder {
    /** nextEndBoundary. */
    fun b(offset: Int): Int

    /** previousStartBoundary. */
    fun c(offset: Int): Int

    /** previousEndBoundary. */
    fun e(offset: Int): Int

    /** nextStartBoundary. */
    fun f(offset: Int): Int

    override fun nextEndBoundary(offset: Int): Int = b(offset)

    override fun previousStartBoundary(offset: Int): Int = c(offset)

    override fun previousEndBoundary(offset: Int): Int = e(offset)

    override fun nextStartBoundary(offset: Int): Int = f(offset)
}
