@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package quiz2

import androidx.compose.foundation.layout.LayoutWeightElement
import p0.a
import p0.m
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

class OptionButtonContent(
    private val index: Int,
    private val label: String,
    private val selected: Boolean,
    private val correct: Boolean,
    private val allowWrong: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as s0.o_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.A()) {
            composer.O()
            return Unit
        }
        val modifier = E0.l_2.a
        val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
        val rowPolicy = Z.i0_2.b(
                Z.j_2.a,
                E0.b_2.n,
                composer,
                0b110000,
            )
        val composition = composer.P
        val posAttr = composer.m()
        val rowModifier = E0.a.c(fillWidth, composer)
        val nodeCtor = c1.j_2.b
        composer.X()
        if (composer.O) {
            composer.l(nodeCtor)
        } else {
            composer.g0()
        }
        s0.d_2.S(c1.j_2.f, rowPolicy, composer)
        s0.d_2.S(c1.j_2.e, posAttr, composer)
        val restoring = c1.j_2.g
        if (composer.O || composer.J() != composition) {
            kotlinx.serialization.json.internal.a.l(composition, composer, composition, restoring)
        }
        s0.d_2.S(c1.j_2.d, rowModifier, composer)
        // Maps 0 to "A", 1 to "B" and so on. Letters hold only for index 0..25.
        val letter = (index + 65).toChar().toString()
        val textStyle = (composer.k(p0.o2_2.a) as p0.n2_2).m
        val primaryColor = (composer.k(p0.Z_2.a) as p0.X_2).a
        p0.g2_2.b(
                letter,
                androidx.compose.foundation.layout.b_2.l(modifier, 0f, 0f, 8f, 0f, 11),
                primaryColor,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                textStyle,
                composer,
                0b110000,
                0,
                65528,
            )
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        val weight = LayoutWeightElement(1.0f, true)
        p0.g2_2.b(label, weight, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068)
        // Each conditional mark sits in its own group that is closed by p(false) whether or not it
        // draws, so the group structure is the same on every composition.
        composer.T(516466291)
        // The check appears only on the selected option when it is correct.
        if (selected && correct) {
            p0.g2_2.b(
                    "✓",
                    null,
                    L0.M_2.e(4279673674L),
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0b110000110,
                    0,
                    131066,
                )
        }
        composer.p(false)
        composer.T(516469248)
        // The cross appears only when allowWrong is set and the selected option is wrong. An
        // unselected option never shows a mark.
        if (selected && allowWrong && !correct) {
            p0.g2_2.b(
                    "✗",
                    null,
                    L0.M_2.e(4292617766L),
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0b110000110,
                    0,
                    131066,
                )
        }
        composer.p(false)
        // Closes the row opened above.
        composer.p(true)
        return Unit
    }
}
