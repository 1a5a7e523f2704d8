/*
 * Renders a lesson: the title, duration and description, then the markdown body flattened line by
 * line into one plain Text, then an optional quiz and a main button. stripMarkdown removes inline
 * markup from paragraphs and bullets. Quiz state is split: the caller holds whether the quiz
 * started, the score and completion, and receives each answer, while each QuizQuestionCard keeps
 * its own selection and submitted flag. LessonCompletedContent hands a finished lesson to the
 * shared celebration screen.
 */
package app.ui.screens

import ai.zalvevan.R
import ai.zalvevan.data.api.LessonDetailDto
import ai.zalvevan.data.api.QuizQuestionDto
import app.quiz.LessonCompletedUi
import app.quiz.renderCompletionCelebration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

// The markdown lesson detail (moved out of ScreenComposablesKt.kt): the lesson's text and its quiz.

fun stripMarkdown(
    text: String
): String {
    // Applies three non-greedy replacements in order, keeping only the inner text: bold, then
    // inline code, then links. For example, **KI** and `Modell` and [mehr](ziel) becomes KI and
    // Modell and mehr. Single asterisks and unmatched pairs stay as they are.
    var result = text
    result = result.replace(Regex("\\*\\*(.+?)\\*\\*"), "$1")
    result = result.replace(Regex("`(.+?)`"), "$1")
    result = result.replace(Regex("\\[(.+?)\\]\\(.+?\\)"), "$1")
    return result
}

