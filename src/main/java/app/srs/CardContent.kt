/*
 * Draws one face of a review card from a SrsCardDto inside a ColumnScope. Index 0 shows a label
 * built from the lesson id, followed by the question in bold. Any other index shows a fixed label
 * above the answer. Both faces use 24 dp padding and an 8 dp gap, so switching the index keeps the
 * layout aligned.
 */
package app.srs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ai.zalvevan.data.api.SrsCardDto

class CardContent(
    private val dto: SrsCardDto,
    private val index: Int
)
{
    @Composable
    operator fun ColumnScope.invoke() {

        // Only 0 selects the question side; negative or larger indexes all fall to the answer
        // side.
        when (index) {

            0 -> {

                Column(
                    modifier =
                        Modifier.padding(24.dp)
                ) {

                    val lessonId =
                        dto.lessonId

                    // Last (up to) two characters of the lesson id
                    val takeCount =
                        minOf(
                            2,
                            lessonId.length
                        )

                    // The start index is length minus takeCount. For example, an id "lesson12" of
                    // length 8 gives start 6 and "12". A one-character id yields itself, and an
                    // empty id yields an empty string.
                    val shortId =
                        lessonId.substring(
                            startIndex =
                                lessonId.length -
                                        takeCount
                        )

                    // The short id is supplied as a format argument to the string resource.
                    Text(
                        text =
                            stringResource(
                                2131427690,
                                shortId
                            ),

                        color =
                            MaterialTheme.colorScheme.primary,

                        style =
                            MaterialTheme.typography.labelSmall
                    )

                    Spacer(
                        modifier =
                            Modifier.height(8.dp)
                    )

                    // The question uses bold titleLarge, which makes it heavier than the bodyLarge
                    // answer on the other side.
                    Text(
                        text =
                            dto.question,

                        fontWeight =
                            FontWeight.Bold,

                        style =
                            MaterialTheme.typography.titleLarge
                    )
                }
            }

            else -> {

                Column(
                    modifier =
                        Modifier.padding(24.dp)
                ) {

                    // This label takes no format arguments, unlike the question side's label.
                    Text(
                        text =
                            stringResource(
                                2131427683
                            ),

                        color =
                            MaterialTheme.colorScheme.primary,

                        style =
                            MaterialTheme.typography.labelSmall
                    )

                    Spacer(
                        modifier =
                            Modifier.height(8.dp)
                    )

                    Text(
                        text =
                            dto.answer,

                        style =
                            MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}
