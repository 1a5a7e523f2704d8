@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q1

import android.content.Context
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeightAdjustmentHelperApi31
import androidx.compose.ui.text.font.PlatformFontLoader
import androidx.compose.ui.text.font.PlatformResolveInterceptor

// Minified names of Compose's font resolution (its implementations are internal to Compose).

/** FontFamily.Resolver, built (FontFamilyResolverImpl) from a platform font loader and a resolve interceptor (both internal to Compose, so held as Any). */
typealias e_2 = FontFamily.Resolver

fun e_2(fontLoader: Any, interceptor: Any): FontFamily.Resolver =
    FontFamilyResolverImpl(fontLoader as PlatformFontLoader, interceptor as PlatformResolveInterceptor)

/** The resolve interceptor that adds the system's font weight adjustment. */
fun a(fontWeightAdjustment: Int): Any = AndroidFontResolveInterceptor(fontWeightAdjustment)

/** Reads the font weight adjustment of the configuration (API 31+). */
object l_2 {
    object a {
        fun a(context: Context): Int = FontWeightAdjustmentHelperApi31.fontWeightAdjustment(context)
    }
}
