package s0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Minified names of the Compose runtime: the Composer and its members.

typealias o_2 = Composer

fun Composer.A(): Boolean = skipping

fun Composer.O() = skipToGroupEnd()

fun Composer.T(key: Int) = startReplaceGroup(key)

/** Ends a node when [node] is true, else the current replace group. */
fun Composer.p(node: Boolean) = if (node) endNode() else endReplaceGroup()

fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** Runs a composable through this composer, as compiled code calls it. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.render(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)
