package app.home.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.model.Mode
import app.worker.WorkerUtils

/** The language card in the composable form the settings items call, drawn through WorkerUtils' own form. */
@Composable
fun WorkerUtils.Companion.LanguageSelector(currentLang: String, onLanguageChange: (Any?) -> Any?) =
    LanguageSelector(currentLang, onLanguageChange, currentComposer, 0)

/** The theme mode card in the composable form the settings items call. */
@Composable
fun WorkerUtils.Companion.ModeSelector(mode: Mode, onModeChange: (Any?) -> Any?) = ModeCard(mode, onModeChange, currentComposer, 0)
