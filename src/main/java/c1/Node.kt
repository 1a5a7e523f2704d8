@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package c1

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

// Minified names of Compose UI: the content draw scope.

typealias G_2 = ContentDrawScope

/** ContentDrawScope.drawContent. */
fun ContentDrawScope.a() = drawContent()

/** The scope as the DrawScope it draws into. */
val ContentDrawScope.d: DrawScope get() = this

/** DrawScope.size, packed. */
fun DrawScope.d(): Long = size.packedValue
