/*
 * Display data for one risk level, with each text in German and English, plus its emoji and color.
 */
package app.quiz

import androidx.compose.ui.graphics.Color

data class RiskLevel(
    val labelDe: String,
    val labelEn: String,
    val emoji: String,
    val color: Color,
    val descriptionDe: String,
    val descriptionEn: String,
    val examplesDe: List<String>,
    val examplesEn: List<String>,
    val obligationsDe: String,
    val obligationsEn: String,
)
