/*
 * Checks PrefixFilter's name matching, passing the same directory in every call.
 */
package app.io

import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PrefixFilterTest {

    @Test
    fun acceptsNamesStartingWithThePrefixCaseSensitively() {
        val filter = PrefixFilter("acv_backup")
        assertTrue(filter.accept(File("/any"), "acv_backup_2024"))
        // Only the case differs here, so matching is case-sensitive.
        assertFalse(filter.accept(File("/any"), "ACV_backup_2024"))
        // Containing the prefix later in the name is not enough.
        assertFalse(filter.accept(File("/any"), "old_acv_backup"))
    }
}
