package r1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias w_2 = TextFieldValue

/** TextFieldValue.annotatedString. */
val TextFieldValue.a: AnnotatedString get() = annotatedString

/** TextFieldValue.selection. */
val TextFieldValue.b: TextRange get() = selection
