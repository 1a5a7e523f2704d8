package app.onboarding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DispatchLambdaTest {
    // The delimiter searches: the next of the chars from the start index (index, 1); the earliest listed string,
    // the first in list order winning at one position (index, length); null when none occurs.
    @Test
    fun theDelimiterSearchesFindTheNextMatchFromTheStartIndex() {
        assertEquals(Pair(3, 1), DispatchLambda(charArrayOf(',', ';'), 2)("a;b,c", 2))
        assertNull(DispatchLambda(charArrayOf(','), 2)("abc", 0))
        assertEquals(Pair(0, 1), DispatchLambda(listOf("a", "ab"), 3)("ab", 0))
        assertEquals(Pair(4, 2), DispatchLambda(listOf("--", "=="), 3)("a==b--c", 3))
        assertNull(DispatchLambda(listOf("x"), 3)("abc", 0))
    }
}
