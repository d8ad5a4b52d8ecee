package me.brivoto.acvalhallaguide.db

/**
 * Lets go of the app's database singleton, so that the next test opens a fresh file. The old one is
 * not closed: Room may still be running a query of the ended test on its own threads.
 */
object TestDatabase {
    fun forget() {
        val field = ValhallaRoomDb::class.java.getDeclaredField("instance")
        field.isAccessible = true
        field.set(null, null)
    }
}
