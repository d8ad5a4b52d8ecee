/*
 * Implements the Room database for this package from one TABLES list of nineteen tables. The
 * private Table helper turns each entry into CREATE TABLE and CREATE INDEX SQL and into the
 * TableInfo used for schema checks, so creation and validation read the same column list.
 * createOpenHelper wires a RoomOpenHelper delegate for version 7 whose hooks create, drop, open
 * and validate tables. The invalidation tracker and clearAllTables walk the same list, and a
 * single DAO is built lazily and shared.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The database class that Room's annotation processor would write for ValhallaRoomDb: the schema
 * of version 7 (what the migrations build), its validation, and the DAO. Room.databaseBuilder
 * finds it by name.
 */
class ValhallaRoomDb_Impl : ValhallaRoomDb() {
    /**
     * Volatile so the unlocked first read in getValhallaDao sees a DAO that another thread has
     * already built and stored.
     */
    @Volatile
    private var _valhallaDao: ValhallaDao? = null

    /** One table: its columns in order (name to SQL type) and whether it has an index on name. */
    private class Table(val name: String, val named: Boolean, vararg val columns: Pair<String, String>) {
        /**
         * Every column is NOT NULL and rowid is the primary key; for Fish this gives CREATE TABLE
         * IF NOT EXISTS `Fish` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `isChecked`
         * INTEGER NOT NULL, PRIMARY KEY(`rowid`)).
         */
        fun create() = "CREATE TABLE IF NOT EXISTS `$name` (" +
            columns.joinToString { (column, type) -> "`$column` $type NOT NULL" } + ", PRIMARY KEY(`rowid`))"

        /**
         * Only tables built with named set to true get this index, so GearPart, which has no name
         * column, never does.
         */
        fun createIndex() = "CREATE INDEX IF NOT EXISTS `index_${name}_name` ON `$name` (`name`)"

        /**
         * Builds the expected shape: each column non-null, primary-key position 1 for rowid and 0
         * otherwise, no foreign keys, and the name index only when named is true. It must agree
         * with create() and createIndex(), or validation rejects a database that this class
         * created itself.
         */
        fun info() = TableInfo(
            name,
            columns.associate { (column, type) ->
                column to TableInfo.Column(column, type, true, if (column == "rowid") 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
            },
            emptySet(),
            if (named) setOf(TableInfo.Index("index_${name}_name", false, listOf("name"), listOf("ASC"))) else emptySet()
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The same IDENTITY_HASH is passed below as both the identity hash and the legacy hash.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(7) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The name index is created right after its table, because CREATE INDEX needs the
                // table to exist.
                for (table in TABLES) {
                    db.execSQL(table.create())
                    if (table.named) db.execSQL(table.createIndex())
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores the identity hash in the master table row with id 42, so a later open can
                // compare it with IDENTITY_HASH.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Drops only the tables in TABLES, then tells each registered callback that a
                // destructive migration happened.
                for (table in TABLES) db.execSQL("DROP TABLE IF EXISTS `${table.name}`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The opened database is stored before the invalidation tracker is set up and
                // before the callbacks hear of the open.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) = dropFtsSyncTriggers(db)

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            // Compares each table's expected TableInfo with the one read from the file and stops
            // at the first mismatch. The failure message shows both shapes, and the result is
            // valid only when every table matches.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                for (table in TABLES) {
                    val expected = table.info()
                    val found = TableInfo.read(db, table.name)
                    if (expected != found) {
                        return RoomOpenHelper.ValidationResult(
                            false, "${table.name}(me.brivoto.acvalhallaguide.db.${table.name}).\n Expected:\n$expected\n Found:\n$found"
                        )
                    }
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(callback).build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * Both maps are empty, so the tracker watches exactly the table names in TABLES.
     */
    override fun createInvalidationTracker() =
        InvalidationTracker(this, HashMap(0), HashMap(0), *TABLES.map { it.name }.toTypedArray())

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        // All rows are deleted in one transaction. In finally the transaction ends, a full WAL
        // checkpoint runs, and VACUUM runs only when no transaction is still open, because SQLite
        // cannot VACUUM inside a transaction.
        try {
            beginTransaction()
            for (table in TABLES) db.execSQL("DELETE FROM `${table.name}`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = mapOf(ValhallaDao::class.java to emptyList())

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = emptySet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    /**
     * The fast path reads the volatile field without a lock, and the synchronized block checks it
     * again, so each database builds only one ValhallaDao_Impl.
     */
    override fun getValhallaDao(): ValhallaDao = _valhallaDao ?: synchronized(this) {
        _valhallaDao ?: ValhallaDao_Impl(this).also { _valhallaDao = it }
    }

    private companion object {
        /**
         * A fixed constant that is not derived from TABLES, so a change to a column list does not
         * change it.
         */
        const val IDENTITY_HASH = "5b0c3e7a9d2f41c68e1a7b4d2c9f0e35"

        const val INT = "INTEGER"
        const val TEXT = "TEXT"

        /** The @Database entities, in their order. */
        val TABLES = listOf(
            Table("Achievement", true, "rowid" to INT, "name" to TEXT, "description" to TEXT, "type" to INT, "dlc" to INT, "isSecret" to INT, "isChecked" to INT),
            Table("Fish", true, "rowid" to INT, "name" to TEXT, "isChecked" to INT),
            Table("Gear", true, "rowid" to INT, "name" to TEXT, "type" to INT, "dlc" to INT, "isChecked" to INT),
            Table("Templar", true, "rowid" to INT, "name" to TEXT, "type" to INT, "isChecked" to INT),
            Table("MainQuest", true, "rowid" to INT, "name" to TEXT, "type" to INT, "itemOrder" to INT, "isChecked" to INT),
            Table("LocationActivity", true, "rowid" to INT, "name" to TEXT, "location" to INT, "type" to INT, "subtype" to TEXT, "isChecked" to INT),
            Table("DlcQuest", true, "rowid" to INT, "name" to TEXT, "type" to INT, "isChecked" to INT),
            Table("GearPart", false, "rowid" to INT, "setId" to INT, "isChecked" to INT),
            Table("HutItem", true, "rowid" to INT, "name" to TEXT, "type" to INT, "isChecked" to INT),
            Table("DanuTemplar", true, "rowid" to INT, "name" to TEXT, "isChecked" to INT),
            Table("WrathQuest", true, "rowid" to INT, "name" to TEXT, "type" to INT, "isChecked" to INT),
            Table("WrathSideQuest", true, "rowid" to INT, "name" to TEXT, "type" to INT, "isChecked" to INT),
            Table("WrathLocationActivity", true, "rowid" to INT, "name" to TEXT, "location" to INT, "type" to INT, "subtype" to TEXT, "isChecked" to INT),
            Table("ParisQuest", true, "rowid" to INT, "name" to TEXT, "type" to INT, "isChecked" to INT),
            Table("ParisLocationActivity", true, "rowid" to INT, "name" to TEXT, "location" to INT, "type" to INT, "subtype" to TEXT, "isChecked" to INT),
            Table("DiscoveryQuest", true, "rowid" to INT, "name" to TEXT, "isChecked" to INT),
            Table("SkyeActivity", true, "rowid" to INT, "name" to TEXT, "type" to INT, "subtype" to TEXT, "isChecked" to INT),
            Table("RagnarokQuest", true, "rowid" to INT, "name" to TEXT, "type" to INT, "isChecked" to INT),
            Table("RagnarokLocationActivity", true, "rowid" to INT, "name" to TEXT, "location" to INT, "type" to INT, "subtype" to TEXT, "isChecked" to INT)
        )
    }
}
