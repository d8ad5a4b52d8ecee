package me.brivoto.acvalhallaguide.db

/** Closes the app's database singleton, so that the next test opens a fresh file. */
object TestDatabase {
    fun close() {
        val field = ValhallaRoomDb::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as ValhallaRoomDb?)?.close()
        field.set(null, null)
    }
}
