package app.quiz

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lessons.blocks.ContentBlock

// The inline quiz blocks of a lesson and the language helpers their cards call.

/** A true/false block: the card takes one answer and reports 100 when it is right, else 0. */
@Composable
fun renderTrueFalseItem(block: ContentBlock.TrueFalse, language: String, onAnswer: (Int) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    val choice = remember { mutableStateOf<Boolean?>(null) }
    Card(Modifier.fillMaxWidth()) {
        TrueFalseCardContent(language, block, expanded, { onAnswer(if (choice.value == block.correctAnswer) 100 else 0) }, choice)
    }
}

/** A multiple-choice block: OK submits the choice, which scoreSubmittedChoice scores and locks. */
@Composable
fun renderQuizItem(block: ContentBlock.Quiz, language: String, onAnswer: (Int) -> Unit) {
    val selected = remember { mutableStateOf<Int?>(null) }
    val answered = remember { mutableStateOf(false) }
    val locked = remember { mutableStateOf(false) }
    LaunchedEffect(answered.value) {
        scoreSubmittedChoice(!locked.value, block, onAnswer, { locked.value = true }, answered, selected)
    }
    Card(Modifier.fillMaxWidth()) {
        QuestionCard(language, block, locked.value, selected, answered)
        if (!answered.value) {
            TextButton(onClick = { answered.value = true }, enabled = selected.value != null) { Text("OK") }
        }
    }
}

/** [primary] (German) or, when this language is "en", [alt]. */
fun String.localize(primary: String, alt: String) = localize(this, primary, alt)

fun localized(language: String, de: String, en: String) = localize(language, de, en)

fun checkLabel(language: String) = localize(language, "Prüfen", "Check")

/** A lesson's quiz question (the lesson detail's list and summary). */
typealias QuizQuestion = ai.zalvevan.data.api.QuizQuestionDto

enum class UiError { LESSON_LOAD }
