package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import domains.DomainTitles

/** The snapshot's per-domain scores, [count] of them (missing ones 0). */
fun parseIntList(count: Int, json: String): List<Int> = parseDomainScores(count, json)

/**
 * The stats of a competency snapshot: the index [kiki], and on tab 0 each domain's score (against [previous] when
 * given), the [selected] one bold, a tap selecting it; on other tabs the number of lessons.
 */
@Composable
fun CompetencyStatsList(
    kiki: Int,
    perDomain: List<Int>,
    previous: List<Int>?,
    selected: Int,
    onSelectDomain: (Int) -> Unit,
    tab: Int,
    lessonCount: Int,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("KI-Kompetenz-Index $kiki", style = MaterialTheme.typography.titleMedium)
        if (tab == 0) {
            DomainTitles.deTitles.forEachIndexed { index, title ->
                val score = perDomain.getOrElse(index) { 0 }
                val delta = previous?.getOrNull(index)?.let { " (%+d)".format(score - it) }.orEmpty()
                Row(Modifier.fillMaxWidth().clickable { onSelectDomain(index) }.padding(vertical = 6.dp)) {
                    Text(
                        "$title: $score$delta",
                        fontWeight = if (index == selected) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        } else {
            Text("$lessonCount Lektionen")
        }
    }
}
