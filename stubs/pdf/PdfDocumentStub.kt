// Stand-in for Android's PDF renderer (android.graphics.pdf.PdfDocument), which Robolectric, the app's host here, doesn't
// run: a shadow that records what is drawn on each page (frames, lines, text) and writes it as a plain PDF with the
// standard Helvetica fonts. Registered for the tests and ./start in src/test/resources/robolectric.properties.
package pdf

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** A page's canvas: keeps the drawing as PDF content operators (PDF's y axis runs upwards). */
class PdfPageCanvas(private val pageHeight: Int) : Canvas() {
    val content = StringBuilder()

    private fun n(value: Float) = String.format(Locale.ROOT, "%.2f", value)
    private fun y(value: Float) = n(pageHeight - value)
    private fun color(paint: Paint, op: String) =
        listOf(16, 8, 0).joinToString(" ", postfix = " $op\n") { n(((paint.color shr it) and 0xFF) / 255f) }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        content.append(color(paint, if (paint.style == Paint.Style.STROKE) "RG" else "rg"))
        content.append("${n(paint.strokeWidth)} w ${n(left)} ${y(bottom)} ${n(right - left)} ${n(bottom - top)} re ")
        content.append(if (paint.style == Paint.Style.STROKE) "S\n" else "f\n")
    }

    override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
        content.append(color(paint, "RG"))
        content.append("${n(paint.strokeWidth)} w ${n(startX)} ${y(startY)} m ${n(stopX)} ${y(stopY)} l S\n")
    }

    override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
        val font = if (paint.typeface?.isBold == true) "/F2" else "/F1"
        val escaped = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        content.append(color(paint, "rg"))
        content.append("BT $font ${n(paint.textSize)} Tf ${n(x)} ${y(y)} Td ($escaped) Tj ET\n")
    }
}

@Implements(PdfDocument::class)
class PdfDocumentStub {
    private val pages = mutableListOf<Pair<PdfDocument.PageInfo, PdfPageCanvas>>()

    @Implementation
    fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        val canvas = PdfPageCanvas(pageInfo.pageHeight)
        pages += pageInfo to canvas
        return ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, canvas),
            ClassParameter.from(PdfDocument.PageInfo::class.java, pageInfo),
        )
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {}

    /** Catalog, page tree, then per page its page object and content stream; fonts last; text in WinAnsi (Latin-1). */
    @Implementation
    fun writeTo(out: OutputStream) {
        val fontsAt = 3 + 2 * pages.size
        val objects = mutableListOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${3 + 2 * it} 0 R" }}] /Count ${pages.size} >>",
        )
        pages.forEachIndexed { i, (info, canvas) ->
            objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${info.pageWidth} ${info.pageHeight}] " +
                "/Resources << /Font << /F1 $fontsAt 0 R /F2 ${fontsAt + 1} 0 R >> >> /Contents ${4 + 2 * i} 0 R >>"
            objects += "<< /Length ${canvas.content.length} >>\nstream\n${canvas.content}endstream"
        }
        for (name in listOf("Helvetica", "Helvetica-Bold")) {
            objects += "<< /Type /Font /Subtype /Type1 /BaseFont /$name /Encoding /WinAnsiEncoding >>"
        }
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        out.write(pdf.toString().toByteArray(Charsets.ISO_8859_1))
    }
}
