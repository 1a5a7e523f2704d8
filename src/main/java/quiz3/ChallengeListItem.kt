/*
 * Renders the challenge at a lazy list index as a card; clicking the card hands that challenge to
 * onSelect.
 */
package quiz3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.ChallengeCard
import model.Challenge

@Composable
internal fun LazyItemScope.ChallengeListItem(
    items: List<Challenge>,
    onSelect: (Challenge) -> Unit,
    index: Int
) {
    // The index must lie within items, or the lookup throws.
    val challenge = items[index]
    ChallengeCard(
        challenge,
        {
            onSelect(challenge)
        }
    )

}
