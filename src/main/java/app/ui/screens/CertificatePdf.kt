package app.ui.screens

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import java.io.IOException
import java.io.OutputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/** The [count] domain scores stored as a JSON array of numbers; all 0 when [json] is no such array. */
fun parseDomainScores(count: Int, json: String): List<Int> =
    runCatching { Json.parseToJsonElement(json).jsonArray.map { it.jsonPrimitive.int } }.getOrElse { List(count) { 0 } }

/**
 * Writes a one-page A4 PDF: the first line as title, the following lines as body
 * (the second one as heading) and the last two lines as centered footer.
 */
@Throws(IOException::class)
fun writePdfLines(lines: List<String>, stream: OutputStream) {
    val document = PdfDocument()
    // 595 x 842 points is A4 at 72 points per inch. Every x-centering below uses (595 - textWidth)
    // / 2.
    val page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, 1).create())
    val canvas = page.canvas
    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    borderPaint.style = Paint.Style.STROKE
    borderPaint.strokeWidth = 2.0f
    borderPaint.color = -6381922
    // Frame with a 40-point margin on every side: 595 - 40 = 555, 842 - 40 = 802.
    canvas.drawRect(40.0f, 40.0f, 555.0f, 802.0f, borderPaint)
    val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    titlePaint.textSize = 22.0f
    val typeface = Typeface.DEFAULT
    titlePaint.typeface = Typeface.create(typeface, Typeface.BOLD)
    titlePaint.color = -15064194
    val headingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    headingPaint.textSize = 14.0f
    headingPaint.typeface = Typeface.create(typeface, Typeface.BOLD)
    val bodyPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    bodyPaint.textSize = 12.0f
    val footerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    footerPaint.textSize = 10.0f
    footerPaint.color = -10066330
    val title = lines[0]
    canvas.drawText(title, (595.0f - titlePaint.measureText(title)) / 2.0f, 120.0f, titlePaint)
    // The divider runs from 150 to 445, which is symmetric about the page centre (150 + 445 =
    // 595).
    canvas.drawLine(150.0f, 140.0f, 445.0f, 140.0f, borderPaint)
    val bodyEnd = lines.size - 2
    var y = 185.0f
    // Body rows are lines[1] up to lines[size - 3]. Only lines[1] gets the heading paint and a
    // 30-point step; the rest step 24. For example, body rows sit at y = 185, 215, 239 and so on.
    // Nothing wraps or adds a page.
    for (i in 1 until bodyEnd) {
        val paint = if (i == 1) headingPaint else bodyPaint
        canvas.drawText(lines[i], 70.0f, y, paint)
        y += if (i == 1) 30.0f else 24.0f
    }
    val footer = lines[lines.size - 2]
    canvas.drawText(footer, (595.0f - footerPaint.measureText(footer)) / 2.0f, 756.0f, footerPaint)
    val lastLine = lines.last()
    canvas.drawText(lastLine, (595.0f - footerPaint.measureText(lastLine)) / 2.0f, 776.0f, footerPaint)
    // PdfDocument refuses writeTo while a page is still open, so finishPage must come first.
    document.finishPage(page)
    document.writeTo(stream)
    document.close()
}
