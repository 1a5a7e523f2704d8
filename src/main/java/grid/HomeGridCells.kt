package grid

import androidx.compose.foundation.lazy.grid.GridCells

/** The home's quick actions: two columns. */
class HomeGridCells : GridCells by GridCells.Fixed(2)
