@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e2

import android.content.Context
import androidx.compose.ui.text.font.AndroidFontLoader

/** Android's platform font loader, on the context's application context. */
fun k_2(context: Context): Any = AndroidFontLoader(context)
