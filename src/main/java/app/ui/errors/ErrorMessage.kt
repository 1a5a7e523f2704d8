package app.ui.errors

import ai.zalvevan.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.error.ErrorKind
import app.quiz.UiError

/** The text shown for [kind]. */
@Composable
fun errorMessage(kind: ErrorKind): String? =
    when (kind) {
        ErrorKind.SRS_LOAD -> stringResource(R.string.srs_error_load)
        ErrorKind.SRS_SAVE -> stringResource(R.string.srs_error_save)
    }

/** The text shown for a lesson [error]. */
@Composable
fun errorMessage(error: UiError): String =
    when (error) {
        UiError.LESSON_LOAD -> stringResource(R.string.lesson_error_load)
    }
