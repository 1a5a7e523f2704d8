package a1

import androidx.compose.ui.layout.MeasurePolicy

typealias F_2 = MeasurePolicy
