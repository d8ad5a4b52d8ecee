/*
 * Pins PercentHelper's percent rules through its completed and total fields: shares are rounded
 * down, an empty total reads as complete, and negative counts read as zero.
 */
package me.brivoto.acvalhallaguide.helpers

import org.junit.Assert.assertEquals
import org.junit.Test

class PercentHelperTest {

    private fun helper(completed: Int, total: Int) = PercentHelper().also {
        it.completed = completed
        it.total = total
    }

    @Test
    fun percentIsCompletedShareRoundedDown() {
        // 2 of 3 is 66.6…, expected as 66.
        assertEquals(66, helper(2, 3).getPercent())
    }

    @Test
    fun emptyListCountsAsComplete() {
        assertEquals(100, helper(0, 0).getPercent())
    }

    @Test
    fun negativeCountsReadAsZero() {
        val helper = helper(-4, -1)
        assertEquals(0, helper.getCompleted())
        // With completed read as 0 and the total as 0, the percent falls into the empty case of
        // 100.
        assertEquals(100, helper.getPercent())
    }
}
