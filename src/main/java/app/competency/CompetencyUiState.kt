package app.competency

import ai.zalvevan.data.db.CompetencySnapshotEntity
import androidx.compose.runtime.MutableState

/** The learner's latest competency snapshot, the one the certificate is exported from. */
data class CompetencyUiState(val snapshot: CompetencySnapshotEntity? = null)

/**
 * The certificate export button: once the export flags are loaded it opens the export dialog when
 * the export is available, and the confirm dialog otherwise.
 */
class ExportButtonAction(
    private val available: MutableState<Boolean>,
    private val loaded: MutableState<Boolean>,
    private val showConfirm: MutableState<Boolean>,
    private val showExport: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (!loaded.value) return
        if (available.value) showExport.value = true else showConfirm.value = true
    }
}

/** A label's semantics block (kind 6: the risk-level bar's segments). */
typealias LabelSemantics = settings.SemanticsLambda
