/*
 * Collects independent helpers with no shared state, apart from three mutable top-level vector
 * holders that start as null. The helpers cover a Compose button that shows an option's title,
 * packing two ints into a long and rounding packed offsets, copy-on-write edits of flat key/value
 * arrays, extraction of 5-bit trie segments, building a font resolver, bridging a coroutine block
 * to a ListenableFuture, and turning text field state into the ExtractedText that input methods
 * read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.MainActivity
import ai.zalvevan.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontWeightAdjustmentHelperApi31
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.common.util.concurrent.ListenableFuture
import common.LoadingScreen
import games.GamesViewModel
import games.gameItems
import home.homeLessonItems
import java.io.IOException
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import model.LessonStatus
import model.OptionItem

@JvmField
var gameStateHolder: ImageVector? = null

@JvmField
var lessonStateHolder: ImageVector? = null

@JvmField
var progressStateHolder: ImageVector? = null

/**
 * Draws a full-width outlined button with the default outlined colors and forwards clicks to
 * onClick unchanged.
 */
@Composable
fun showScreenFrame(
    label: OptionItem,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.outlinedButtonColors()
    ) {
        Text(text = label.title)
    }
}

/** Packs two ints into one long, the first in the high 32 bits. */
fun packInts(high: Int, low: Int): Long {
    // The mask stops a negative low value from sign-extending into the high half. For example,
    // packInts(1, -1) gives 0x1_0000_0000 or 0xFFFF_FFFF = 0x1_FFFF_FFFF.
    return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
}

/** Returns a copy of [keys] with [key] and [value] inserted at [keyIndex]. */
fun insertEntryAtIndex(keys: Array<Any?>, keyIndex: Int, key: Any?, value: Any?): Array<Any?> {
    // The input array is never changed. For example, [a,1,b,2] with keyIndex 2, key c and value 3
    // gives [a,1,c,3,b,2], and keyIndex must be between 0 and keys.size.
    val newKeys = arrayOfNulls<Any?>(keys.size + 2)
    keys.copyInto(newKeys, endIndex = keyIndex)
    keys.copyInto(newKeys, keyIndex + 2, keyIndex, keys.size)
    newKeys[keyIndex] = key
    newKeys[keyIndex + 1] = value
    return newKeys
}

/** Returns a copy of [keys] without the key/value pair at [keyIndex]. */
fun removeEntryAtIndex(keys: Array<Any?>, keyIndex: Int): Array<Any?> {
    // Everything after the removed pair moves two slots left, so [a,1,b,2] with keyIndex 0 gives
    // [b,2]. An array with fewer than two elements gives a negative size, and arrayOfNulls throws.
    val newKeys = arrayOfNulls<Any?>(keys.size - 2)
    keys.copyInto(newKeys, endIndex = keyIndex)
    keys.copyInto(newKeys, keyIndex, keyIndex + 2, keys.size)
    return newKeys
}

/** Returns a copy of [keys] without the single element at [index]. */
fun removeNodeAtIndex(keys: Array<Any?>, index: Int): Array<Any?> {
    // Each later element moves one slot left, and an empty input makes the new size negative.
    val newKeys = arrayOfNulls<Any?>(keys.size - 1)
    keys.copyInto(newKeys, endIndex = index)
    keys.copyInto(newKeys, index, index + 1, keys.size)
    return newKeys
}

fun createFontFamilyResolver(context: Context): FontFamily.Resolver {
    // The loader reads fonts through the context (it keeps the application context).
    val fontLoader = AndroidFontLoader(context)
    context.applicationContext
    // Below API 31 (Android S) no weight adjustment is applied. From API 31 on, the adjustment
    // value is read from the context.
    val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) FontWeightAdjustmentHelperApi31.fontWeightAdjustment(context) else 0
    val interceptor = AndroidFontResolveInterceptor(fontWeightAdjustment)
    return FontFamilyResolverImpl(fontLoader, interceptor)
}

/** Extracts the 5-bit trie index at [shift]. */
fun indexSegment(index: Int, shift: Int): Int {
    // Example: with index 1000 and shift 5, 1000 shr 5 = 31, and 31 and 0x1f = 31. With shift 0
    // the result is 1000 and 31 = 8.
    return (index shr shift) and 0x1f
}

/** Extracts the 5-bit trie index at [shift]. */
fun levelIndex(index: Int, shift: Int): Int {
    return (index shr shift) and 0x1f
}

fun launchFuture(context: CoroutineContext, block: Function2<Any?, Any?, Any?>): ListenableFuture<Any?> {
    val start = CoroutineStart.DEFAULT
    // getFuture passes a completer to the resolver. The returned future finishes only when that
    // completer is set, failed or cancelled.
    return CallbackToFutureAdapter.getFuture(CoroutineFutureResolver(context, start, block))
}

/** Rounds both coordinates of a packed offset and packs them again. */
fun roundOffset(offset: Long): Long {
    // Offset(offset) unpacks the float coordinates. Math.round on a Float rounds halves upward, so
    // 2.5 becomes 3 and -2.5 becomes -2.
    val x = Math.round(Offset(offset).x)
    // The rounded x goes into the high 32 bits and the rounded y into the low 32 bits, masked
    // the same way as in packInts.
    return (Math.round(Offset(offset).y).toLong() and 0xffffffffL) or (x.toLong() shl 32)
}

fun toExtractedText(value: TextFieldValue): ExtractedText {
    val extracted = ExtractedText()
    val text = value.annotatedString.text
    extracted.text = text
    extracted.startOffset = 0
    extracted.partialEndOffset = text.length
    // A partialStartOffset of -1 tells the input method that the whole text is reported, not only
    // a changed range.
    extracted.partialStartOffset = -1
    val selection = value.selection
    // Taking min and max keeps start at or below end even for a reversed selection, so a selection
    // from 5 back to 2 is reported as 2 to 5.
    extracted.selectionStart = selection.min
    extracted.selectionEnd = selection.max
    // The single-line flag is set only when the text has no newline. An empty text therefore also
    // counts as single-line.
    extracted.flags = if (!value.annotatedString.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
    return extracted
}
