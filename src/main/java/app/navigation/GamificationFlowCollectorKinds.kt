package app.navigation

import Q1.N_2
import Q1.O_2
import android.os.Build
import android.view.View
import d1.E0_2
import j0.h_2
import j0.s_2
import kotlin.jvm.internal.Ref
import app.home.content.G_2
import app.home.content.L_2

// Kinds 3 to 7 of GamificationFlowCollector, moved out of it: their minified library types (Q1.N_2, Q1.O_2,
// d1.E0_2, j0.h_2, j0.s_2.f()/a, k3.a, app.home.content.G_2/L_2) are not known, so this file stays out of the build
// (pom.xml src.excludes). Nothing constructs these kinds.
internal suspend fun GamificationFlowCollector.emitLibraryKind(value: Any?) {
    when (kind) {
        3 -> {
            val owner = target as N_2
            if (owner.j.r() !is O_2) {
                N_2.b(owner, true)
            }
        }
        4 -> {
            (target as E0_2).d.h((value as Number).toFloat())
        }
        5 -> {
            val owner = target as s_2
            if (Build.VERSION.SDK_INT >= 34) {
                h_2.a.a(owner.f(), owner.a as View)
            }
        }
        6 -> {
            @Suppress("UNCHECKED_CAST")
            (target as Ref.ObjectRef<Any?>).element = value
            throw k3.a(this)
        }
        else -> {
            (target as L_2).d.k(value as G_2)
        }
    }
}
