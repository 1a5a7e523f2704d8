package S

import androidx.compose.animation.AnimatedContentScope

typealias j_2 = AnimatedContentScope
