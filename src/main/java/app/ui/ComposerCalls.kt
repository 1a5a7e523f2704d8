package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

// Calls of composables and restart lambdas in their compiled form, with the composer as an argument.

/**
 * [this] as the composable type [T] a caller needs. A plain cast: a ComposableLambda is every
 * FunctionN at once, and Kotlin's cast to a function type checks the arity by the first of them (2).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.composable(): T = this as T

/** Runs a composable through this composer, as compiled code calls it. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.render(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)

/** Sets how the scope composes again: [block] is a restart lambda in compiled form, whose result is ignored. */
fun ScopeUpdateScope.updateScope(block: (Composer, Int) -> Any?) = updateScope { composer, changed -> block(composer, changed) }
