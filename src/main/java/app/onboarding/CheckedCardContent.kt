@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding

import Z.i0_2
import Z.w_2
import androidx.compose.foundation.layout.LayoutWeightElement
import p0.X_2
import p0.Z_2
import p0.g2_2
import p0.n2_2
import p0.o2_2
import p0.a
import p0.g
import p0.h
import p0.q
import s0.A
import s0.J
import s0.O
import s0.P
import s0.T
import s0.X
import s0.g0
import s0.k
import s0.l
import s0.m
import s0.p

/**
 * A row showing the label, the detail, and a trailing check mark only when checked is true.
 */
class CheckedCardContent(
    val label: String,
    val detail: String,
    val checked: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Untyped entry point. Arguments are cast and forwarded, so wrong types throw
     * ClassCastException, and the scope argument is never read.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any =
        invoke(obj as w_2, obj2 as s0.o_2, (obj3 as Number).toInt())

    operator fun invoke(
        scope: w_2,
        composer: s0.o_2,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.A()) {
            composer.O()
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.i(E0.l_2.a, 16f)
            val vertical = E0.b_2.n
            val rowPolicy = i0_2.b(Z.j_2.a, vertical, composer, 48)
            val keyHash = composer.P
            val locals = composer.m()
            val materialized = E0.a.c(modifier, composer)
            val factory = c1.j_2.b
            composer.X()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.g0()
            }
            s0.d_2.S(c1.j_2.f, rowPolicy, composer)
            s0.d_2.S(c1.j_2.e, locals, composer)
            val setHash = c1.j_2.g
            if (composer.O || composer.J() != keyHash) {
                kotlinx.serialization.json.internal.a.l(keyHash, composer, keyHash, setHash)
            }
            s0.d_2.S(c1.j_2.d, materialized, composer)
            val typography = o2_2.a
            val titleStyle = (composer.k(typography) as n2_2).g
            g2_2.b(
                label,
                null,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                titleStyle,
                composer,
                0,
                0,
                65534,
            )
            Z.b_2.b(androidx.compose.foundation.layout.c_2.m(12f), composer)
            val weight = q1.k_2.i
            val bodyStyle = (composer.k(typography) as n2_2).h
            val colors = Z_2.a
            val detailColor = (composer.k(colors) as X_2).q
            // The detail text takes its own color and weight, read from the colors local rather
            // than from the text style.
            g2_2.b(
                detail,
                null,
                detailColor,
                0L,
                weight,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                bodyStyle,
                composer,
                196608,
                0,
                65498,
            )
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // This weight-1, fill-true element takes the space left after the fixed-size children,
            // so the check mark placed after it ends up at the far edge.
            Z.b_2.b(LayoutWeightElement(1.0f, true), composer)
            composer.T(-560520074)
            // When unchecked, only the weighted element follows the detail text, so the label and
            // detail keep the same positions either way.
            if (checked) {
                g2_2.b(
                    "✓",
                    null,
                    (composer.k(colors) as X_2).a,
                    0L,
                    q1.k_2.j,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    (composer.k(typography) as n2_2).h,
                    composer,
                    196614,
                    0,
                    65498,
                )
            }
            composer.p(false)
            composer.p(true)
        }
    }
}
