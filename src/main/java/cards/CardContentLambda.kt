/*
 * Draws card bodies inside composer.render, choosing the layout by kind. The state lives in
 * objects owned by the caller, passed as first, second and third and cast for each kind, so a
 * mismatched combination fails with a ClassCastException while rendering. The question card shares
 * its two states with its owner: taps write the selected index, OK sets answered, and each
 * recomposition recolors the options from both.
 */
package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.locale.getLanguageCode
import app.navigation.ClickAction
import app.onboarding.CheckedCardContent
import app.quiz.localize
import content.ChoiceItem
import app.ui.render
import settings.LanguageOption

/**
 * Card contents: 3 the language choice ([first] the options, [second] takes the chosen code, [third] the current
 * code), a row per option, checked for the current one; 1 a choice question ([first] the ChoiceItem, [second] the
 * selected option's index, -1 for none, [third] whether it was answered), its options selectable until "OK".
 */
@Suppress("UNCHECKED_CAST")
class CardContentLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.render {
        // Only kind 3 gives the language list. Every other kind, not just 1, takes the question
        // branch.
        if (kind == 3) {
            Column {
                for (option in first as List<LanguageOption>) {
                    Column(Modifier.fillMaxWidth().clickable(onClick = ClickAction(14, second, option) as () -> Unit)) {
                        // The checked state comes from key equality with third, so each row whose
                        // key equals the current code is checked, and none is checked when nothing
                        // matches.
                        CheckedCardContent(option.emoji, option.label, option.key == third)(this, currentComposer, 0)
                    }
                }
            }
        } else {
            val item = first as ChoiceItem
            val selected = second as MutableIntState
            val answered = third as MutableState<Any?>
            // The code picks the question text through localize and the option list. Only "en"
            // gives optionsEn; any other code gives optionsDe.
            val language = getLanguageCode()
            Column(Modifier.padding(12.dp)) {
                Text(localize(language, item.questionDe, item.questionEn), fontWeight = FontWeight.Medium)
                (if (language == "en") item.optionsEn else item.optionsDe).forEachIndexed { index, option ->
                    val color = when {
                        // The correct option's color is checked before the selection's. For
                        // example, with correctIndex 2 and option 0 selected, after OK option 0 is
                        // primary and option 2 is tertiary.
                        answered.value == true && index == item.correctIndex -> MaterialTheme.colorScheme.tertiary
                        selected.intValue == index -> MaterialTheme.colorScheme.primary
                        else -> MaterialTheme.colorScheme.onSurface
                    }
                    // Clicks stop once answered is true, which freezes the selection.
                    Text(option, Modifier.fillMaxWidth().clickable(enabled = answered.value != true) { selected.intValue = index }.padding(vertical = 6.dp), color)
                }
                if (answered.value != true) {
                    // OK needs an index of 0 or more, and it disappears once answered is exactly
                    // true.
                    Button(onClick = { answered.value = true }, enabled = selected.intValue >= 0) { Text("OK") }
                }
            }
        }
    }
}
