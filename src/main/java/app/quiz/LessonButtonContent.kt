/*
 * Draws the inner row of one lesson entry in the list. The caller works out isDone, locked and
 * isLast; this code only maps them to the bold title, the lock glyph and a two-state badge.
 */
package app.quiz

import ai.zalvevan.data.db.LessonEntity
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.screens.showStatusBadge
import model.LessonStatus

/** A lesson row: number and title (bold when last opened), a lock when locked, and its status. */
@Composable
internal fun lessonButtonContent(isDone: Boolean, locked: Boolean, lesson: LessonEntity, isLast: Boolean) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The number falls back to the position when lessonNumber is null, so a null number at
        // position 3 shows "3. Title".
        Text(
            "${lesson.lessonNumber ?: lesson.position}. ${lesson.title}",
            modifier = Modifier.weight(1f),
            fontWeight = if (isLast) FontWeight.Bold else FontWeight.Normal,
        )
        // The lock does not depend on completion, so a locked lesson that is done shows both the
        // lock and the Done badge.
        if (locked) Text("\uD83D\uDD12")
        showStatusBadge(if (isDone) LessonStatus.Done else LessonStatus.Todo)
    }
}
