/*
 * Room data access interface for a progress checklist spread over nineteen tables, in which each
 * row has a rowid and an isChecked flag, and most rows also have a name plus type, location, dlc
 * or subtype columns that filters use. For every table it offers Flow lists and SUM/COUNT progress
 * pairs that Room re-emits when the table changes, one-shot suspend lookups, name searches,
 * checked-id listings, and single-row or bulk check updates. Seeding goes through populate, which
 * parses a JSON object from a raw resource and feeds each table's rows to an insert-then-update
 * pair, so stored progress survives reseeding. Gear rows and the GearPart rows whose setId holds a
 * gear's rowid are kept in step by two transactional helpers.
 */
package me.brivoto.acvalhallaguide.db

import android.content.res.Resources
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import me.brivoto.acvalhallaguide.helpers.BackupRestoreUpdateHelper
import me.brivoto.acvalhallaguide.helpers.BaseGearPart
import me.brivoto.acvalhallaguide.helpers.BaseOne
import me.brivoto.acvalhallaguide.helpers.BaseTwo
import me.brivoto.acvalhallaguide.helpers.GearPartHelper
import me.brivoto.acvalhallaguide.helpers.NativeHelper
import me.brivoto.acvalhallaguide.helpers.PercentHelper
import org.json.JSONObject
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import me.brivoto.acvalhallaguide.R

/**
 * DAO to access the Assassins Creed database.
 *
 * Inserts ignore conflicts and return -1 in that case, so the upsert functions
 * update the existing row instead.
 */
@Dao
interface ValhallaDao {

    // --- Achievements ---
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Achievement WHERE type=:type AND dlc IN (:dlcs) AND isSecret IN (:secrets)")
    fun observeAchievementProgressByType(type: Int, dlcs: IntArray, secrets: BooleanArray): Flow<PercentHelper?>

    /**
     * Uses the same filter as the progress query above but returns the rows themselves, with
     * description mapped into BaseTwo's secondString, in alphabetical order. An empty dlcs or
     * secrets array leaves the IN list empty, which SQLite evaluates as false, so the list comes
     * out empty. Passing both true and false in secrets includes secret and non-secret rows alike,
     * while passing only false hides the secret ones.
     */
    @Query("SELECT rowid, name, description AS secondString, isChecked FROM Achievement WHERE type=:type AND dlc IN (:dlcs) AND isSecret IN (:secrets) ORDER BY name ASC")
    fun getCategoryFourItems(type: Int, dlcs: IntArray, secrets: BooleanArray): Flow<MutableList<BaseTwo>>

    /**
     * This is the unchecked-first variant. isChecked is stored as 0 or 1, so ascending order puts
     * open entries ahead of finished ones, and name breaks ties inside each group. Room re-runs
     * the query whenever the Achievement table changes, so toggling an entry makes it jump to the
     * other group in the next emitted list.
     */
    @Query("SELECT rowid, name, description AS secondString, isChecked FROM Achievement WHERE type=:type AND dlc IN (:dlcs) AND isSecret IN (:secrets) ORDER BY isChecked ASC, name ASC")
    fun observeAchievementsUncheckedFirst(type: Int, dlcs: IntArray, secrets: BooleanArray): Flow<MutableList<BaseTwo>>

    /**
     * One-shot lookup by rowid. It returns null when no row has that id, so callers must handle a
     * missing entry.
     */
    @Query("SELECT * FROM Achievement WHERE rowid=:rowid")
    suspend fun getAchievement(rowid: Int): Achievement?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Achievement WHERE type IN (:types) AND dlc IN (:dlcs) AND isSecret IN (:secrets)")
    suspend fun getCategoryFourPercent(types: IntArray, dlcs: IntArray, secrets: BooleanArray): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Achievement WHERE type=:type AND dlc IN (:dlcs) AND isSecret IN (:secrets)")
    suspend fun getAchievementProgressByType(type: Int, dlcs: IntArray, secrets: BooleanArray): PercentHelper?

