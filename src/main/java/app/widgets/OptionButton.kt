/*
 * Shows an option as a full-width, clickable card with no resting elevation and corners from
 * UiDimens.tileCorner, laid out by OptionButtonContent from the same three strings.
 */
@file:JvmName("OptionButtonKt")

package app.widgets

import accessibility.UiDimens
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.screens.OptionButtonContent

// Moved out of app/ui/screens/HomeScreensKt.kt: QuizButtonLambda (case 1) calls it here.

@Composable
public fun showOptionButton(
   text: String,
   subtitle: String,
   description: String,
   onClick: () -> Unit
) {
   // Screen readers get subtitle and description joined by a space, without text; for example,
   // subtitle "Easy" and description "10 questions" read as "Easy 10 questions".
   Card(
      onClick = onClick,
      modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = false) { contentDescription = "$subtitle $description" },
      shape = RoundedCornerShape(UiDimens.tileCorner),
      elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
   ) {
      OptionButtonContent(text, subtitle, description)
   }
}