@Composable
fun LessonDetailContent(
    modifier: Modifier,
    lesson: LessonDetailDto,
    quizQuestions: List<QuizQuestionDto>,
    isCompleted: Boolean,
    quizScore: Int,
    quizStarted: Boolean,
    onStartQuiz: () -> Unit,
    onAnswer: (QuizQuestionDto, String) -> Unit,
    onComplete: () -> Unit
) {
    // The scroll state is kept in a local so the main button can scroll to the end, and the
    // coroutine scope runs that animation.
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    Column(modifier.fillMaxSize().verticalScroll(scrollState).padding(16.dp)) {
        Text(lesson.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        // A null duration renders as an empty line.
        Text(
            lesson.duration ?: "",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.height(12.dp))
        Text(
            lesson.description,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(16.dp))
        HorizontalDivider()
        Spacer(Modifier.height(16.dp))
        // Flatten the markdown body into plain text.
        val markdown = lesson.body
        val builder = StringBuilder()
        // Each line is trimmed at the end only. Trailing spaces therefore never block a match, but
        // an indented "- " is not seen as a bullet and falls through to the paragraph branch.
        for (rawLine in markdown.lines()) {
            val line = rawLine.trimEnd()
            when {
                // Headings of levels one to three lose their marker and get a newline before and
                // after, so they stand on a line of their own. Their text is not passed through
                // stripMarkdown.
                line.startsWith("### ") -> {
                    builder.append("\n")
                    builder.append(line.removePrefix("### ").trim())
                    builder.append("\n")
                }
                line.startsWith("## ") -> {
                    builder.append("\n")
                    builder.append(line.removePrefix("## ").trim())
                    builder.append("\n")
                }
                line.startsWith("# ") -> {
                    builder.append("\n")
                    builder.append(line.removePrefix("# ").trim())
                    builder.append("\n")
                }
                // Both bullet markers become a bullet sign followed by the stripped text.
                line.startsWith("- ") || line.startsWith("* ") -> {
                    builder.append("\u2022 ")
                    builder.append(stripMarkdown(line.removePrefix("- ").removePrefix("* ").trim()))
                    builder.append("\n")
                }
                // Table separator rows such as |---|---| are dropped.
                line.startsWith("|") && line.contains("---") -> Unit
                // Other table rows lose their outer pipes and join their cells with a middle dot,
                // so | A | B | becomes A  ·  B, with the cells' own spaces kept inside.
                line.startsWith("|") -> {
                    builder.append(line.trim('|').split("|").joinToString(" \u00b7 ").trim())
                    builder.append("\n")
                }
                // Fence lines are dropped, but the lines between two fences still go through the
                // rules above as ordinary text.
                line.startsWith("```") -> Unit
                // Blank lines become empty lines, which keeps paragraph breaks.
                line.isBlank() -> builder.append("\n")
                else -> {
                    builder.append(stripMarkdown(line))
                    builder.append("\n")
                }
            }
        }
        // The final trim removes the newline that a leading heading adds at the start.
        Text(
            builder.toString().trim(),
            lineHeight = 22.sp,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(20.dp))
        // Without questions, the quiz section is skipped, and unless the lesson is completed, the
        // main button below stays disabled.
        if (quizQuestions.isNotEmpty()) {
            QuizSection(quizQuestions, isCompleted, quizScore, quizStarted, onStartQuiz, onAnswer)
            Spacer(Modifier.height(16.dp))
        }
        // The button has two jobs: after completion it calls onComplete, and before completion it
        // starts the quiz and scrolls towards the end, where the questions appear.
        Button(
            onClick = {
                if (isCompleted) {
                    onComplete()
                } else {
                    onStartQuiz()
                    scope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                }
            },
            modifier = Modifier.fillMaxWidth().height(50.dp),
            enabled = isCompleted || quizQuestions.isNotEmpty()
        ) {
            Text(
                stringResource(if (isCompleted) R.string.lessons_quiz_next else R.string.lessons_quiz_start),
                fontWeight = FontWeight.Bold
            )
        }
        // The hint under the button appears only while there is still a quiz to do.
        if (!isCompleted && quizQuestions.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(2131427476),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Each card holds its own selection and submitted flag. Once the answer is checked, the options
 * stop reacting to clicks and the check button disappears, so onAnswer runs at most once per card
 * while it stays composed.
 */
@Composable
fun QuizQuestionCard(question: QuizQuestionDto, number: Int, onAnswer: (String) -> Unit) {
    var selectedOption by remember { mutableStateOf<String?>(null) }
    var submitted by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(
                "$number. ${question.question}",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(Modifier.height(8.dp))
            question.options.forEach { option ->
                Text(
                    option,
                    color = if (selectedOption == option) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = !submitted) { selectedOption = option }
                        .padding(vertical = 6.dp)
                )
            }
            // Copying the delegated property into a local allows the null check to smart-cast it
            // for the click lambda.
            val selected = selectedOption
            if (selected != null && !submitted) {
                TextButton(onClick = {
                    submitted = true
                    onAnswer(selected)
                }) {
                    Text(stringResource(R.string.lessons_quiz_check))
                }
            }
        }
    }
}

/**
 * Shows a header card and, once the quiz has started, the numbered question cards. Each answer is
 * forwarded together with its question.
 */
@Composable
fun QuizSection(
    questions: List<QuizQuestionDto>,
    isCompleted: Boolean,
    score: Int,
    quizStarted: Boolean,
    onStartQuiz: () -> Unit,
    onAnswer: (QuizQuestionDto, String) -> Unit
) {
    var totalPoints = 0
    for (question in questions) {
        totalPoints += question.points
    }
    // The percent is an integer rounded down, so 7 of 9 points gives 77. With no points at all it
    // shows 0 instead of dividing by zero.
    val percent = if (totalPoints > 0) score * 100 / totalPoints else 0
    Column {
        Card(
            modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
        ) {
            Column(Modifier.padding(16.dp)) {
                Text(
                    stringResource(R.string.lessons_quiz_title),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    "${questions.size}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
                // Completed shows the score line, not started shows a start button, and started
                // but not completed shows neither.
                if (isCompleted) {
                    Text("$score / $totalPoints ($percent%)", color = MaterialTheme.colorScheme.primary)
                } else if (!quizStarted) {
                    TextButton(onClick = onStartQuiz) { Text(stringResource(R.string.lessons_quiz_start)) }
                }
            }
        }
        if (quizStarted) {
            Spacer(Modifier.height(12.dp))
            questions.forEachIndexed { index, question ->
                QuizQuestionCard(question, index + 1, onAnswer = { answer -> onAnswer(question, answer) })
                // Spacers go between cards only, not after the last one.
                if (index < questions.lastIndex) {
                    Spacer(Modifier.height(8.dp))
                }
            }
        }
    }
}

/** A finished lesson: its title, the score in percent and the XP, the next lesson when there is one, the quiz again, or back. */
@Composable
fun LessonCompletedContent(
    modifier: Modifier,
    completion: LessonCompletedUi,
    title: String,
    onNavigateToLesson: (String) -> Unit,
    onBack: () -> Unit,
    onRestart: () -> Unit,
) {
    // Whether a next lesson exists is derived from nextSlug, and the next action calls
    // onNavigateToLesson only when a slug is present. The celebration takes restart before back in
    // its argument order.
    renderCompletionCelebration(
        modifier,
        title,
        completion.scorePct,
        completion.nextSlug != null,
        { completion.nextSlug?.let(onNavigateToLesson) },
        onRestart,
        onBack,
    )
}
