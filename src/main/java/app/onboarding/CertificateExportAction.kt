/*
 * Acts as a one-argument callback with two behaviours, chosen by which constructor ran. The first
 * constructor builds a language handler. Given the chosen language string, it flags the shared
 * state, runs the callback, launches a LanguageSaveCoroutine on the scope and stores the language
 * in shared preferences. The second builds a certificate export. Given a destination Uri, it reads
 * the holder name from the shared state and renders a snapshot's overall score and nine per-domain
 * scores as localized text lines. It then writes those lines as a PDF through the content
 * resolver.
 */
package app.onboarding

import ai.zalvevan.data.db.CompetencySnapshotEntity
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import app.ui.screens.parseDomainScores
import app.ui.screens.writePdfLines
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CertificateExportAction : (Any?) -> Unit {
    /**
     * Set only by the constructor: 0 selects the language branch in invoke, and every other value
     * selects export.
     */
    val variant: Int
    /**
     * first, second and third are untyped slots: callback, scope and host in variant 0, and
     * configuration, snapshot and domains in variant 1. invoke casts them back by variant, so a
     * mismatch throws ClassCastException.
     */
    val first: Any?
    val second: Any?
    val context: Context
    val state: MutableState<Any?>
    val third: Any?

    constructor(
        callback: () -> Any?,
        scope: CoroutineScope,
        context: Context,
        state: MutableState<Any?>,
        host: ComponentActivity,
    ) {
        variant = 0
        first = callback
        second = scope
        this.context = context
        this.state = state
        third = host
    }

    constructor(
        configuration: Configuration,
        snapshot: CompetencySnapshotEntity,
        domains: List<*>,
        context: Context,
        state: MutableState<Any?>,
    ) {
        variant = 1
        first = configuration
        second = snapshot
        third = domains
        this.context = context
        this.state = state
    }

    override fun invoke(argument: Any?) {
        when (variant) {
            0 -> {
                val selectedLanguage = argument as String
                // The state becomes true before the callback runs and before the save is launched.
                state.value = true
                (first as () -> Any?).invoke()
                LanguageSaveCoroutine(third as ComponentActivity, selectedLanguage, null).let { block ->
                    (second as CoroutineScope).launch(block = block)
                }
                // apply() writes to disk in the background and reports no failure.
                context.getSharedPreferences("kikompetenz_settings", Context.MODE_PRIVATE).edit().putString("language", selectedLanguage).apply()
                return Unit
            }
            else -> {
                // A null Uri skips the export and returns with no output and no toast.
                val uri = argument as Uri?
                if (uri != null) {
                    val locale = (first as Configuration).locales.get(0)
                    val snapshot = second as CompetencySnapshotEntity
                    val kiki = snapshot.kiki
                    val perDomainJson = snapshot.perDomainJson
                    val scores = parseDomainScores(9, perDomainJson)
                    // In this variant the shared state must hold the holder's name as a String, or
                    // the cast throws.
                    val name = state.value as String
                    // createdAt is read as epoch milliseconds and shown as a local date in the
                    // device's zone, in the medium style of the configuration's first locale.
                    val date = Instant.ofEpochMilli(snapshot.createdAt).atZone(ZoneId.systemDefault())
                        .toLocalDate()
                        .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale))
                    val languageTag = locale.toLanguageTag()
                    val domains = third as List<String>
                    // Both lists must have nine entries, or this throws IllegalArgumentException
                    // before any output stream is opened.
                    require(!(scores.size != 9 || domains.size != 9)) {
                        "expected 9 domains, got perDomain=${scores.size} domains=${domains.size}"
                    }
                    // A tag such as en-GB selects the English lines; any other tag, such as de-DE,
                    // gets the German lines.
                    val english = languageTag.startsWith("en", ignoreCase = true)
                    val lines = buildList {
                        add(if (english) "AI Literacy Certificate" else "KI-Kompetenz-Nachweis")
                        add("Name: " + (if (name.isBlank()) "-" else name))
                        add((if (english) "Date: " else "Datum: ") + date)
                        add((if (english) "AI Score (KIKI): " else "KI-Score (KIKI): ") + kiki + "/100")
                        // Scores pair with domain names by index, which gives fifteen lines in
                        // all.
                        domains.forEachIndexed { index, domain ->
                            add("$domain: ${scores[index]}/100")
                        }
                        add(
                            if (english) {
                                "Based on EU AI Act Art. 4 - AI literacy"
                            } else {
                                "Grundlage: EU AI Act Art. 4 - KI-Kompetenz"
                            },
                        )
                        add("https://certificate.example")
                    }
                    val context = this.context
                    // use closes the stream even when writing throws.
                    context.contentResolver.openOutputStream(uri)?.use { stream ->
                        writePdfLines(lines, stream)
                    }
                    Toast.makeText(context, 2131427349, Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
        }
    }
}
