/*
 * Shares a quiz score by rendering a graphics layer to a PNG in the cache directory and sending it
 * through a chooser with share text. The content URI comes from FileProvider. If any step of the
 * image path throws, the action falls back to a text-only share. Exceptions from the fallback
 * itself are not caught.
 */
package quiz2

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlinx.coroutines.CoroutineScope

class ShareScoreImageAction(
    private val layer: GraphicsLayer,
    private val context: Context,
    private val shareText: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = share()

    suspend fun share() {
        // Try to export as PNG image first
        try {
            // This suspends while the layer is drawn into a bitmap. A null result is turned into
            // an exception inside the stream block below.
            val bitmap: ImageBitmap? = layer.toImageBitmap()
            // A fixed file name means each share overwrites the previous image in the cache
            // directory.
            val file = java.io.File(context.cacheDir, "ki-score.png")
            java.io.FileOutputStream(file).use { out ->
                val bmp = bitmap ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Bitmap")
                bmp.asAndroidBitmap().compress(
                    android.graphics.Bitmap.CompressFormat.PNG, 100, out
                )
            }
            // The authority is built from the package name. If no provider matches it,
            // getUriForFile throws and the text-only branch runs.
            val uri = androidx.core.content.FileProvider.getUriForFile(
                context, "${context.packageName}.fileprovider", file
            )

            val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(android.content.Intent.EXTRA_STREAM, uri)
                putExtra(android.content.Intent.EXTRA_TEXT, shareText)
                // The read grant lets the receiving app open the content URI without its own file
                // access.
                addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(android.content.Intent.createChooser(intent, context.getString(2131427637)))
        } catch (e: Exception) {
            // Fallback: share text only
            val fallbackIntent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(android.content.Intent.EXTRA_TEXT, shareText)
            }
            context.startActivity(
                android.content.Intent.createChooser(
                    fallbackIntent,
                    context.getString(2131427637),
                ),
            )
        }
    }
}
