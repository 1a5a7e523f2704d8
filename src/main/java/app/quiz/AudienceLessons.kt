/*
 * Shows one audience's lessons under a top app bar with a back button, as a scrolling list of
 * cards. Tapping a card passes that lesson to onOpen, and the back icon calls onBack. Each card's
 * title comes from localize, given the current language code and both title variants. The
 * file-level opt-in covers the experimental Material 3 API used here.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.quiz

import ai.zalvevan.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lessons.blocks.Lesson
import app.locale.getLanguageCode
import app.ui.screens.AudienceButtonContent

/** The lessons of one audience (kids or seniors); a row opens its lesson. */
@Composable
fun AudienceLessonList(title: String, lessons: List<Lesson>, onBack: () -> Unit, onOpen: (Lesson) -> Unit) {
    // Applying the Scaffold's padding to the list keeps the first card below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // The rows have no key, so each card is identified by its position in lessons.
            items(lessons) { lesson ->
                Card(onClick = { onOpen(lesson) }, modifier = Modifier.fillMaxWidth()) {
                    // The language code is read again each time a row composes, so a language
                    // change shows up on recomposition.
                    Text(localize(getLanguageCode(), lesson.title, lesson.titleAlt), Modifier.padding(16.dp))
                }
            }
        }
    }
}
