package ui

import ai.zalvevan.data.api.SrsCardDto
import data.srs.LocalSrsCard

/** The card as the API would send it. */
fun LocalSrsCard.toSrsCardDto(): SrsCardDto = SrsCardDto(id, lessonId, question, answer)
