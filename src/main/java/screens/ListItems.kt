package screens

import quiz3.ResultContentRenderer

/** The challenge list's first item (the disclaimer) and its last (the "select one" card). */
object ListItems {
    val header = ResultContentRenderer.disclaimerItem
    val footer = ResultContentRenderer.selectOneCardItem
}
