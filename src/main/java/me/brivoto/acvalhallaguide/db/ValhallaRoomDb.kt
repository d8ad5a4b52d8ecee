/*
 * Declares the Room database over nineteen entity tables at schema version 7, hands out one shared
 * instance, and holds the step-by-step migrations from version 1 upward. getInstance builds the
 * database lazily under a lock on the companion and registers six migrations; Room chains them by
 * version, so a version-3 file runs 3→4, 4→5, 5→6 and 6→7 in that order. Each migration opens a
 * transaction, adds columns, tables or name indexes that bring an older file up to the next
 * version, then marks the transaction successful and ends it.
 */
package me.brivoto.acvalhallaguide.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room builds the schema from these entity classes; raising version without a Migration covering
 * the new step makes Room fail when it opens an older file, because the builder sets no
 * destructive fallback.
 */
@Database(
    entities = [
        Achievement::class, Fish::class, Gear::class, Templar::class,
        MainQuest::class, LocationActivity::class, DlcQuest::class, GearPart::class,
        HutItem::class, DanuTemplar::class, WrathQuest::class, WrathSideQuest::class,
        WrathLocationActivity::class, ParisQuest::class, ParisLocationActivity::class,
        DiscoveryQuest::class, SkyeActivity::class, RagnarokQuest::class,
        RagnarokLocationActivity::class
    ], version = 7
)
abstract class ValhallaRoomDb : RoomDatabase() {
    /**
     * Room generates the body of this abstract accessor; callers reach the DAO through the
     * instance returned by getInstance.
     */
    abstract fun getValhallaDao(): ValhallaDao

