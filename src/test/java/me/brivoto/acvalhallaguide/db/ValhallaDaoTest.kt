/*
 * Exercises the Room DAO against its real database file under Robolectric. The tests cover insert
 * and read by rowid, progress counts, search, upsert, the gear-part roll-up, and a migration from
 * a hand-built version 1 file. The dao is opened lazily from the ValhallaRoomDb singleton.
 * TestDatabase.forget clears that singleton after each test, so every test begins with a newly
 * opened database. Most tests call suspend functions inside runBlocking and compare whole rows
 * with assertEquals.
 */
package me.brivoto.acvalhallaguide.db

import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.brivoto.acvalhallaguide.helpers.BaseOne
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ValhallaDaoTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dao by lazy { ValhallaRoomDb.getInstance(context).getValhallaDao() }

    @After
    fun forgetDatabase() = TestDatabase.forget()

    @Test
    fun insertedRowsShowInTheObservedListInRowidOrder() = runBlocking {
        // Pike is inserted first but has the higher rowid; the expected list follows rowid, not
        // insertion order.
        dao.insertFish(Fish(2, "Pike", false))
        dao.insertFish(Fish(1, "Salmon", true))
        // first() takes the Flow's current emission, which comes back as BaseOne rows.
        assertEquals(listOf(BaseOne(1, "Salmon", true), BaseOne(2, "Pike", false)), dao.getCategoryFiveItems().first())
    }

    @Test
    fun checkingARowCountsInTheProgress() = runBlocking {
        dao.insertHutItem(HutItem(1, "Shield", 3, false))
        dao.insertHutItem(HutItem(2, "Axe", 3, false))
        dao.insertHutItem(HutItem(3, "Bow", 4, false))
        dao.updateCategorySixItem(1, true)
        // Type 3 has two rows and one is checked, so 1 of 2 gives 50 percent; the Bow of type 4 is
        // left out.
        val progress = dao.getHutItemProgressByType(3)!!
        assertEquals(1, progress.completed)
        assertEquals(2, progress.total)
        assertEquals(50, progress.getPercent())
        // Checking a whole type at once.
        dao.updateCategory6Item(4, true)
        assertEquals(2, dao.getCategorySixPercent()!!.completed)
    }

    @Test
    fun searchMatchesPartOfTheNameSortedByName() = runBlocking {
        dao.insertDiscoveryQuest(DiscoveryQuest(1, "Northern tower", false))
        dao.insertDiscoveryQuest(DiscoveryQuest(2, "Eastern tower", false))
        dao.insertDiscoveryQuest(DiscoveryQuest(3, "Harbour", false))
        // Upper-case TOWER still matches both towers, so case does not matter here; Harbour is
        // left out and the names come back sorted.
        assertEquals(listOf("Eastern tower", "Northern tower"), dao.searchDiscoveryQuests("TOWER").map { it.name })
        // A null query gives an empty list.
        assertEquals(emptyList<DiscoveryQuest>(), dao.searchDiscoveryQuests(null))
    }

    @Test
    fun upsertUpdatesTheCatalogueColumnsAndKeepsProgress() = runBlocking {
        dao.upsertMainQuest(MainQuest(1, "Old name", 0, 5, true))
        // The second upsert changes the name and both numbers, and the test expects the checked
        // flag of the first to stay true.
        dao.upsertMainQuest(MainQuest(1, "New name", 2, 7, false))
        assertEquals(MainQuest(1, "New name", 2, 7, true), dao.getMainQuest(1))
    }

    @Test
    fun getByRowidReadsTheRowOrNull() = runBlocking {
        dao.insertTemplar(Templar(4, "Zealot", 1, true))
        assertEquals(Templar(4, "Zealot", 1, true), dao.getTemplar(4))
        // A rowid with no row gives null.
        assertNull(dao.getTemplar(5))
    }

    @Test
    fun newRowsOfTheGeneratedKeyTablesGetTheNextRowid() = runBlocking {
        for (name in listOf("Raid", "Siege")) {
            // Rowid 0 is passed in each table, and the test expects Raid to get 1 and Siege 2.
            dao.insertParisQuest(ParisQuest(0, name, 1, false))
            dao.insertRagnarokQuest(RagnarokQuest(0, name, 1, false))
            dao.insertRagnarokLocationActivity(RagnarokLocationActivity(0, name, 1, 1, "cave", false))
            dao.insertSkyeActivity(SkyeActivity(0, name, 1, "cave", false))
            dao.insertTemplar(Templar(0, name, 1, false))
        }
        assertEquals("Siege", dao.getParisQuest(2)!!.name)
        assertEquals("Siege", dao.getRagnarokQuest(2)!!.name)
        assertEquals("Siege", dao.getRagnarokLocationActivity(2)!!.name)
        assertEquals("Siege", dao.getSkyeActivity(2)!!.name)
        assertEquals("Siege", dao.getTemplar(2)!!.name)
    }

    @Test
    fun aGearPartReadCheckedFromTheDataIsStoredChecked() = runBlocking {
        // populate reads the rows with Gson, which fills the flag that GearPart keeps private.
        dao.insertGearPart(Gson().fromJson("""{"rowId":1,"setId":7,"isChecked":true}""", GearPart::class.java))
        // The part built from the JSON is counted as checked for set 7.
        assertEquals(1, dao.getCheckedGearPartCount(7))
    }

    @Test
    fun checkingEveryPartChecksTheGear() = runBlocking {
        dao.insertGear(Gear(7, "Helm", 0, 0, false))
        // Both parts are built with the no-argument constructor and given set 7, the Gear's rowid.
        dao.insertGearPart(GearPart().apply { rowId = 1; setId = 7 })
        dao.insertGearPart(GearPart().apply { rowId = 2; setId = 7 })
        dao.updateGearPartChecked(1, true)
        // With one of two parts checked, the gear stays unchecked.
        dao.setCheckedInTransaction(1, 7, true)
        assertEquals(false, dao.getGear(7)!!.isChecked)
        dao.updateGearPartChecked(2, true)
        // setCheckedInTransaction follows each part update, and only once both parts of set 7 are
        // checked does the gear turn checked.
        dao.setCheckedInTransaction(2, 7, true)
        assertEquals(true, dao.getGear(7)!!.isChecked)
    }

    @Test
    fun aVersion1DatabaseMigratesToVersion7AndKeepsItsRows() = runBlocking {
        // The file is created at the app's database path before the lazy dao is first used, so
        // opening it meets this old file.
        val file = context.getDatabasePath("valhalla_checklist_database")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE Achievement (rowid INTEGER NOT NULL, name TEXT NOT NULL, description TEXT NOT NULL, type INTEGER NOT NULL, isSecret INTEGER NOT NULL, isChecked INTEGER NOT NULL, PRIMARY KEY(rowid))")
            execSQL("CREATE TABLE Fish (rowid INTEGER NOT NULL, name TEXT NOT NULL, isChecked INTEGER NOT NULL, PRIMARY KEY(rowid))")
            execSQL("CREATE TABLE Gear (rowid INTEGER NOT NULL, name TEXT NOT NULL, type INTEGER NOT NULL, dlc INTEGER NOT NULL, isChecked INTEGER NOT NULL, PRIMARY KEY(rowid))")
            execSQL("CREATE TABLE Templar (rowid INTEGER NOT NULL, name TEXT NOT NULL, type INTEGER NOT NULL, isChecked INTEGER NOT NULL, PRIMARY KEY(rowid))")
            execSQL("CREATE TABLE MainQuest (rowid INTEGER NOT NULL, name TEXT NOT NULL, type INTEGER NOT NULL, isChecked INTEGER NOT NULL, PRIMARY KEY(rowid))")
            execSQL("CREATE TABLE LocationActivity (rowid INTEGER NOT NULL, name TEXT NOT NULL, location INTEGER NOT NULL, type INTEGER NOT NULL, subtype TEXT NOT NULL, isChecked INTEGER NOT NULL, PRIMARY KEY(rowid))")
            execSQL("CREATE TABLE DlcQuest (rowid INTEGER NOT NULL, name TEXT NOT NULL, type INTEGER NOT NULL, isChecked INTEGER NOT NULL, PRIMARY KEY(rowid))")
            // Version 1 MainQuest has one numeric column fewer; the migrated row is expected back
            // with both numbers 0 and still checked.
            execSQL("INSERT INTO MainQuest VALUES (3, 'Prologue', 0, 1)")
            // Setting the SQLite user version to 1 marks the file as the schema Room starts
            // migrating from.
            version = 1
            close()
        }
        assertEquals(MainQuest(3, "Prologue", 0, 0, true), dao.getMainQuest(3))
        // RagnarokQuest has no table in the version 1 file, so inserting and counting one shows
        // that the migrations created it.
        dao.insertRagnarokQuest(RagnarokQuest(1, "Giant", 0, false))
        assertEquals(1, dao.getCategoryEighteenPercent()!!.total)
    }
}
