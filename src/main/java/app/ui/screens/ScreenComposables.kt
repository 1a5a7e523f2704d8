@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.screens

import ai.zalvevan.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.navigation.drawTopicItems
import topics.Topic

/** A topic's points, revealed one by one (ScreenContentLambda kind 4), under a top bar with its title and a way back. */
@Composable
fun TopicScreen(topic: Topic, onBack: () -> Unit) {
    val revealed = rememberSaveable(topic.id) { mutableIntStateOf(0) }
    Scaffold(topBar = {
        TopAppBar({ Text(topic.title) }, navigationIcon = {
            IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back)) }
        })
    }) { padding -> drawTopicItems(topic, revealed, padding, currentComposer, 0) }
}

/** A topic's detail: the topic screen with its way back. */
@Composable
fun TopicDetailScreen(topicDetail: Topic, onBack: () -> Unit) = TopicScreen(topicDetail, onBack)

/** A banner offering premium; a tap runs [onClick]. */
@Composable
fun PremiumBanner(modifier: Modifier, onClick: () -> Unit) {
    Card(onClick, modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color(0xFFFFFBEB))) {
        Text(stringResource(R.string.premium_title), Modifier.padding(16.dp), color = Color(0xFF92400E), fontWeight = FontWeight.Bold)
    }
}