    // Singleton database access
    companion object {
        /**
         * Every read and write of this field happens inside the synchronized block below, which
         * already orders them across threads.
         */
        @Volatile
        private var instance: ValhallaRoomDb? = null

        /**
         * Each call takes the lock, even after the database exists, so two threads calling at once
         * cannot both build an instance; the first call builds, later calls return the cached one.
         */
        fun getInstance(context: Context): ValhallaRoomDb {
            synchronized(this) {
                // This local shadows the field, which is why the write-back further down uses
                // this.instance.
                var instance = instance
                if (instance == null) {
                    // Passing the application context rather than the caller's keeps the
                    // long-lived database from holding on to a short-lived context such as an
                    // Activity.
                    val applicationContext = context.applicationContext
                    // The file name picks which on-disk database opens; the migrations may be
                    // listed in any order, since Room chooses them by their start and end
                    // versions.
                    instance = Room.databaseBuilder(
                        applicationContext, ValhallaRoomDb::class.java, "valhalla_checklist_database"
                    )
                        .addMigrations(
                            migration_1_2,
                            migration_2_3,
                            migration_3_4,
                            migration_4_5,
                            migration_5_6,
                            migration_6_7
                        )
                        .build()

                    // Storing the built database makes every later call skip the builder.
                    this.instance = instance
                }
                return instance
            }
        }

        /**
         * Version 5 to 6 creates the SkyeActivity table, keyed by rowid, with an index on name.
         */
        private val migration_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'SkyeActivity' (" +
                            "'rowid' INTEGER NOT NULL, " +
                            "'name' TEXT NOT NULL, " +
                            "'type' INTEGER NOT NULL, " +
                            "'subtype' TEXT NOT NULL, " +
                            "'isChecked' INTEGER NOT NULL, " +
                            "PRIMARY KEY('rowid')" +
                            ")"
                )
                // IF NOT EXISTS lets the statement pass when the index is already there, as the
                // table statement does for the table.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_SkyeActivity_name ON SkyeActivity (name)")
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Version 6 to 7 creates RagnarokQuest and RagnarokLocationActivity, each keyed by rowid
         * and indexed on name, within one transaction.
         */
        private val migration_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()
                // Column names, types and NOT NULL flags must equal what Room derives from the
                // entity, or its check after migrate rejects the file; isChecked is INTEGER
                // because Room keeps a Boolean as 1 or 0.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'RagnarokQuest' (" +
                            "'rowid' INTEGER NOT NULL, " +
                            "'name' TEXT NOT NULL, " +
                            "'type' INTEGER NOT NULL, " +
                            "'isChecked' INTEGER NOT NULL, " +
                            "PRIMARY KEY('rowid')" +
                            ")"
                )
                db.execSQL("CREATE INDEX IF NOT EXISTS index_RagnarokQuest_name ON RagnarokQuest (name)")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'RagnarokLocationActivity' (" +
                            "'rowid' INTEGER NOT NULL, " +
                            "'name' TEXT NOT NULL, " +
                            "'location' INTEGER NOT NULL, " +
                            "'type' INTEGER NOT NULL, " +
                            "'subtype' TEXT NOT NULL, " +
                            "'isChecked' INTEGER NOT NULL, " +
                            "PRIMARY KEY('rowid')" +
                            ")"
                )
                db.execSQL("CREATE INDEX IF NOT EXISTS index_RagnarokLocationActivity_name ON RagnarokLocationActivity (name)")
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Version 4 to 5 adds DiscoveryQuest, which has just rowid, name and isChecked, with no
         * type column.
         */
        private val migration_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'DiscoveryQuest' (" +
                            "'rowid' INTEGER NOT NULL, " +
                            "'name' TEXT NOT NULL, " +
                            "'isChecked' INTEGER NOT NULL, " +
                            "PRIMARY KEY('rowid')" +
                            ")"
                )
                db.execSQL("CREATE INDEX IF NOT EXISTS index_DiscoveryQuest_name ON DiscoveryQuest (name)")
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Version 3 to 4 adds no tables or columns, only a name index on fourteen tables; GearPart
         * gets none because its table, created in 1 to 2, has no name column.
         */
        private val migration_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()
                // index_<Table>_name is the name Room gives by default to Index(value = ["name"]),
                // as declared on WrathQuest, so these indexes match what the entities expect.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_Achievement_name ON Achievement (name)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_DanuTemplar_name ON DanuTemplar (name)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_DlcQuest_name ON DlcQuest (name)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_Fish_name ON Fish (name)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_Gear_name ON Gear (name)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_HutItem_name ON HutItem (name)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_LocationActivity_name ON LocationActivity (name)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_MainQuest_name ON MainQuest (name)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_Templar_name ON Templar (name)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_WrathQuest_name ON WrathQuest (name)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_WrathSideQuest_name ON WrathSideQuest (name)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_WrathLocationActivity_name ON WrathLocationActivity (name)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_ParisQuest_name ON ParisQuest (name)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_ParisLocationActivity_name ON ParisLocationActivity (name)")
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Version 2 to 3 adds itemOrder to MainQuest and creates the two Paris tables; their name
         * indexes arrive later, in 3 to 4.
         */
        private val migration_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()
                // SQLite requires a non-null DEFAULT when adding a NOT NULL column, so every
                // existing MainQuest row gets itemOrder 0.
                db.execSQL("ALTER TABLE MainQuest ADD COLUMN itemOrder INTEGER DEFAULT 0 NOT NULL")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'ParisQuest' ('rowid' INTEGER NOT NULL, " +
                            "'name' TEXT NOT NULL, " +
                            "'type' INTEGER NOT NULL, " +
                            "'isChecked' INTEGER NOT NULL, " +
                            "PRIMARY KEY('rowid'))"
                )
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'ParisLocationActivity' (" +
                            "'rowid' INTEGER NOT NULL, " +
                            "'name' TEXT NOT NULL, " +
                            "'location' INTEGER NOT NULL, " +
                            "'type' INTEGER NOT NULL, " +
                            "'subtype' TEXT NOT NULL, " +
                            "'isChecked' INTEGER NOT NULL, " +
                            "PRIMARY KEY('rowid')" +
                            ")"
                )
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Version 1 to 2 adds Achievement.dlc and creates six tables: DanuTemplar, GearPart,
         * HutItem, WrathLocationActivity, WrathQuest and WrathSideQuest.
         */
        private val migration_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()
                // Existing achievements receive dlc 0 through the DEFAULT, which SQLite needs
                // before it will add a NOT NULL column to a table with rows.
                db.execSQL("ALTER TABLE Achievement ADD COLUMN dlc INTEGER DEFAULT 0 NOT NULL")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'DanuTemplar' (" +
                            "'rowid' INTEGER NOT NULL, " +
                            "'name' TEXT NOT NULL, " +
                            "'isChecked' INTEGER NOT NULL, " +
                            "PRIMARY KEY('rowid')" +
                            ")"
                )
                // GearPart is keyed by rowid and stores setId, with no name column, which is why 3
                // to 4 adds no index for it.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'GearPart' (" +
                            "'rowid' INTEGER NOT NULL, " +
                            "'setId' INTEGER NOT NULL, " +
                            "'isChecked' INTEGER NOT NULL, " +
                            "PRIMARY KEY('rowid')" +
                            ")"
                )
                // The columns follow the order HutItemInsertAdapter binds: rowid, name, type,
                // isChecked.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'HutItem' (" +
                            "'rowid' INTEGER NOT NULL, " +
                            "'name' TEXT NOT NULL, " +
                            "'type' INTEGER NOT NULL, " +
                            "'isChecked' INTEGER NOT NULL, " +
                            "PRIMARY KEY('rowid')" +
                            ")"
                )
                // The columns match WrathLocationActivity's fields one for one: non-null String
                // fields give TEXT NOT NULL, Int and Boolean give INTEGER NOT NULL.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'WrathLocationActivity' (" +
                            "'rowid' INTEGER NOT NULL, " +
                            "'name' TEXT NOT NULL, " +
                            "'location' INTEGER NOT NULL, " +
                            "'type' INTEGER NOT NULL, " +
                            "'subtype' TEXT NOT NULL, " +
                            "'isChecked' INTEGER NOT NULL, " +
                            "PRIMARY KEY('rowid')" +
                            ")"
                )
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'WrathQuest' ('rowid' INTEGER NOT NULL, " +
                            "'name' TEXT NOT NULL, " +
                            "'type' INTEGER NOT NULL, " +
                            "'isChecked' INTEGER NOT NULL, " +
                            "PRIMARY KEY('rowid'))"
                )
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'WrathSideQuest' (" +
                            "'rowid' INTEGER NOT NULL, " +
                            "'name' TEXT NOT NULL, " +
                            "'type' INTEGER NOT NULL, " +
                            "'isChecked' INTEGER NOT NULL, " +
                            "PRIMARY KEY('rowid')" +
                            ")"
                )
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }
    }
}
