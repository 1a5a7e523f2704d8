/*
 * Builds a text field's key handler from internal Compose foundation classes, reached through the
 * suppressed visibility checks. It feeds the handler an Android key press through a
 * ReferenceLambda naming TextFieldKeyInput.process. The test checks the handler's Boolean reply
 * and the value it reports through its change callback, which press stores in changed. changed is
 * reset to null between presses, because a press that reports nothing leaves the previous value
 * there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.interop

import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.KEYCODE_A
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.platformDefaultKeyMapping
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** Kind 7: a key typed into a text field through its key handler. */
@RunWith(AndroidJUnit4::class)
class ReferenceLambdaTest {
    /**
     * The last value the handler passed to its change callback; null when none since the last
     * reset.
     */
    private var changed: TextFieldValue? = null

    private fun press(keyCode: Int, value: TextFieldValue, editable: Boolean): Any? {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val delegate = TextDelegate(AnnotatedString(value.text), TextStyle.Default, density = Density(1f),
            fontFamilyResolver = createFontFamilyResolver(context))
        // The recompose scope does nothing, since no composition exists here to invalidate.
        val state = LegacyTextFieldState(delegate, object : RecomposeScope { override fun invalidate() {} }, null)
        // Seeds the edit processor with the same value the handler gets, so edits apply at the
        // cursor of that value.
        state.processor.reset(value, null)
        // editable is passed straight through; the change callback records each reported value in
        // changed.
        val handler = TextFieldKeyInput(state, TextFieldSelectionManager(), value, editable, false, TextPreparedSelectionState(),
            OffsetMapping.Identity, UndoManager(), DeadKeyCombiner(), platformDefaultKeyMapping, { changed = it }, ImeAction.Default)
        // The handler is the receiver, and the method is named with its JVM signature. The Compose
        // KeyEvent wraps an Android ACTION_DOWN for keyCode, and the call returns whatever process
        // returns.
        return ReferenceLambda(1, handler, TextFieldKeyInput::class.java, "process", "process(Landroid/view/KeyEvent;)Z", 0, 7)
            .invoke(KeyEvent(android.view.KeyEvent(ACTION_DOWN, keyCode)))
    }

    @Test
    fun typedKeyIsCommittedOnlyWhenEditable() {
        assertEquals(true, press(KEYCODE_A, TextFieldValue("KI", TextRange(2)), editable = true))
        // Typing a with the cursor at offset 2 of KI gives KIa.
        assertEquals("KIa", changed?.text)
        changed = null
        // On a read-only field the typed key is not handled, so process returns false and reports
        // no change.
        assertEquals(false, press(KEYCODE_A, TextFieldValue("KI", TextRange(2)), editable = false))
        assertNull(changed)
        // A mapped key moves the selection even on a read-only field.
        assertEquals(true, press(KEYCODE_DPAD_LEFT, TextFieldValue("KI", TextRange(2)), editable = false))
        // Moving left from offset 2 collapses the selection at offset 1.
        assertEquals(TextRange(1), changed?.selection)
    }
}
