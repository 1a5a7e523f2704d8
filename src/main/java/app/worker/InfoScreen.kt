package app.worker

import A0.h_2
import android.content.Context
import app.ui.platform.AndroidCompositionLocals_androidKt
import p0.H1_2
import s0.o_2
import screens.ContentLambda
import topbar.TopBarLambda
import topbar.TopBarRestartLambda
import s0.A
import s0.O
import s0.V
import s0.h
import s0.k
import s0.t
import s0.d

// The about page's screen, moved out of WorkerUtils' companion.

/** The about page: a top bar with back, and the about body (contact address 2131427366). */
fun InfoScreen(onBack: V2.a, composer: o_2, changed: Int) {
    composer.V(1026310885)
    // The single parameter slot holds 4 when composer.h reports a change and 2 otherwise;
    // the body is skipped only when the masked value is 2 and composer.A() holds.
    if (((changed or (if (composer.h(onBack)) 4 else 2)) and 3) == 2 && composer.A()) {
        composer.O()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val text = U0.c_2.V(2131427366, composer)
        H1_2.a(null, h_2.b(-1088752735, TopBarLambda(onBack, 9), composer), null, null, null, 0, 0L, 0L, null,
            h_2.b(301159926, ContentLambda(3, text, context), composer), composer, 805306416, 509)
    }
    // Registers how this function is called again on recomposition.
    val scope = composer.t()
    if (scope != null) {
        scope.d = TopBarRestartLambda(onBack, changed, 2)
    }
}
