package d0

import androidx.compose.foundation.pager.PagerState

typealias d_2 = PagerState

/** PagerState.currentPage. */
fun PagerState.j(): Int = currentPage
