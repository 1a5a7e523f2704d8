package app.srs

/** Formats a rating for display (java.text's Format, e.g. a NumberFormat). */
typealias RatingFormatter = java.text.Format