    @Query("SELECT rowid FROM Achievement WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedAchievementIds(): List<BackupRestoreUpdateHelper>

    /**
     * Substring search. The pattern is the name wrapped in percent signs, so "sea" matches any
     * name containing it, and SQLite's default LIKE ignores ASCII case. An empty name gives '%%'
     * and matches every non-null name. A null name turns the whole pattern into NULL, so nothing
     * matches. Percent and underscore characters in name act as wildcards. Unlike the list
     * queries, dlc is not filtered here.
     */
    @Query("SELECT * FROM Achievement WHERE name LIKE '%'||:name||'%' AND isSecret in (:secrets) ORDER BY name ASC")
    suspend fun searchAchievements(name: String?, secrets: BooleanArray): List<Achievement>

    /**
     * Returns the new rowid, or -1 when a row with the same primary key already exists, because
     * IGNORE skips the conflicting row instead of replacing it. upsertAchievement depends on that
     * -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAchievement(achievement: Achievement): Long

    /**
     * Rewrites the descriptive columns of an existing row but never touches isChecked. This is
     * what lets reseeding refresh texts and categories without wiping the user's progress.
     */
    @Query("UPDATE Achievement SET name=:name, description=:description, type=:type, dlc=:dlc, isSecret=:secret WHERE rowid=:rowid")
    suspend fun updateAchievement(rowid: Int, name: String, description: String, type: Int, dlc: Int, secret: Boolean)

    /**
     * Toggles one achievement. An unknown rowid updates no row and raises no error.
     */
    @Query("UPDATE Achievement SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategoryFourItem(rowid: Int, checked: Boolean)

    /**
     * Bulk check or uncheck across several types at once, limited to the given dlcs and secret
     * flags. It matches exactly the row set that getCategoryFourPercent counts, so for the same
     * arguments that pair afterwards reads value equal to total, or value 0.
     */
    @Query("UPDATE Achievement SET isChecked=:checked WHERE (type IN (:types)) AND (dlc IN (:dlcs)) AND (isSecret IN (:secrets))")
    suspend fun updateCategory4(types: IntArray, dlcs: IntArray, secrets: BooleanArray, checked: Boolean)

    /**
     * Single-type form of the bulk update. It covers the same rows that the type-filtered list and
     * progress queries return for the same type, dlcs and secrets.
     */
    @Query("UPDATE Achievement SET isChecked=:checked WHERE (type=:type) AND (dlc IN (:dlcs)) AND (isSecret IN (:secrets))")
    suspend fun updateCategory4Item(type: Int, dlcs: IntArray, secrets: BooleanArray, checked: Boolean)

    /**
     * Insert-or-update used by populate. For example, if rowid 5 is already stored with isChecked
     * true, the insert is ignored and returns -1, so the update rewrites name, description, type,
     * dlc and the secret flag while the row stays checked. A rowid not yet stored is simply
     * inserted with the values it carries.
     */
    suspend fun upsertAchievement(achievement: Achievement) {
        if (insertAchievement(achievement) == -1L)
            updateAchievement(
                achievement.rowid,
                achievement.name,
                achievement.description,
                achievement.type,
                achievement.dlc,
                achievement.isSecret
            )
    }

    // --- Danu templars ---
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM DanuTemplar")
    fun observeDanuTemplarProgress(): Flow<PercentHelper?>

    /**
     * Returns rows in ascending rowid order rather than by name, each mapped into BaseOne with
     * only rowid, name and isChecked.
     */
    @Query("SELECT rowid, name, isChecked FROM DanuTemplar ORDER BY rowid ASC")
    fun getCategoryTwelveItems(): Flow<MutableList<BaseOne>>

    /**
     * Sorts open templars first, then by rowid, so each group keeps the same relative order as the
     * plain list.
     */
    @Query("SELECT rowid, name, isChecked FROM DanuTemplar ORDER BY isChecked ASC, rowid ASC")
    fun observeDanuTemplarsUncheckedFirst(): Flow<MutableList<BaseOne>>

    /**
     * Returns the rowids of every checked row in ascending order, with no filter, so the result
     * covers the whole table. An empty list means nothing is checked.
     */
    @Query("SELECT rowid FROM DanuTemplar WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedDanuTemplarIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null when the rowid is absent.
     */
    @Query("SELECT * FROM DanuTemplar WHERE rowid=:rowid")
    suspend fun getDanuTemplar(rowid: Int): DanuTemplar?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM DanuTemplar")
    suspend fun getDanuTemplarProgress(): PercentHelper?

    @Query("SELECT * FROM DanuTemplar WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchDanuTemplars(name: String?): List<DanuTemplar>

    /**
     * Returns -1 instead of throwing when the rowid is already taken, which upsertDanuTemplar uses
     * as its signal to update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDanuTemplar(templar: DanuTemplar): Long

    /**
     * Only the name is refreshed, so isChecked survives reseeding.
     */
    @Query("UPDATE DanuTemplar SET name=:name WHERE rowid=:rowid")
    suspend fun updateDanuTemplar(rowid: Int, name: String)

    /**
     * Has no WHERE clause, so it checks or clears every DanuTemplar row at once.
     */
    @Query("UPDATE DanuTemplar SET isChecked=:checked")
    suspend fun updateCategory12(checked: Boolean)

    /**
     * Changes a single row. Observers of the list and progress flows receive a new emission
     * afterwards.
     */
    @Query("UPDATE DanuTemplar SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategoryTwelveItem(rowid: Int, checked: Boolean)

    /**
     * For example, reseeding rowid 3 with a new name hits the conflict, the insert returns -1, and
     * only the name is rewritten, so a checked templar stays checked.
     */
    suspend fun upsertDanuTemplar(templar: DanuTemplar) {
        if (insertDanuTemplar(templar) == -1L)
            updateDanuTemplar(templar.rowid, templar.name)
    }

    // --- Discovery quests ---
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM DiscoveryQuest")
    fun observeDiscoveryQuestProgress(): Flow<PercentHelper?>

    /**
     * Returns discovery quests in ascending rowid order, with no type or location filter, since
     * this table has neither.
     */
    @Query("SELECT rowid, name, isChecked FROM DiscoveryQuest ORDER BY rowid ASC")
    fun getCategoryFifteenItems(): Flow<MutableList<BaseOne>>

    /**
     * Sorts unchecked quests first, then by ascending rowid.
     */
    @Query("SELECT rowid, name, isChecked FROM DiscoveryQuest ORDER BY isChecked ASC, rowid ASC")
    fun observeDiscoveryQuestsUncheckedFirst(): Flow<MutableList<BaseOne>>

    /**
     * Returns the checked rowids of the whole table in ascending order.
     */
    @Query("SELECT rowid FROM DiscoveryQuest WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedDiscoveryQuestIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null when no quest has this rowid.
     */
    @Query("SELECT * FROM DiscoveryQuest WHERE rowid=:rowid")
    suspend fun getDiscoveryQuest(rowid: Int): DiscoveryQuest?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM DiscoveryQuest")
    suspend fun getDiscoveryQuestProgress(): PercentHelper?

    @Query("SELECT * FROM DiscoveryQuest WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchDiscoveryQuests(name: String?): List<DiscoveryQuest>

    /**
     * Returns -1 when the rowid already exists, because conflicts are ignored rather than
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDiscoveryQuest(quest: DiscoveryQuest): Long

    /**
     * Updates the name only. The check state is deliberately left out.
     */
    @Query("UPDATE DiscoveryQuest SET name=:name WHERE rowid=:rowid")
    suspend fun updateDiscoveryQuest(rowid: Int, name: String)

    /**
     * Sets the flag on every row of DiscoveryQuest, because the statement has no filter.
     */
    @Query("UPDATE DiscoveryQuest SET isChecked=:checked")
    suspend fun updateCategory15(checked: Boolean)

    /**
     * Per-row toggle. A missing rowid changes nothing.
     */
    @Query("UPDATE DiscoveryQuest SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategoryFifteenItem(rowid: Int, checked: Boolean)

    /**
     * The insert is tried first. Only on the -1 conflict result is the existing row's name
     * overwritten, keeping its isChecked.
     */
    suspend fun upsertDiscoveryQuest(quest: DiscoveryQuest) {
        if (insertDiscoveryQuest(quest) == -1L)
            updateDiscoveryQuest(quest.rowid, quest.name)
    }

    // --- DLC quests ---
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM DlcQuest WHERE type=:type")
    fun observeDlcQuestProgressByType(type: Int): Flow<PercentHelper?>

    /**
     * Lists DLC quests of one type in rowid order. An unknown type yields an empty list rather
     * than an error.
     */
    @Query("SELECT rowid, name, isChecked FROM DlcQuest WHERE type=:type ORDER BY rowid ASC")
    fun getCategoryItemsByType(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Within one type, unchecked quests come first, then ascending rowid.
     */
    @Query("SELECT rowid, name, isChecked FROM DlcQuest WHERE type=:type ORDER BY isChecked ASC, rowid ASC")
    fun observeDlcQuestsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Not filtered by type, so it lists checked quests of all types together in rowid order.
     */
    @Query("SELECT rowid FROM DlcQuest WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedDlcQuestIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null for a missing rowid.
     */
    @Query("SELECT * FROM DlcQuest WHERE rowid=:rowid")
    suspend fun getDlcQuest(rowid: Int): DlcQuest?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM DlcQuest WHERE type=:type")
    suspend fun getDlcQuestProgressByType(type: Int): PercentHelper?

    @Query("SELECT * FROM DlcQuest WHERE (name LIKE '%'||:name||'%') AND (type=:type) ORDER BY name ASC")
    suspend fun searchDlcQuests(type: Int, name: String?): List<DlcQuest>

    /**
     * The IGNORE strategy makes a duplicate rowid return -1 instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDlcQuest(quest: DlcQuest): Long

    /**
     * Rewrites type as well as name, so reseeding can move a quest into another type's list while
     * keeping its check state.
     */
    @Query("UPDATE DlcQuest SET name=:name, type=:type WHERE rowid=:rowid")
    suspend fun updateDlcQuest(rowid: Int, name: String, type: Int)

    /**
     * Toggles a single DLC quest by rowid.
     */
    @Query("UPDATE DlcQuest SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateTypedCategoryItem(rowid: Int, checked: Boolean)

    /**
     * Changes only the rows of the given type. Quests of other types keep their flags.
     */
    @Query("UPDATE DlcQuest SET isChecked=:checked WHERE type=:type")
    suspend fun updateCategoryGroup(type: Int, checked: Boolean)

    /**
     * Inserts new quests. For existing ones it refreshes name and type and leaves isChecked as
     * stored.
     */
    suspend fun upsertDlcQuest(quest: DlcQuest) {
        if (insertDlcQuest(quest) == -1L)
            updateDlcQuest(quest.rowid, quest.name, quest.type)
    }

    // --- Fish ---
    @Query("SELECT rowid, name, isChecked FROM Fish ORDER BY rowid ASC")
    fun getCategoryFiveItems(): Flow<MutableList<BaseOne>>

    /**
     * value is the SUM of the 0/1 flags and total the row count. For example, 10 fish with 4
     * checked give value 4 and total 10. An empty table gives total 0 and a NULL sum.
     */
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Fish")
    fun observeFishProgress(): Flow<PercentHelper?>

    /**
     * Sorts unchecked fish first, then by rowid.
     */
    @Query("SELECT rowid, name, isChecked FROM Fish ORDER BY isChecked ASC, rowid ASC")
    fun observeFishUncheckedFirst(): Flow<MutableList<BaseOne>>

    /**
     * Returns all checked fish rowids in ascending order.
     */
    @Query("SELECT rowid FROM Fish WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedFishIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null when the rowid is not present.
     */
    @Query("SELECT * FROM Fish WHERE rowid=:rowid")
    suspend fun getFish(rowid: Int): Fish?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Fish")
    suspend fun getFishProgress(): PercentHelper?

    @Query("SELECT * FROM Fish WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchFish(name: String?): List<Fish>

    /**
     * A duplicate rowid yields -1 rather than an exception.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFish(fish: Fish): Long

    /**
     * Only the name is rewritten, and progress is untouched.
     */
    @Query("UPDATE Fish SET name=:name WHERE rowid=:rowid")
    suspend fun updateFish(rowid: Int, name: String)

    /**
     * Has no WHERE clause, so every fish is checked or cleared.
     */
    @Query("UPDATE Fish SET isChecked=:checked")
    suspend fun updateCategory5(checked: Boolean)

    /**
     * Toggles one fish by rowid.
     */
    @Query("UPDATE Fish SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategoryFiveItem(rowid: Int, checked: Boolean)

    /**
     * Upserts one fish. On conflict only the name is refreshed.
     */
    suspend fun upsertFish(fish: Fish) {
        if (insertFish(fish) == -1L)
            updateFish(fish.rowid, fish.name)
    }

    // --- Gear ---
    @Query("SELECT rowid, name, isChecked FROM Gear WHERE type=:type AND dlc IN (:dlcs) ORDER BY name ASC")
    fun getCategoryTwoItems(dlcs: IntArray, type: Int): Flow<MutableList<BaseOne>>

    /**
     * The parameter order here is dlcs then type, while getGearProgressByType takes type then
     * dlcs. Callers must match each signature, since both are Ints apart from the array.
     */
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Gear WHERE type=:type  AND dlc IN (:dlcs)")
    fun observeGearProgressByType(dlcs: IntArray, type: Int): Flow<PercentHelper?>

    /**
     * Within one type and the given dlcs, unchecked gear comes first, then alphabetical by name,
     * mirroring the alphabetical plain list.
     */
    @Query("SELECT rowid, name, isChecked FROM Gear WHERE type=:type AND dlc IN (:dlcs) ORDER BY isChecked ASC, name ASC")
    fun observeGearUncheckedFirst(dlcs: IntArray, type: Int): Flow<MutableList<BaseOne>>

    /**
     * Lists checked gear of every type and dlc in ascending rowid order.
     */
    @Query("SELECT rowid FROM Gear WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedGearIds(): List<BackupRestoreUpdateHelper>

    /**
     * Has no ORDER BY, so the row order is whatever SQLite returns. Results are bare ids rather
     * than helper objects. SQL keywords are case-insensitive, so the mixed-case FROM parses
     * normally.
     */
    @Query("SELECT rowid FrOM Gear WHERE isChecked=1")
    suspend fun getCheckedGearIdsUnordered(): List<Int?>

    /**
     * Returns null when no gear row has this rowid.
     */
    @Query("SELECT * FROM Gear WHERE rowid=:rowid")
    suspend fun getGear(rowid: Int): Gear?

    @Query("SELECT rowid as setId, isChecked FROM Gear")
    suspend fun getGearCheckStates(): List<GearPartHelper>

    /**
     * Counts every gear type within the given dlcs, so it spans all the type-level percentages. An
     * empty dlcs array matches no rows and gives total 0.
     */
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Gear WHERE dlc IN (:dlcs)")
    suspend fun getCategoryTwoPercent(dlcs: IntArray): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Gear WHERE type=:type  AND dlc IN (:dlcs)")
    suspend fun getGearProgressByType(type: Int, dlcs: IntArray): PercentHelper?

    @Query("SELECT * FROM Gear WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchGear(name: String?): List<Gear>

    /**
     * Returns -1 on an existing rowid, which triggers the update in upsertGear.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertGear(gear: Gear): Long

    /**
     * Refreshes name, type and dlc of an existing gear row but keeps its isChecked.
     */
    @Query("UPDATE Gear SET name=:name, type=:type, dlc=:dlc WHERE rowid=:rowid")
    suspend fun updateGear(rowid: Int, name: String, type: Int, dlc: Int)

    /**
     * Removes only the Gear row. GearPart rows whose setId held this rowid are not touched by this
     * statement.
     */
    @Query("Delete from Gear WHERE rowid=:rowid")
    suspend fun deleteGear(rowid: Int)

    /**
     * Changes the gear row alone. checkUncheckGearAndParts pairs it with the matching part update,
     * and checkUncheckGearPartsWithGear derives it from the parts.
     */
    @Query("UPDATE Gear SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun setGearChecked(rowid: Int, checked: Boolean)

    /**
     * Spans all gear types within the dlcs. GearPart flags are not changed by this statement.
     */
    @Query("UPDATE Gear SET isChecked=:checked WHERE (dlc IN (:dlcs))")
    suspend fun updateCategory2(dlcs: IntArray, checked: Boolean)

    /**
     * Limited to one type inside the given dlcs. Other types keep their flags.
     */
    @Query("UPDATE Gear SET isChecked=:checked WHERE (type=:type) AND (dlc IN (:dlcs))")
    suspend fun updateCategory2Item(type: Int, dlcs: IntArray, checked: Boolean)

    /**
     * For existing gear the update keeps the user's check state while refreshing name, type and
     * dlc.
     */
    suspend fun upsertGear(gear: Gear) {
        if (insertGear(gear) == -1L)
            updateGear(gear.rowid, gear.name, gear.type, gear.dlc)
    }

    // --- Gear parts ---
    @Query("SELECT COUNT(*) FROM GearPart WHERE setId=:setId AND isChecked=1")
    suspend fun getCheckedGearPartCount(setId: Int): Int

    /**
     * Lists checked parts across all sets in ascending rowid order.
     */
    @Query("SELECT rowid FROM GearPart WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedGearPartIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns 0 when no part carries this setId, which checkUncheckGearPartsWithGear compares
     * against the checked count.
     */
    @Query("SELECT COUNT(*) FROM GearPart WHERE setId=:setId")
    suspend fun getGearPartCount(setId: Int): Int

    /**
     * Returns the parts of one set in rowid order, each with its setId and check state.
     */
    @Query("SELECT rowid, setId, isChecked FROM GearPart WHERE setId=:setId ORDER BY rowid ASC")
    suspend fun getGearPartsBySet(setId: Int): List<BaseGearPart>

    /**
     * A conflicting rowid returns -1, leaving the stored part and its flag untouched.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertGearPart(part: GearPart): Long

    /**
     * Only setId is rewritten, which can move a part to another set. isChecked is kept.
     */
    @Query("UPDATE GearPart SET setId=:setId WHERE rowid=:rowid")
    suspend fun updateGearPart(rowid: Int, setId: Int)

    /**
     * Toggles a single part. The owning gear's flag is not updated here;
     * checkUncheckGearPartsWithGear recomputes it.
     */
    @Query("UPDATE GearPart SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateGearPartChecked(rowid: Int, checked: Boolean)

    /**
     * Clears the flag on every part of every set. Gear rows keep their own flags.
     */
    @Query("UPDATE GearPart SET isChecked=0")
    suspend fun updateGearParts()

    /**
     * Applies one flag to all parts whose setId equals the given gear rowid.
     */
    @Query("UPDATE GearPart SET isChecked=:checked WHERE setId=:setId")
    suspend fun setGearPartChecked(setId: Int, checked: Boolean)

    /**
     * Runs the same statement as setGearPartChecked.
     */
    @Query("UPDATE GearPart SET isChecked=:checked WHERE setId=:setId")
    suspend fun markGearPartChecked(setId: Int, checked: Boolean)

    /**
     * Upserts one part. On conflict only setId is refreshed, using the part's rowId property.
     */
    suspend fun upsertGearPart(part: GearPart) {
        if (insertGearPart(part) == -1L)
            updateGearPart(part.rowId, part.setId)
    }

    // --- Hut items ---
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM HutItem WHERE type=:type")
    fun observeHutItemProgressByType(type: Int): Flow<PercentHelper?>

    /**
     * Lists hut items of one type in ascending rowid order.
     */
    @Query("SELECT rowid, name, isChecked FROM HutItem WHERE type=:type ORDER BY rowid ASC")
    fun getCategorySixItems(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Within one type, unchecked items come first, then by rowid.
     */
    @Query("SELECT rowid, name, isChecked FROM HutItem WHERE type=:type ORDER BY isChecked ASC, rowid ASC")
    fun observeHutItemsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Returns checked hut items of all types in ascending rowid order.
     */
    @Query("SELECT rowid FROM HutItem WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedHutItemIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null when the rowid is absent.
     */
    @Query("SELECT * FROM HutItem WHERE rowid=:rowid")
    suspend fun getHutItem(rowid: Int): HutItem?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM HutItem")
    suspend fun getCategorySixPercent(): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM HutItem WHERE type=:type")
    suspend fun getHutItemProgressByType(type: Int): PercentHelper?

    @Query("SELECT * FROM HutItem WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchHutItems(name: String?): List<HutItem>

    /**
     * The IGNORE conflict strategy returns -1 for an existing rowid.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertHutItem(item: HutItem): Long

    /**
     * Rewrites name and type, so an item can change lists, while its check state remains.
     */
    @Query("UPDATE HutItem SET name=:name, type=:type WHERE rowid=:rowid")
    suspend fun updateHutItem(rowid: Int, name: String, type: Int)

    /**
     * Toggles one hut item by rowid.
     */
    @Query("UPDATE HutItem SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategorySixItem(rowid: Int, checked: Boolean)

    /**
     * Has no filter, so every hut item of every type is set.
     */
    @Query("UPDATE HutItem SET isChecked=:checked")
    suspend fun updateCategory6(checked: Boolean)

    /**
     * Only rows of this type change.
     */
    @Query("UPDATE HutItem SET isChecked=:checked WHERE type=:type")
    suspend fun updateCategory6Item(type: Int, checked: Boolean)

    /**
     * Inserts new items. For already stored rows it refreshes name and type.
     */
    suspend fun upsertHutItem(item: HutItem) {
        if (insertHutItem(item) == -1L)
            updateHutItem(item.rowid, item.name, item.type)
    }

    // --- Location activities ---
    @Query("SELECT rowid, name, subtype AS secondString, isChecked FROM LocationActivity WHERE location=:location AND type=:type ORDER BY rowid ASC")
    fun getCategoryOneItems(location: Int, type: Int): Flow<MutableList<BaseTwo>>

    /**
     * Filters on both location and type. subtype is returned as BaseTwo's secondString. Unchecked
     * rows come first, then ascending rowid.
     */
    @Query("SELECT rowid, name, subtype AS secondString, isChecked FROM LocationActivity WHERE location=:location AND type=:type ORDER BY isChecked ASC, rowid ASC")
    fun observeLocationActivitiesUncheckedFirst(location: Int, type: Int): Flow<MutableList<BaseTwo>>

    /**
     * Progress for one location and type pair. A pair with no rows yields total 0 and a NULL sum.
     */
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM LocationActivity WHERE location=:location AND type=:type")
    fun observeLocationActivityProgressByType(location: Int, type: Int): Flow<PercentHelper?>

    /**
     * Lists checked activities of every location and type in ascending rowid order.
     */
    @Query("SELECT rowid FROM LocationActivity WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedLocationActivityIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null when no activity has this rowid.
     */
    @Query("SELECT * FROM LocationActivity WHERE rowid=:rowid")
    suspend fun getLocationActivity(rowid: Int): LocationActivity?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM LocationActivity")
    suspend fun getCategoryOnePercent(): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM LocationActivity WHERE location=:location")
    suspend fun getCategoryOneSubListPercent(location: Int): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM LocationActivity WHERE location=:location AND type=:type")
    suspend fun getLocationActivityProgressByType(location: Int, type: Int): PercentHelper?

    @Query("SELECT * FROM LocationActivity WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchLocationActivities(name: String?): List<LocationActivity>

    /**
     * Returns -1 when the rowid exists, so the caller can fall back to the update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLocationActivity(activity: LocationActivity): Long

    /**
     * Rewrites name, location, type and subtype, which lets reseeding move an activity between
     * lists without losing its check.
     */
    @Query("UPDATE LocationActivity SET name=:name, location=:location, type=:type, subtype=:subtype WHERE rowid=:rowid")
    suspend fun updateLocationActivity(rowid: Int, name: String, location: Int, type: Int, subtype: String)

    /**
     * Toggles one activity by rowid.
     */
    @Query("UPDATE LocationActivity SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategoryOneItem(rowid: Int, checked: Boolean)

    /**
     * Deletes the row outright, including its check state. A later populate whose data holds that
     * rowid would insert it again, since the insert no longer conflicts.
     */
    @Query("Delete from LocationActivity WHERE rowid=:rowid")
    suspend fun deleteLocationActivity(rowid: Int)

    /**
     * Sets every location activity regardless of location or type.
     */
    @Query("UPDATE LocationActivity SET isChecked=:checked")
    suspend fun updateCategory1(checked: Boolean)

    /**
     * Filters on location only, so every type within that location is set.
     */
    @Query("UPDATE LocationActivity SET isChecked=:checked WHERE location=:location")
    suspend fun updateCategory1Item(location: Int, checked: Boolean)

    /**
     * Upserts one activity. On conflict everything but isChecked is rewritten from the incoming
     * row.
     */
    suspend fun upsertLocationActivity(activity: LocationActivity) {
        if (insertLocationActivity(activity) == -1L)
            updateLocationActivity(
                activity.rowid,
                activity.name,
                activity.location,
                activity.type,
                activity.subtype
            )
    }

    // --- Main quests ---
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM MainQuest WHERE type=:type")
    fun observeMainQuestProgressByType(type: Int): Flow<PercentHelper?>

    /**
     * Ordered by the stored itemOrder column rather than by rowid or name, so display order comes
     * from the seeded data.
     */
    @Query("SELECT rowid, name, isChecked FROM MainQuest WHERE type=:type ORDER BY itemOrder ASC")
    fun getCategoryZeroItems(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Sorts unchecked quests first, then by itemOrder within each group.
     */
    @Query("SELECT rowid, name, isChecked FROM MainQuest WHERE type=:type ORDER BY isChecked ASC, itemOrder ASC")
    fun observeMainQuestsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Returns checked main quests of all types in ascending rowid order.
     */
    @Query("SELECT rowid FROM MainQuest WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedMainQuestIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null for an unknown rowid.
     */
    @Query("SELECT * FROM MainQuest WHERE rowid=:rowid")
    suspend fun getMainQuest(rowid: Int): MainQuest?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM MainQuest")
    suspend fun getCategoryZeroPercent(): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM MainQuest WHERE type=:type")
    suspend fun getMainQuestProgressByType(type: Int): PercentHelper?

    @Query("SELECT * FROM MainQuest WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchMainQuests(name: String?): List<MainQuest>

    /**
     * Returns -1 on a duplicate rowid instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMainQuest(quest: MainQuest): Long

    /**
     * Also refreshes itemOrder, so reseeding can reorder quests. Room binds parameters by name, so
     * itemOrder coming before type in the signature does not matter to the SQL.
     */
    @Query("UPDATE MainQuest SET name=:name, type=:type, itemOrder=:itemOrder WHERE rowid=:rowid")
    suspend fun updateMainQuest(rowid: Int, name: String, itemOrder: Int, type: Int)

    /**
     * Toggles one main quest by rowid.
     */
    @Query("UPDATE MainQuest SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategoryZeroItem(rowid: Int, checked: Boolean)

    /**
     * Removes the row and its progress. Reseeding data that contains this rowid inserts it anew.
     */
    @Query("Delete from MainQuest WHERE rowid=:rowid")
    suspend fun deleteMainQuest(rowid: Int)

    /**
     * Affects every main quest of every type.
     */
    @Query("UPDATE MainQuest SET isChecked=:checked")
    suspend fun updateCategory0(checked: Boolean)

    /**
     * Changes only quests of the given type.
     */
    @Query("UPDATE MainQuest SET isChecked=:checked WHERE type=:type")
    suspend fun updateCategory0Item(type: Int, checked: Boolean)

    /**
     * On conflict, name, itemOrder and type are refreshed while isChecked is kept.
     */
    suspend fun upsertMainQuest(quest: MainQuest) {
        if (insertMainQuest(quest) == -1L)
            updateMainQuest(quest.rowid, quest.name, quest.itemOrder, quest.type)
    }

    // --- Paris location activities ---
    @Query("SELECT rowid, name, subtype AS secondString, isChecked FROM ParisLocationActivity WHERE location=:location AND type=:type ORDER BY rowid ASC")
    fun getCategoryFourteenItems(location: Int, type: Int): Flow<MutableList<BaseTwo>>

    /**
     * Filters on location and type. subtype becomes secondString, and unchecked rows come first,
     * then rowid.
     */
    @Query("SELECT rowid, name, subtype AS secondString, isChecked FROM ParisLocationActivity WHERE location=:location AND type=:type ORDER BY isChecked ASC, rowid ASC")
    fun observeParisLocationActivitiesUncheckedFirst(location: Int, type: Int): Flow<MutableList<BaseTwo>>

    /**
     * Progress for one location and type. An empty match gives total 0 and a NULL sum.
     */
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM ParisLocationActivity WHERE location=:location AND type=:type")
    fun observeParisLocationActivityProgressByType(location: Int, type: Int): Flow<PercentHelper?>

    /**
     * Lists checked Paris activities of all locations in ascending rowid order.
     */
    @Query("SELECT rowid FROM ParisLocationActivity WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedParisLocationActivityIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null when the rowid is not stored.
     */
    @Query("SELECT * FROM ParisLocationActivity WHERE rowid=:rowid")
    suspend fun getParisLocationActivity(rowid: Int): ParisLocationActivity?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM ParisLocationActivity")
    suspend fun getCategoryFourteenPercent(): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM ParisLocationActivity WHERE location=:location")
    suspend fun getCategoryFourteenSubListPercent(location: Int): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM ParisLocationActivity WHERE location=:location AND type=:type")
    suspend fun getParisLocationActivityProgressByType(location: Int, type: Int): PercentHelper?

    @Query("SELECT * FROM ParisLocationActivity WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchParisLocationActivities(name: String?): List<ParisLocationActivity>

    /**
     * IGNORE conflicts return -1, signalling an existing row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertParisLocationActivity(activity: ParisLocationActivity): Long

    /**
     * Updates every column except isChecked.
     */
    @Query("UPDATE ParisLocationActivity SET name=:name, location=:location, type=:type, subtype=:subtype WHERE rowid=:rowid")
    suspend fun updateParisLocationActivity(rowid: Int, name: String, location: Int, type: Int, subtype: String)

    /**
     * Toggles one Paris activity by rowid.
     */
    @Query("UPDATE ParisLocationActivity SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategoryFourteenItem(rowid: Int, checked: Boolean)

    /**
     * Has no WHERE clause, so the whole table is set.
     */
    @Query("UPDATE ParisLocationActivity SET isChecked=:checked")
    suspend fun updateCategory14(checked: Boolean)

    /**
     * Sets all types within one location.
     */
    @Query("UPDATE ParisLocationActivity SET isChecked=:checked WHERE location=:location")
    suspend fun updateCategory14Item(location: Int, checked: Boolean)

    /**
     * Insert first. The -1 result switches to updating the stored row's descriptive columns.
     */
    suspend fun upsertParisLocationActivity(activity: ParisLocationActivity) {
        if (insertParisLocationActivity(activity) == -1L)
            updateParisLocationActivity(
                activity.rowid,
                activity.name,
                activity.location,
                activity.type,
                activity.subtype
            )
    }

    // --- Paris quests ---
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM ParisQuest WHERE type=:type")
    fun observeParisQuestProgressByType(type: Int): Flow<PercentHelper?>

    /**
     * Lists Paris quests of one type in rowid order.
     */
    @Query("SELECT rowid, name, isChecked FROM ParisQuest WHERE type=:type ORDER BY rowid ASC")
    fun getCategoryThirteenItems(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Sorts unchecked quests first within the type, then by rowid.
     */
    @Query("SELECT rowid, name, isChecked FROM ParisQuest WHERE type=:type ORDER BY isChecked ASC, rowid ASC")
    fun observeParisQuestsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Returns checked quests across all types in ascending rowid order.
     */
    @Query("SELECT rowid FROM ParisQuest WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedParisQuestIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null when the rowid is missing.
     */
    @Query("SELECT * FROM ParisQuest WHERE rowid=:rowid")
    suspend fun getParisQuest(rowid: Int): ParisQuest?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM ParisQuest")
    suspend fun getCategoryThirteenPercent(): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM ParisQuest WHERE type=:type")
    suspend fun getParisQuestProgressByType(type: Int): PercentHelper?

    @Query("SELECT * FROM ParisQuest WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchParisQuests(name: String?): List<ParisQuest>

    /**
     * Returns -1 when the rowid already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertParisQuest(quest: ParisQuest): Long

    /**
     * Name and type are refreshed, and progress is kept.
     */
    @Query("UPDATE ParisQuest SET name=:name, type=:type WHERE rowid=:rowid")
    suspend fun updateParisQuest(rowid: Int, name: String, type: Int)

    /**
     * Toggles one Paris quest by rowid.
     */
    @Query("UPDATE ParisQuest SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategoryThirteenItem(rowid: Int, checked: Boolean)

    /**
     * Checks or clears every Paris quest.
     */
    @Query("UPDATE ParisQuest SET isChecked=:checked")
    suspend fun updateCategory13(checked: Boolean)

    /**
     * Only rows of this type change.
     */
    @Query("UPDATE ParisQuest SET isChecked=:checked WHERE type=:type")
    suspend fun updateCategory13Item(type: Int, checked: Boolean)

    /**
     * On conflict it updates name and type and leaves isChecked as stored.
     */
    suspend fun upsertParisQuest(quest: ParisQuest) {
        if (insertParisQuest(quest) == -1L)
            updateParisQuest(quest.rowid, quest.name, quest.type)
    }

    // --- Ragnarok location activities ---
    @Query("SELECT rowid, name, subtype AS secondString, isChecked FROM RagnarokLocationActivity WHERE location=:location AND type=:type ORDER BY rowid ASC")
    fun getCategoryNineteenItems(location: Int, type: Int): Flow<MutableList<BaseTwo>>

    /**
     * Filters on location and type, with subtype as secondString. Unchecked rows come first, then
     * rowid.
     */
    @Query("SELECT rowid, name, subtype AS secondString, isChecked FROM RagnarokLocationActivity WHERE location=:location AND type=:type ORDER BY isChecked ASC, rowid ASC")
    fun observeRagnarokLocationActivitiesUncheckedFirst(location: Int, type: Int): Flow<MutableList<BaseTwo>>

    /**
     * Progress for a single location and type. Zero matching rows gives total 0 and a NULL sum.
     */
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM RagnarokLocationActivity WHERE location=:location AND type=:type")
    fun observeRagnarokLocationActivityProgressByType(location: Int, type: Int): Flow<PercentHelper?>

    /**
     * Lists checked Ragnarok activities of every location in ascending rowid order.
     */
    @Query("SELECT rowid FROM RagnarokLocationActivity WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedRagnarokLocationActivityIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null for an unknown rowid.
     */
    @Query("SELECT * FROM RagnarokLocationActivity WHERE rowid=:rowid")
    suspend fun getRagnarokLocationActivity(rowid: Int): RagnarokLocationActivity?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM RagnarokLocationActivity")
    suspend fun getCategoryNineteenPercent(): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM RagnarokLocationActivity WHERE location=:location")
    suspend fun getCategoryNineteenSubListPercent(location: Int): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM RagnarokLocationActivity WHERE location=:location AND type=:type")
    suspend fun getRagnarokLocationActivityProgressByType(location: Int, type: Int): PercentHelper?

    @Query("SELECT * FROM RagnarokLocationActivity WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchRagnarokLocationActivities(name: String?): List<RagnarokLocationActivity>

    /**
     * Returns -1 on conflict so upsertRagnarokLocationActivity can update instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRagnarokLocationActivity(activity: RagnarokLocationActivity): Long

    /**
     * Rewrites all descriptive columns and leaves isChecked alone.
     */
    @Query("UPDATE RagnarokLocationActivity SET name=:name, location=:location, type=:type, subtype=:subtype WHERE rowid=:rowid")
    suspend fun updateRagnarokLocationActivity(rowid: Int, name: String, location: Int, type: Int, subtype: String)

    /**
     * Toggles one activity by rowid.
     */
    @Query("UPDATE RagnarokLocationActivity SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategoryNineteenItem(rowid: Int, checked: Boolean)

    /**
     * Has no filter, so it sets the entire table.
     */
    @Query("UPDATE RagnarokLocationActivity SET isChecked=:checked")
    suspend fun updateCategory19(checked: Boolean)

    /**
     * Sets every type inside one location.
     */
    @Query("UPDATE RagnarokLocationActivity SET isChecked=:checked WHERE location=:location")
    suspend fun updateCategory19Item(location: Int, checked: Boolean)

    /**
     * Upserts one activity while keeping the stored check state on conflict.
     */
    suspend fun upsertRagnarokLocationActivity(activity: RagnarokLocationActivity) {
        if (insertRagnarokLocationActivity(activity) == -1L)
            updateRagnarokLocationActivity(
                activity.rowid,
                activity.name,
                activity.location,
                activity.type,
                activity.subtype
            )
    }

    // --- Ragnarok quests ---
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM RagnarokQuest WHERE type=:type")
    fun observeRagnarokQuestProgressByType(type: Int): Flow<PercentHelper?>

    /**
     * Lists Ragnarok quests of one type in rowid order.
     */
    @Query("SELECT rowid, name, isChecked FROM RagnarokQuest WHERE type=:type ORDER BY rowid ASC")
    fun getCategoryEighteenItems(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Sorts unchecked quests first, then ascending rowid.
     */
    @Query("SELECT rowid, name, isChecked FROM RagnarokQuest WHERE type=:type ORDER BY isChecked ASC, rowid ASC")
    fun observeRagnarokQuestsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Returns checked quests of all types in rowid order.
     */
    @Query("SELECT rowid FROM RagnarokQuest WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedRagnarokQuestIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null when no quest has this rowid.
     */
    @Query("SELECT * FROM RagnarokQuest WHERE rowid=:rowid")
    suspend fun getRagnarokQuest(rowid: Int): RagnarokQuest?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM RagnarokQuest")
    suspend fun getCategoryEighteenPercent(): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM RagnarokQuest WHERE type=:type")
    suspend fun getRagnarokQuestProgressByType(type: Int): PercentHelper?

    @Query("SELECT * FROM RagnarokQuest WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchRagnarokQuests(name: String?): List<RagnarokQuest>

    /**
     * Returns -1 for an existing rowid.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRagnarokQuest(quest: RagnarokQuest): Long

    /**
     * Name and type change while isChecked stays.
     */
    @Query("UPDATE RagnarokQuest SET name=:name, type=:type WHERE rowid=:rowid")
    suspend fun updateRagnarokQuest(rowid: Int, name: String, type: Int)

    /**
     * Toggles one Ragnarok quest by rowid.
     */
    @Query("UPDATE RagnarokQuest SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategoryEighteenItem(rowid: Int, checked: Boolean)

    /**
     * The rowid is fixed in the SQL, so only that one row is ever removed. A later populate whose
     * data still holds it would insert it again, because the insert then no longer conflicts.
     */
    @Query("Delete from RagnarokQuest WHERE rowid=22")
    suspend fun deleteRagnarokQuest22()

    /**
     * Sets every Ragnarok quest at once.
     */
    @Query("UPDATE RagnarokQuest SET isChecked=:checked")
    suspend fun updateCategory18(checked: Boolean)

    /**
     * Changes only rows of the given type.
     */
    @Query("UPDATE RagnarokQuest SET isChecked=:checked WHERE type=:type")
    suspend fun updateCategory18Item(type: Int, checked: Boolean)

    /**
     * On conflict only name and type are refreshed.
     */
    suspend fun upsertRagnarokQuest(quest: RagnarokQuest) {
        if (insertRagnarokQuest(quest) == -1L)
            updateRagnarokQuest(quest.rowid, quest.name, quest.type)
    }

    // --- Skye activities ---
    @Query("SELECT rowid, name, subtype AS secondString, isChecked FROM SkyeActivity WHERE type=:type ORDER BY rowid ASC")
    fun getCategorySeventeenItems(type: Int): Flow<MutableList<BaseTwo>>

    /**
     * Skye activities are filtered by type only, with no location. subtype becomes secondString,
     * and unchecked rows come first.
     */
    @Query("SELECT rowid, name, subtype AS secondString, isChecked FROM SkyeActivity WHERE type=:type ORDER BY isChecked ASC, rowid ASC")
    fun observeSkyeActivitiesByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseTwo>>

    /**
     * Progress for one type. An empty type gives total 0 and a NULL sum.
     */
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM SkyeActivity WHERE type=:type")
    fun observeSkyeActivityProgressByType(type: Int): Flow<PercentHelper?>

    /**
     * Returns checked Skye activities of all types in ascending rowid order.
     */
    @Query("SELECT rowid FROM SkyeActivity WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedSkyeActivityIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null when the rowid is absent.
     */
    @Query("SELECT * FROM SkyeActivity WHERE rowid=:rowid")
    suspend fun getSkyeActivity(rowid: Int): SkyeActivity?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM SkyeActivity")
    suspend fun getCategorySeventeenPercent(): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM SkyeActivity WHERE type=:type")
    suspend fun getSkyeActivityProgressByType(type: Int): PercentHelper?

    @Query("SELECT * FROM SkyeActivity WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchSkyeActivities(name: String?): List<SkyeActivity>

    /**
     * A duplicate rowid returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSkyeActivity(activity: SkyeActivity): Long

    /**
     * Rewrites name, type and subtype, not the check state.
     */
    @Query("UPDATE SkyeActivity SET name=:name, type=:type, subtype=:subtype WHERE rowid=:rowid")
    suspend fun updateSkyeActivity(rowid: Int, name: String, type: Int, subtype: String)

    /**
     * Toggles one Skye activity by rowid.
     */
    @Query("UPDATE SkyeActivity SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategorySeventeenItem(rowid: Int, checked: Boolean)

    /**
     * Sets every Skye activity.
     */
    @Query("UPDATE SkyeActivity SET isChecked=:checked")
    suspend fun updateCategory17(checked: Boolean)

    /**
     * Sets only the rows of this type.
     */
    @Query("UPDATE SkyeActivity SET isChecked=:checked WHERE type=:type")
    suspend fun updateCategory17Item(type: Int, checked: Boolean)

    /**
     * Inserts new rows. For existing ones it refreshes the descriptive columns.
     */
    suspend fun upsertSkyeActivity(activity: SkyeActivity) {
        if (insertSkyeActivity(activity) == -1L)
            updateSkyeActivity(activity.rowid, activity.name, activity.type, activity.subtype)
    }

    // --- Templars ---
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Templar WHERE type=:type")
    fun observeTemplarProgressByType(type: Int): Flow<PercentHelper?>

    /**
     * Lists templars of one type in rowid order.
     */
    @Query("SELECT rowid, name, isChecked FROM Templar WHERE type=:type ORDER BY rowid ASC")
    fun getCategoryThreeItems(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Sorts unchecked templars first, then by rowid.
     */
    @Query("SELECT rowid, name, isChecked FROM Templar WHERE type=:type ORDER BY isChecked ASC, rowid ASC")
    fun observeTemplarsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Returns checked templars of every type in ascending rowid order.
     */
    @Query("SELECT rowid FROM Templar WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedTemplarIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null for a missing rowid.
     */
    @Query("SELECT * FROM Templar WHERE rowid=:rowid")
    suspend fun getTemplar(rowid: Int): Templar?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Templar")
    suspend fun getCategoryThreePercent(): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Templar WHERE type=:type")
    suspend fun getTemplarProgressByType(type: Int): PercentHelper?

    @Query("SELECT * FROM Templar WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchTemplars(name: String?): List<Templar>

    /**
     * IGNORE conflict makes this return -1 for an existing rowid.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTemplar(templar: Templar): Long

    /**
     * Refreshes name and type and keeps progress.
     */
    @Query("UPDATE Templar SET name=:name, type=:type WHERE rowid=:rowid")
    suspend fun updateTemplar(rowid: Int, name: String, type: Int)

    /**
     * Toggles one templar by rowid.
     */
    @Query("UPDATE Templar SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategoryThreeItem(rowid: Int, checked: Boolean)

    /**
     * Affects the entire Templar table.
     */
    @Query("UPDATE Templar SET isChecked=:checked")
    suspend fun updateCategory3(checked: Boolean)

    /**
     * Only templars of this type change.
     */
    @Query("UPDATE Templar SET isChecked=:checked WHERE type=:type")
    suspend fun updateCategory3Item(type: Int, checked: Boolean)

    /**
     * On conflict the stored row keeps its isChecked while name and type are rewritten.
     */
    suspend fun upsertTemplar(templar: Templar) {
        if (insertTemplar(templar) == -1L)
            updateTemplar(templar.rowid, templar.name, templar.type)
    }

    // --- Wrath location activities ---
    @Query("SELECT rowid, name, subtype AS secondString, isChecked FROM WrathLocationActivity WHERE location=:location AND type=:type ORDER BY rowid ASC")
    fun getCategoryElevenItems(location: Int, type: Int): Flow<MutableList<BaseTwo>>

    /**
     * Filters on location and type, with subtype as secondString. Unchecked rows come first, then
     * rowid.
     */
    @Query("SELECT rowid, name, subtype AS secondString, isChecked FROM WrathLocationActivity WHERE location=:location AND type=:type ORDER BY isChecked ASC, rowid ASC")
    fun observeWrathLocationActivitiesUncheckedFirst(location: Int, type: Int): Flow<MutableList<BaseTwo>>

    /**
     * Progress for one location and type. No matching rows gives total 0 and a NULL sum.
     */
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathLocationActivity WHERE location=:location AND type=:type")
    fun observeWrathLocationActivityProgressByType(location: Int, type: Int): Flow<PercentHelper?>

    /**
     * Lists checked Wrath activities across all locations in rowid order.
     */
    @Query("SELECT rowid FROM WrathLocationActivity WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedWrathLocationActivityIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null when the rowid is unknown.
     */
    @Query("SELECT * FROM WrathLocationActivity WHERE rowid=:rowid")
    suspend fun getWrathLocationActivity(rowid: Int): WrathLocationActivity?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathLocationActivity")
    suspend fun getCategoryElevenPercent(): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathLocationActivity WHERE location=:location")
    suspend fun getCategoryElevenSubListPercent(location: Int): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathLocationActivity WHERE location=:location AND type=:type")
    suspend fun getWrathLocationActivityProgressByType(location: Int, type: Int): PercentHelper?

    @Query("SELECT * FROM WrathLocationActivity WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchWrathLocationActivities(name: String?): List<WrathLocationActivity>

    /**
     * Returns -1 when the rowid exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWrathLocationActivity(activity: WrathLocationActivity): Long

    /**
     * Rewrites name, location, type and subtype and leaves isChecked untouched.
     */
    @Query("UPDATE WrathLocationActivity SET name=:name, location=:location, type=:type, subtype=:subtype WHERE rowid=:rowid")
    suspend fun updateWrathLocationActivity(rowid: Int, name: String, location: Int, type: Int, subtype: String)

    /**
     * Toggles one Wrath activity by rowid.
     */
    @Query("UPDATE WrathLocationActivity SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategoryElevenItem(rowid: Int, checked: Boolean)

    /**
     * Sets the whole table.
     */
    @Query("UPDATE WrathLocationActivity SET isChecked=:checked")
    suspend fun updateCategory11(checked: Boolean)

    /**
     * Sets all types in one location.
     */
    @Query("UPDATE WrathLocationActivity SET isChecked=:checked WHERE location=:location")
    suspend fun updateCategory11Item(location: Int, checked: Boolean)

    /**
     * Upserts one activity while preserving its check state on conflict.
     */
    suspend fun upsertWrathLocationActivity(activity: WrathLocationActivity) {
        if (insertWrathLocationActivity(activity) == -1L)
            updateWrathLocationActivity(
                activity.rowid,
                activity.name,
                activity.location,
                activity.type,
                activity.subtype
            )
    }

    // --- Wrath quests ---
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathQuest WHERE type=:type")
    fun observeWrathQuestProgressByType(type: Int): Flow<PercentHelper?>

    /**
     * Lists Wrath quests of one type in rowid order.
     */
    @Query("SELECT rowid, name, isChecked FROM WrathQuest WHERE type=:type ORDER BY rowid ASC")
    fun getCategoryNineItems(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Sorts unchecked quests first, then ascending rowid.
     */
    @Query("SELECT rowid, name, isChecked FROM WrathQuest WHERE type=:type ORDER BY isChecked ASC, rowid ASC")
    fun observeWrathQuestsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Returns checked quests of every type in rowid order.
     */
    @Query("SELECT rowid FROM WrathQuest WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedWrathQuestIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null for an absent rowid.
     */
    @Query("SELECT * FROM WrathQuest WHERE rowid=:rowid")
    suspend fun getWrathQuest(rowid: Int): WrathQuest?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathQuest")
    suspend fun getCategoryNinePercent(): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathQuest WHERE type=:type")
    suspend fun getWrathQuestProgressByType(type: Int): PercentHelper?

    @Query("SELECT * FROM WrathQuest WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchWrathQuests(name: String?): List<WrathQuest>

    /**
     * Returns -1 on a duplicate rowid.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWrathQuest(quest: WrathQuest): Long

    /**
     * Refreshes name and type only.
     */
    @Query("UPDATE WrathQuest SET name=:name, type=:type WHERE rowid=:rowid")
    suspend fun updateWrathQuest(rowid: Int, name: String, type: Int)

    /**
     * Toggles one Wrath quest by rowid.
     */
    @Query("UPDATE WrathQuest SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategoryNineItem(rowid: Int, checked: Boolean)

    /**
     * Sets every Wrath quest.
     */
    @Query("UPDATE WrathQuest SET isChecked=:checked")
    suspend fun updateCategory9(checked: Boolean)

    /**
     * Changes only rows of the given type.
     */
    @Query("UPDATE WrathQuest SET isChecked=:checked WHERE type=:type")
    suspend fun updateCategory9Item(type: Int, checked: Boolean)

    /**
     * On conflict it updates name and type and keeps isChecked.
     */
    suspend fun upsertWrathQuest(quest: WrathQuest) {
        if (insertWrathQuest(quest) == -1L)
            updateWrathQuest(quest.rowid, quest.name, quest.type)
    }

    // --- Wrath side quests ---
    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathSideQuest WHERE type=:type")
    fun observeWrathSideQuestProgressByType(type: Int): Flow<PercentHelper?>

    /**
     * Lists Wrath side quests of one type in rowid order.
     */
    @Query("SELECT rowid, name, isChecked FROM WrathSideQuest WHERE type=:type ORDER BY rowid ASC")
    fun getCategoryTenItems(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Sorts unchecked quests first, then by rowid.
     */
    @Query("SELECT rowid, name, isChecked FROM WrathSideQuest WHERE type=:type ORDER BY isChecked ASC, rowid ASC")
    fun observeWrathSideQuestsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>>

    /**
     * Returns checked side quests of all types in ascending rowid order.
     */
    @Query("SELECT rowid FROM WrathSideQuest WHERE isChecked=1 ORDER BY rowid")
    suspend fun getCheckedWrathSideQuestIds(): List<BackupRestoreUpdateHelper>

    /**
     * Returns null when no row has this rowid.
     */
    @Query("SELECT * FROM WrathSideQuest WHERE rowid=:rowid")
    suspend fun getWrathSideQuest(rowid: Int): WrathSideQuest?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathSideQuest")
    suspend fun getCategoryTenPercent(): PercentHelper?

    @Query("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathSideQuest WHERE type=:type")
    suspend fun getWrathSideQuestProgressByType(type: Int): PercentHelper?

    @Query("SELECT * FROM WrathSideQuest WHERE name LIKE '%'||:name||'%' ORDER BY name ASC")
    suspend fun searchWrathSideQuests(name: String?): List<WrathSideQuest>

    /**
     * Returns -1 when the rowid is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWrathSideQuest(quest: WrathSideQuest): Long

    /**
     * Name and type change while progress stays.
     */
    @Query("UPDATE WrathSideQuest SET name=:name, type=:type WHERE rowid=:rowid")
    suspend fun updateWrathSideQuest(rowid: Int, name: String, type: Int)

    /**
     * Toggles one side quest by rowid.
     */
    @Query("UPDATE WrathSideQuest SET isChecked=:checked WHERE rowid=:rowid")
    suspend fun updateCategoryTenItem(rowid: Int, checked: Boolean)

    /**
     * Sets every side quest.
     */
    @Query("UPDATE WrathSideQuest SET isChecked=:checked")
    suspend fun updateCategory10(checked: Boolean)

    /**
     * Only side quests of this type change.
     */
    @Query("UPDATE WrathSideQuest SET isChecked=:checked WHERE type=:type")
    suspend fun updateCategory10Item(type: Int, checked: Boolean)

    /**
     * Upserts one side quest. The check state survives reseeding.
     */
    suspend fun upsertWrathSideQuest(quest: WrathSideQuest) {
        if (insertWrathSideQuest(quest) == -1L)
            updateWrathSideQuest(quest.rowid, quest.name, quest.type)
    }

    @Transaction
    suspend fun updateCategoryTwoItem(rowid: Int, checked: Boolean)

    @Transaction
    suspend fun setCheckedInTransaction(id: Int, otherId: Int, checked: Boolean)

    // --- Quick status switches ---

    @Transaction
    suspend fun checkUncheckGearAndParts(id : Int, check : Boolean){
        // Both writes share the surrounding transaction, so if either throws, neither the gear
        // flag nor the part flags change. Parts are matched by setId equal to this gear's rowid.
        setGearChecked(id, check)
        setGearPartChecked(id, check)
    }

    // The gear counts as checked only when all of its parts are checked
    @Transaction
    suspend fun checkUncheckGearPartsWithGear(id: Int) {
        // Both counts and the following write run in one Room transaction, so the decision is
        // based on a consistent snapshot. For example, 5 parts with 3 checked leave the gear
        // unchecked, while 5 of 5 check it. A gear with no parts gives 0 == 0 and is marked
        // checked.
        val parts = getGearPartCount(id)
        val completedParts = getCheckedGearPartCount(id)
        if (parts != completedParts)
            setGearChecked(id, false)
        else
            setGearChecked(id, true)
    }

    /**
     * Fills the tables from the app's data: the raw resource db_info, decrypted with the key that
     * nativeHelper loads, is a JSON object holding one array of rows per table, keyed by the table
     * name, each row with the table's columns. Rows go in through the upserts, so rows already
     * stored keep their progress. Answers true once every table is in; any failure throws.
     */
    @Transaction
    suspend fun populate(resources: Resources, nativeHelper: NativeHelper): Boolean {
        // The whole resource is read, decrypted and parsed into one JSONObject before any write.
        // Malformed data throws here, and a failure on a later row rolls back every upsert already
        // done, since populate runs as a transaction.
        val data = JSONObject(NativeHelper.readDecryptedStream(resources.openRawResource(R.raw.db_info)))
        // One Gson instance is reused for every row of every table.
        val gson = Gson()
        // Local helper that turns one table's JSON array into entities. Each element is
        // re-serialised to a string and handed to Gson, which fills fields by name. A missing key,
        // or a value that is not an array, gives an empty list, so that table is skipped instead
        // of failing. getJSONObject throws if an element is not an object.
        fun <T> rows(table: String, type: Class<T>): List<T> {
            val array = data.optJSONArray(table) ?: return emptyList()
            return (0 until array.length()).map { gson.fromJson(array.getJSONObject(it).toString(), type) }
        }
        // Tables are seeded one after another in this fixed order, each row through its upsert, so
        // rows already stored keep their check state while new rows appear unchecked or as given.
        rows("Achievement", Achievement::class.java).forEach { upsertAchievement(it) }
        rows("Fish", Fish::class.java).forEach { upsertFish(it) }
        rows("Gear", Gear::class.java).forEach { upsertGear(it) }
        rows("Templar", Templar::class.java).forEach { upsertTemplar(it) }
        rows("MainQuest", MainQuest::class.java).forEach { upsertMainQuest(it) }
        rows("LocationActivity", LocationActivity::class.java).forEach { upsertLocationActivity(it) }
        rows("DlcQuest", DlcQuest::class.java).forEach { upsertDlcQuest(it) }
        // GearPart rows are seeded after Gear, and their setId values are matched against gear
        // rowids by the gear-and-parts helpers.
        rows("GearPart", GearPart::class.java).forEach { upsertGearPart(it) }
        rows("HutItem", HutItem::class.java).forEach { upsertHutItem(it) }
        rows("DanuTemplar", DanuTemplar::class.java).forEach { upsertDanuTemplar(it) }
        rows("WrathQuest", WrathQuest::class.java).forEach { upsertWrathQuest(it) }
        rows("WrathSideQuest", WrathSideQuest::class.java).forEach { upsertWrathSideQuest(it) }
        rows("WrathLocationActivity", WrathLocationActivity::class.java).forEach { upsertWrathLocationActivity(it) }
        rows("ParisQuest", ParisQuest::class.java).forEach { upsertParisQuest(it) }
        rows("ParisLocationActivity", ParisLocationActivity::class.java).forEach { upsertParisLocationActivity(it) }
        rows("DiscoveryQuest", DiscoveryQuest::class.java).forEach { upsertDiscoveryQuest(it) }
        rows("SkyeActivity", SkyeActivity::class.java).forEach { upsertSkyeActivity(it) }
        rows("RagnarokQuest", RagnarokQuest::class.java).forEach { upsertRagnarokQuest(it) }
        rows("RagnarokLocationActivity", RagnarokLocationActivity::class.java).forEach { upsertRagnarokLocationActivity(it) }
        // Reached only when every table went through without an exception, so the method returns
        // true or throws and never returns false.
        return true
    }
}
