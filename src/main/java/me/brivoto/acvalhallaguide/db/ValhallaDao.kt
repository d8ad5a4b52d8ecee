package me.brivoto.acvalhallaguide.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * DAO to access the Assassins Creed database.
 *
 * Inserts ignore conflicts and return -1 in that case, so the upsert functions
 * update the existing row instead.
 */
@Dao
interface ValhallaDao {

    // --- Achievements ---
    @Query("SELECT * FROM achievements ORDER BY type, dlc, id")
    fun observeAllAchievements(): Flow<List<Achievement>>

    /**
     * Results within a single type are ordered by id only.
     */
    @Query("SELECT * FROM achievements WHERE type = :type ORDER BY id")
    fun observeAchievementsByType(type: Int): Flow<List<Achievement>>

    @Query("SELECT * FROM achievements WHERE dlc = :dlc ORDER BY id")
    fun observeAchievementsByDlc(dlc: Int): Flow<List<Achievement>>

    @Query("SELECT * FROM achievements WHERE type = :type AND dlc = :dlc ORDER BY id")
    fun observeAchievementsByTypeAndDlc(type: Int, dlc: Int): Flow<List<Achievement>>

    /**
     * Only one dlc is matched here, while several types are allowed. An empty types array yields
     * an empty list.
     */
    @Query("SELECT * FROM achievements WHERE type IN (:types) AND dlc = :dlc ORDER BY id")
    fun observeAchievementsByTypes(types: IntArray, dlc: Int): Flow<List<Achievement>>

    @Query("SELECT COUNT(*) FROM achievements")
    suspend fun countAchievements(): Int

    /**
     * Room stores Boolean columns as 0 and 1, so completed = 1 matches the checked rows.
     */
    @Query("SELECT COUNT(*) FROM achievements WHERE completed = 1")
    suspend fun countCompletedAchievements(): Int

    @Query("SELECT COUNT(*) FROM achievements WHERE type = :type AND completed = 1")
    suspend fun countCompletedAchievementsByType(type: Int): Int

    /**
     * The caller supplies any LIKE wildcards in name, since none are added here. The states array
     * holds the completion states to count. Passing both true and false counts every matching
     * name, and an empty array counts nothing.
     */
    @Query("SELECT COUNT(*) FROM achievements WHERE name LIKE :name AND completed IN (:states)")
    suspend fun countFilteredAchievements(name: String, states: BooleanArray): Int

    @Query("UPDATE achievements SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckAchievement(id: Int, checked: Boolean)

    @Query("UPDATE achievements SET completed = :checked WHERE type = :type")
    suspend fun checkUncheckAchievementsByType(type: Int, checked: Boolean)

    @Query("DELETE FROM achievements WHERE id = :id")
    suspend fun deleteAchievementById(id: Int)

    /**
     * Every row with exactly this name is removed, not only the first one.
     */
    @Query("DELETE FROM achievements WHERE name = :name")
    suspend fun deleteAchievementByName(name: String)

    /**
     * This removes a whole type and dlc group at once, for example before that group is loaded
     * again.
     */
    @Query("DELETE FROM achievements WHERE type = :type AND dlc = :dlc")
    suspend fun deleteAchievementsByTypeAndDlc(type: Int, dlc: Int)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAchievement(achievement: Achievement): Long

    /**
     * The completed column is left out on purpose, so an upsert never resets progress.
     */
    @Query("UPDATE achievements SET name = :name, description = :description, type = :type, dlc = :dlc, hidden = :hidden WHERE id = :id")
    suspend fun updateAchievement(
        id: Int,
        name: String,
        description: String,
        type: Int,
        dlc: Int,
        hidden: Boolean
    )

    /**
     * The insert returns -1 when the id already exists. The update then rewrites the catalogue
     * columns but leaves completed as stored, so loading the data again keeps the user's progress.
     */
    suspend fun upsertAchievement(achievement: Achievement) {
        // Only -1L marks a conflict; any other result is the rowid of the new row, and nothing
        // more is done.
        if (insertAchievement(achievement) == -1L)
            updateAchievement(
                achievement.id,
                achievement.name,
                achievement.description,
                achievement.type,
                achievement.dlc,
                achievement.hidden
            )
    }

    // --- Danu templars ---
    @Query("SELECT * FROM danu_templars ORDER BY id")
    fun observeAllDanuTemplars(): Flow<List<DanuTemplar>>

    /**
     * This Flow emits again whenever the danu_templars table changes, not only this row.
     */
    @Query("SELECT * FROM danu_templars WHERE id = :id")
    fun observeDanuTemplar(id: Int): Flow<DanuTemplar>

    @Query("SELECT COUNT(*) FROM danu_templars")
    suspend fun countDanuTemplars(): Int

    @Query("SELECT COUNT(*) FROM danu_templars WHERE completed = 1")
    suspend fun countCompletedDanuTemplars(): Int

    @Query("UPDATE danu_templars SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckDanuTemplar(id: Int, checked: Boolean)

    /**
     * This has no WHERE clause, so every danu templar gets the given status.
     */
    @Query("UPDATE danu_templars SET completed = :checked")
    suspend fun checkUncheckAllDanuTemplars(checked: Boolean)

    @Query("DELETE FROM danu_templars WHERE id = :id")
    suspend fun deleteDanuTemplarById(id: Int)

    @Query("DELETE FROM danu_templars WHERE name = :name")
    suspend fun deleteDanuTemplarByName(name: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDanuTemplar(templar: DanuTemplar): Long

    /**
     * Only the name is refreshed on conflict, and completed is kept.
     */
    @Query("UPDATE danu_templars SET name = :name WHERE id = :id")
    suspend fun updateDanuTemplar(id: Int, name: String)

    suspend fun upsertDanuTemplar(templar: DanuTemplar) {
        if (insertDanuTemplar(templar) == -1L)
            updateDanuTemplar(templar.id, templar.name)
    }

    // --- Discovery quests ---
    @Query("SELECT * FROM discovery_quests ORDER BY id")
    fun observeAllDiscoveryQuests(): Flow<List<DiscoveryQuest>>

    @Query("SELECT * FROM discovery_quests WHERE id = :id")
    fun observeDiscoveryQuest(id: Int): Flow<DiscoveryQuest>

    @Query("SELECT COUNT(*) FROM discovery_quests")
    suspend fun countDiscoveryQuests(): Int

    @Query("SELECT COUNT(*) FROM discovery_quests WHERE completed = 1")
    suspend fun countCompletedDiscoveryQuests(): Int

    @Query("UPDATE discovery_quests SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckDiscoveryQuest(id: Int, checked: Boolean)

    @Query("UPDATE discovery_quests SET completed = :checked")
    suspend fun checkUncheckAllDiscoveryQuests(checked: Boolean)

    @Query("DELETE FROM discovery_quests WHERE id = :id")
    suspend fun deleteDiscoveryQuestById(id: Int)

    @Query("DELETE FROM discovery_quests WHERE name = :name")
    suspend fun deleteDiscoveryQuestByName(name: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDiscoveryQuest(quest: DiscoveryQuest): Long

    /**
     * Only the name is refreshed, so the quest's progress survives an upsert.
     */
    @Query("UPDATE discovery_quests SET name = :name WHERE id = :id")
    suspend fun updateDiscoveryQuest(id: Int, name: String)

    suspend fun upsertDiscoveryQuest(quest: DiscoveryQuest) {
        if (insertDiscoveryQuest(quest) == -1L)
            updateDiscoveryQuest(quest.id, quest.name)
    }

    // --- DLC quests ---
    @Query("SELECT * FROM dlc_quests ORDER BY dlc, id")
    fun observeAllDlcQuests(): Flow<List<DlcQuest>>

    @Query("SELECT * FROM dlc_quests WHERE dlc = :dlc ORDER BY id")
    fun observeDlcQuestsByDlc(dlc: Int): Flow<List<DlcQuest>>

    @Query("SELECT COUNT(*) FROM dlc_quests")
    suspend fun countDlcQuests(): Int

    @Query("SELECT COUNT(*) FROM dlc_quests WHERE completed = 1")
    suspend fun countCompletedDlcQuests(): Int

    @Query("SELECT COUNT(*) FROM dlc_quests WHERE dlc = :dlc AND completed = 1")
    suspend fun countCompletedDlcQuestsByDlc(dlc: Int): Int

    @Query("UPDATE dlc_quests SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckDlcQuest(id: Int, checked: Boolean)

    /**
     * All quests of one dlc get the same status.
     */
    @Query("UPDATE dlc_quests SET completed = :checked WHERE dlc = :dlc")
    suspend fun checkUncheckDlcQuestsByDlc(dlc: Int, checked: Boolean)

    @Query("UPDATE dlc_quests SET completed = :checked")
    suspend fun checkUncheckAllDlcQuests(checked: Boolean)

    @Query("DELETE FROM dlc_quests WHERE id = :id")
    suspend fun deleteDlcQuestById(id: Int)

    @Query("DELETE FROM dlc_quests WHERE name = :name")
    suspend fun deleteDlcQuestByName(name: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDlcQuest(quest: DlcQuest): Long

    /**
     * The dlc can change on upsert, which moves the quest to another dlc group while keeping
     * completed.
     */
    @Query("UPDATE dlc_quests SET name = :name, dlc = :dlc WHERE id = :id")
    suspend fun updateDlcQuest(id: Int, name: String, dlc: Int)

    suspend fun upsertDlcQuest(quest: DlcQuest) {
        if (insertDlcQuest(quest) == -1L)
            updateDlcQuest(quest.id, quest.name, quest.dlc)
    }

    // --- Fish ---
    @Query("SELECT * FROM fishes ORDER BY id")
    fun observeAllFish(): Flow<List<Fish>>

    @Query("SELECT * FROM fishes WHERE id = :id")
    fun observeFish(id: Int): Flow<Fish>

    @Query("SELECT COUNT(*) FROM fishes")
    suspend fun countFish(): Int

    @Query("SELECT COUNT(*) FROM fishes WHERE completed = 1")
    suspend fun countCompletedFish(): Int

    @Query("UPDATE fishes SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckFish(id: Int, checked: Boolean)

    @Query("UPDATE fishes SET completed = :checked")
    suspend fun checkUncheckAllFish(checked: Boolean)

    @Query("DELETE FROM fishes WHERE id = :id")
    suspend fun deleteFishById(id: Int)

    @Query("DELETE FROM fishes WHERE name = :name")
    suspend fun deleteFishByName(name: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFish(fish: Fish): Long

    /**
     * Only the name is rewritten, and completed stays.
     */
    @Query("UPDATE fishes SET name = :name WHERE id = :id")
    suspend fun updateFish(id: Int, name: String)

    suspend fun upsertFish(fish: Fish) {
        if (insertFish(fish) == -1L)
            updateFish(fish.id, fish.name)
    }

    // --- Gear ---
    @Query("SELECT * FROM gear ORDER BY dlc, type, id")
    fun observeAllGear(): Flow<List<Gear>>

    @Query("SELECT * FROM gear WHERE id = :id")
    fun observeGear(id: Int): Flow<Gear>

    @Query("SELECT * FROM gear WHERE type = :type ORDER BY id")
    fun observeGearByType(type: Int): Flow<List<Gear>>

    @Query("SELECT * FROM gear WHERE dlc = :dlc ORDER BY id")
    fun observeGearByDlc(dlc: Int): Flow<List<Gear>>

    @Query("SELECT * FROM gear WHERE type = :type AND dlc = :dlc ORDER BY id")
    fun observeGearByTypeAndDlc(type: Int, dlc: Int): Flow<List<Gear>>

    /**
     * Several types and one dlc. An empty types array matches no gear.
     */
    @Query("SELECT * FROM gear WHERE type IN (:types) AND dlc = :dlc ORDER BY id")
    fun observeGearByTypes(types: IntArray, dlc: Int): Flow<List<Gear>>

    /**
     * The same three filters as countFilteredGear, but this one takes a single dlc. An empty types
     * or states array makes IN match nothing, so the Flow emits an empty list.
     */
    @Query("SELECT * FROM gear WHERE dlc = :dlc AND type IN (:types) AND completed IN (:states) ORDER BY id")
    fun observeFilteredGear(dlc: Int, types: IntArray, states: BooleanArray): Flow<List<Gear>>

    @Query("SELECT COUNT(*) FROM gear")
    suspend fun countGear(): Int

    @Query("SELECT COUNT(*) FROM gear WHERE completed = 1")
    suspend fun countCompletedGear(): Int

    @Query("SELECT COUNT(*) FROM gear WHERE type = :type AND completed = 1")
    suspend fun countCompletedGearByType(type: Int): Int

    /**
     * This takes an array of dlcs, unlike observeFilteredGear, so one count can cover several
     * dlcs. An empty array in any argument gives 0.
     */
    @Query("SELECT COUNT(*) FROM gear WHERE dlc IN (:dlcs) AND type IN (:types) AND completed IN (:states)")
    suspend fun countFilteredGear(dlcs: IntArray, types: IntArray, states: BooleanArray): Int

    /**
     * This changes the gear row only. Its parts keep their own status.
     */
    @Query("UPDATE gear SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckGear(id: Int, checked: Boolean)

    @Query("UPDATE gear SET completed = :checked WHERE type = :type")
    suspend fun checkUncheckGearByType(type: Int, checked: Boolean)

    /**
     * This changes gear of one type within one dlc. The type-only variant above it spans every
     * dlc.
     */
    @Query("UPDATE gear SET completed = :checked WHERE type = :type AND dlc = :dlc")
    suspend fun checkUncheckGearByTypeAndDlc(type: Int, dlc: Int, checked: Boolean)

    /**
     * An empty ids array changes nothing.
     */
    @Query("UPDATE gear SET completed = :checked WHERE id IN (:ids)")
    suspend fun checkUncheckGearByIds(ids: IntArray, checked: Boolean)

    /**
     * The WHERE clause is the same as in countFilteredGear, so the rows changed are the rows that
     * call counts. Including the target state in states has no visible effect on those rows.
     */
    @Query("UPDATE gear SET completed = :checked WHERE dlc IN (:dlcs) AND type IN (:types) AND completed IN (:states)")
    suspend fun checkUncheckFilteredGear(
        dlcs: IntArray,
        types: IntArray,
        states: BooleanArray,
        checked: Boolean
    )

    @Query("DELETE FROM gear WHERE id = :id")
    suspend fun deleteGearById(id: Int)

    /**
     * Clears one type and dlc group of gear. Its parts are not touched by this statement.
     */
    @Query("DELETE FROM gear WHERE type = :type AND dlc = :dlc")
    suspend fun deleteGearByTypeAndDlc(type: Int, dlc: Int)

    /**
     * Every gear row whose id is not in ids is removed. An empty array makes NOT IN match every
     * row, so the whole table is cleared.
     */
    @Query("DELETE FROM gear WHERE id NOT IN (:ids)")
    suspend fun deleteGearNotIn(ids: IntArray)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertGear(gear: Gear): Long

    /**
     * The type and dlc can be rewritten, which moves the gear between groups. Its parts and
     * completed flag are kept.
     */
    @Query("UPDATE gear SET name = :name, type = :type, dlc = :dlc WHERE id = :id")
    suspend fun updateGear(id: Int, name: String, type: Int, dlc: Int)

    suspend fun upsertGear(gear: Gear) {
        if (insertGear(gear) == -1L)
            updateGear(gear.id, gear.name, gear.type, gear.dlc)
    }

    // --- Gear parts ---
    @Query("SELECT * FROM gear_parts WHERE gearId = :gearId ORDER BY id")
    fun observePartsOfGear(gearId: Int): Flow<List<GearPart>>

    @Query("SELECT COUNT(*) FROM gear_parts")
    suspend fun countGearParts(): Int

    @Query("SELECT COUNT(*) FROM gear_parts WHERE completed = 1")
    suspend fun countCompletedGearParts(): Int

    @Query("SELECT COUNT(*) FROM gear_parts WHERE gearId = :gearId")
    suspend fun countPartsOfGear(gearId: Int): Int

    @Query("SELECT COUNT(*) FROM gear_parts WHERE gearId = :gearId AND completed = 1")
    suspend fun countCompletedPartsOfGear(gearId: Int): Int

    @Query("UPDATE gear_parts SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckGearPart(id: Int, checked: Boolean)

    /**
     * This changes the parts only. The gear's own completed flag stays as it is until
     * checkUncheckGearPartsWithGear or checkUncheckGearAndParts runs.
     */
    @Query("UPDATE gear_parts SET completed = :checked WHERE gearId = :gearId")
    suspend fun checkUncheckGearPartsOfGear(gearId: Int, checked: Boolean)

    /**
     * The gearId condition limits the change to parts of this gear, even if ids contains parts of
     * another gear.
     */
    @Query("UPDATE gear_parts SET completed = :checked WHERE gearId = :gearId AND id IN (:ids)")
    suspend fun checkUncheckGearPartsByIds(gearId: Int, ids: IntArray, checked: Boolean)

    @Query("DELETE FROM gear_parts WHERE id = :id")
    suspend fun deleteGearPartById(id: Int)

    /**
     * Only parts of this gear are removed. An empty ids array removes every part of the gear, and
     * parts of other gear are never touched.
     */
    @Query("DELETE FROM gear_parts WHERE gearId = :gearId AND id NOT IN (:ids)")
    suspend fun deleteGearPartsNotIn(gearId: Int, ids: IntArray)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertGearPart(part: GearPart): Long

    @Query("UPDATE gear_parts SET gearId = :gearId WHERE id = :id")
    suspend fun updateGearPart(id: Int, gearId: Int)

    /**
     * On conflict only gearId is rewritten, which moves an existing part to the given gear. Its
     * completed flag stays as stored.
     */
    suspend fun upsertGearPart(part: GearPart) {
        if (insertGearPart(part) == -1L)
            updateGearPart(part.id, part.gearId)
    }

    // --- Hut items ---
    @Query("SELECT * FROM hut_items ORDER BY dlc, id")
    fun observeAllHutItems(): Flow<List<HutItem>>

    @Query("SELECT * FROM hut_items WHERE dlc = :dlc ORDER BY id")
    fun observeHutItemsByDlc(dlc: Int): Flow<List<HutItem>>

    @Query("SELECT COUNT(*) FROM hut_items")
    suspend fun countHutItems(): Int

    @Query("SELECT COUNT(*) FROM hut_items WHERE completed = 1")
    suspend fun countCompletedHutItems(): Int

    @Query("SELECT COUNT(*) FROM hut_items WHERE dlc = :dlc AND completed = 1")
    suspend fun countCompletedHutItemsByDlc(dlc: Int): Int

    @Query("UPDATE hut_items SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckHutItem(id: Int, checked: Boolean)

    @Query("DELETE FROM hut_items WHERE id = :id")
    suspend fun deleteHutItemById(id: Int)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertHutItem(item: HutItem): Long

    /**
     * Name and dlc are refreshed, and completed is kept.
     */
    @Query("UPDATE hut_items SET name = :name, dlc = :dlc WHERE id = :id")
    suspend fun updateHutItem(id: Int, name: String, dlc: Int)

    suspend fun upsertHutItem(item: HutItem) {
        if (insertHutItem(item) == -1L)
            updateHutItem(item.id, item.name, item.dlc)
    }

    // --- Location activities ---
    @Query("SELECT * FROM location_activities WHERE type = :type ORDER BY id")
    fun observeLocationActivitiesByType(type: Int): Flow<List<LocationActivity>>

    @Query("SELECT * FROM location_activities WHERE region = :region ORDER BY id")
    fun observeLocationActivitiesByRegion(region: Int): Flow<List<LocationActivity>>

    @Query("SELECT * FROM location_activities WHERE type = :type AND region = :region ORDER BY id")
    fun observeLocationActivitiesByTypeAndRegion(type: Int, region: Int): Flow<List<LocationActivity>>

    /**
     * The region is fixed and types and states are lists. Pass both true and false in states to
     * ignore completion.
     */
    @Query("SELECT * FROM location_activities WHERE region = :region AND type IN (:types) AND completed IN (:states) ORDER BY id")
    fun observeFilteredLocationActivities(
        region: Int,
        types: IntArray,
        states: BooleanArray
    ): Flow<List<LocationActivity>>

    @Query("SELECT COUNT(*) FROM location_activities")
    suspend fun countLocationActivities(): Int

    @Query("SELECT COUNT(*) FROM location_activities WHERE completed = 1")
    suspend fun countCompletedLocationActivities(): Int

    @Query("SELECT COUNT(*) FROM location_activities WHERE type = :type AND completed = 1")
    suspend fun countCompletedLocationActivitiesByType(type: Int): Int

    /**
     * The filter matches observeFilteredLocationActivities, so the count equals the size of the
     * list that Flow emits for the same arguments.
     */
    @Query("SELECT COUNT(*) FROM location_activities WHERE region = :region AND type IN (:types) AND completed IN (:states)")
    suspend fun countFilteredLocationActivities(
        region: Int,
        types: IntArray,
        states: BooleanArray
    ): Int

    @Query("UPDATE location_activities SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckLocationActivity(id: Int, checked: Boolean)

    @Query("UPDATE location_activities SET completed = :checked WHERE type = :type")
    suspend fun checkUncheckLocationActivitiesByType(type: Int, checked: Boolean)

    /**
     * This has no WHERE clause and changes every location activity.
     */
    @Query("UPDATE location_activities SET completed = :checked")
    suspend fun checkUncheckAllLocationActivities(checked: Boolean)

    /**
     * Same WHERE clause as countFilteredLocationActivities, so only the rows in the current
     * filtered view change.
     */
    @Query("UPDATE location_activities SET completed = :checked WHERE region = :region AND type IN (:types) AND completed IN (:states)")
    suspend fun checkUncheckFilteredLocationActivities(
        region: Int,
        types: IntArray,
        states: BooleanArray,
        checked: Boolean
    )

    /**
     * Only the description changes. Name, type, region and completed are kept.
     */
    @Query("UPDATE location_activities SET description = :description WHERE id = :id")
    suspend fun setLocationActivityDescription(id: Int, description: String)

    @Query("DELETE FROM location_activities WHERE id = :id")
    suspend fun deleteLocationActivityById(id: Int)

    @Query("DELETE FROM location_activities WHERE name = :name")
    suspend fun deleteLocationActivityByName(name: String)

    @Query("DELETE FROM location_activities WHERE type = :type AND region = :region")
    suspend fun deleteLocationActivitiesByTypeAndRegion(type: Int, region: Int)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLocationActivity(activity: LocationActivity): Long

    /**
     * The completed column is left out, so the description and other catalogue fields can be
     * refreshed without losing progress.
     */
    @Query("UPDATE location_activities SET name = :name, type = :type, region = :region, description = :description WHERE id = :id")
    suspend fun updateLocationActivity(
        id: Int,
        name: String,
        type: Int,
        region: Int,
        description: String
    )

    suspend fun upsertLocationActivity(activity: LocationActivity) {
        if (insertLocationActivity(activity) == -1L)
            updateLocationActivity(
                activity.id,
                activity.name,
                activity.type,
                activity.region,
                activity.description
            )
    }

    // --- Main quests ---
    @Query("SELECT * FROM main_quests ORDER BY type, dlc, id")
    fun observeAllMainQuests(): Flow<List<MainQuest>>

    @Query("SELECT * FROM main_quests WHERE type = :type ORDER BY id")
    fun observeMainQuestsByType(type: Int): Flow<List<MainQuest>>

    @Query("SELECT * FROM main_quests WHERE dlc = :dlc ORDER BY id")
    fun observeMainQuestsByDlc(dlc: Int): Flow<List<MainQuest>>

    @Query("SELECT * FROM main_quests WHERE type = :type AND dlc = :dlc ORDER BY id")
    fun observeMainQuestsByTypeAndDlc(type: Int, dlc: Int): Flow<List<MainQuest>>

    /**
     * Several types and one dlc, as for gear and achievements.
     */
    @Query("SELECT * FROM main_quests WHERE type IN (:types) AND dlc = :dlc ORDER BY id")
    fun observeMainQuestsByTypes(types: IntArray, dlc: Int): Flow<List<MainQuest>>

    /**
     * The same filter pattern as the gear and location activity filters. An empty types or states
     * array selects no rows.
     */
    @Query("SELECT * FROM main_quests WHERE dlc = :dlc AND type IN (:types) AND completed IN (:states) ORDER BY id")
    fun observeFilteredMainQuests(
        dlc: Int,
        types: IntArray,
        states: BooleanArray
    ): Flow<List<MainQuest>>

    @Query("SELECT COUNT(*) FROM main_quests")
    suspend fun countMainQuests(): Int

    @Query("SELECT COUNT(*) FROM main_quests WHERE completed = 1")
    suspend fun countCompletedMainQuests(): Int

    @Query("SELECT COUNT(*) FROM main_quests WHERE type = :type AND completed = 1")
    suspend fun countCompletedMainQuestsByType(type: Int): Int

    @Query("UPDATE main_quests SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckMainQuest(id: Int, checked: Boolean)

    @Query("UPDATE main_quests SET completed = :checked WHERE type = :type")
    suspend fun checkUncheckMainQuestsByType(type: Int, checked: Boolean)

    /**
     * This has no WHERE clause and changes every main quest.
     */
    @Query("UPDATE main_quests SET completed = :checked")
    suspend fun checkUncheckAllMainQuests(checked: Boolean)

    @Query("DELETE FROM main_quests WHERE id = :id")
    suspend fun deleteMainQuestById(id: Int)

    @Query("DELETE FROM main_quests WHERE name = :name")
    suspend fun deleteMainQuestByName(name: String)

    @Query("DELETE FROM main_quests WHERE type = :type AND dlc = :dlc")
    suspend fun deleteMainQuestsByTypeAndDlc(type: Int, dlc: Int)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMainQuest(quest: MainQuest): Long

    /**
     * Type and dlc can be changed by an upsert, and completed is kept.
     */
    @Query("UPDATE main_quests SET name = :name, type = :type, dlc = :dlc WHERE id = :id")
    suspend fun updateMainQuest(id: Int, name: String, type: Int, dlc: Int)

    suspend fun upsertMainQuest(quest: MainQuest) {
        if (insertMainQuest(quest) == -1L)
            updateMainQuest(quest.id, quest.name, quest.type, quest.dlc)
    }

    // --- Paris location activities ---
    @Query("SELECT * FROM paris_location_activities WHERE type = :type ORDER BY id")
    fun observeParisLocationActivitiesByType(type: Int): Flow<List<ParisLocationActivity>>

    @Query("SELECT * FROM paris_location_activities WHERE region = :region ORDER BY id")
    fun observeParisLocationActivitiesByRegion(region: Int): Flow<List<ParisLocationActivity>>

    @Query("SELECT * FROM paris_location_activities WHERE type = :type AND region = :region ORDER BY id")
    fun observeParisLocationActivitiesByTypeAndRegion(type: Int, region: Int): Flow<List<ParisLocationActivity>>

    @Query("SELECT COUNT(*) FROM paris_location_activities")
    suspend fun countParisLocationActivities(): Int

    @Query("SELECT COUNT(*) FROM paris_location_activities WHERE completed = 1")
    suspend fun countCompletedParisLocationActivities(): Int

    @Query("SELECT COUNT(*) FROM paris_location_activities WHERE type = :type AND completed = 1")
    suspend fun countCompletedParisLocationActivitiesByType(type: Int): Int

    @Query("UPDATE paris_location_activities SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckParisLocationActivity(id: Int, checked: Boolean)

    @Query("UPDATE paris_location_activities SET completed = :checked WHERE type = :type")
    suspend fun checkUncheckParisLocationActivitiesByType(type: Int, checked: Boolean)

    /**
     * This has no WHERE clause and changes every row in the table.
     */
    @Query("UPDATE paris_location_activities SET completed = :checked")
    suspend fun checkUncheckAllParisLocationActivities(checked: Boolean)

    @Query("DELETE FROM paris_location_activities WHERE id = :id")
    suspend fun deleteParisLocationActivityById(id: Int)

    @Query("DELETE FROM paris_location_activities WHERE name = :name")
    suspend fun deleteParisLocationActivityByName(name: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertParisLocationActivity(activity: ParisLocationActivity): Long

    /**
     * Same columns as for location activities, and completed is left alone.
     */
    @Query("UPDATE paris_location_activities SET name = :name, type = :type, region = :region, description = :description WHERE id = :id")
    suspend fun updateParisLocationActivity(
        id: Int,
        name: String,
        type: Int,
        region: Int,
        description: String
    )

    suspend fun upsertParisLocationActivity(activity: ParisLocationActivity) {
        if (insertParisLocationActivity(activity) == -1L)
            updateParisLocationActivity(
                activity.id,
                activity.name,
                activity.type,
                activity.region,
                activity.description
            )
    }

    // --- Paris quests ---
    @Query("SELECT * FROM paris_quests WHERE type = :type ORDER BY id")
    fun observeParisQuestsByType(type: Int): Flow<List<ParisQuest>>

    /**
     * This matches rows of either type in one list, ordered by id, so the two types are
     * interleaved.
     */
    @Query("SELECT * FROM paris_quests WHERE type = :firstType OR type = :secondType ORDER BY id")
    fun observeParisQuestsByEitherType(firstType: Int, secondType: Int): Flow<List<ParisQuest>>

    @Query("SELECT COUNT(*) FROM paris_quests")
    suspend fun countParisQuests(): Int

    @Query("SELECT COUNT(*) FROM paris_quests WHERE completed = 1")
    suspend fun countCompletedParisQuests(): Int

    @Query("SELECT COUNT(*) FROM paris_quests WHERE type = :type AND completed = 1")
    suspend fun countCompletedParisQuestsByType(type: Int): Int

    @Query("UPDATE paris_quests SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckParisQuest(id: Int, checked: Boolean)

    @Query("UPDATE paris_quests SET completed = :checked WHERE type = :type")
    suspend fun checkUncheckParisQuestsByType(type: Int, checked: Boolean)

    /**
     * This has no WHERE clause and changes every Paris quest.
     */
    @Query("UPDATE paris_quests SET completed = :checked")
    suspend fun checkUncheckAllParisQuests(checked: Boolean)

    @Query("DELETE FROM paris_quests WHERE id = :id")
    suspend fun deleteParisQuestById(id: Int)

    @Query("DELETE FROM paris_quests WHERE name = :name")
    suspend fun deleteParisQuestByName(name: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertParisQuest(quest: ParisQuest): Long

    /**
     * Name and type are refreshed, and completed is kept.
     */
    @Query("UPDATE paris_quests SET name = :name, type = :type WHERE id = :id")
    suspend fun updateParisQuest(id: Int, name: String, type: Int)

    suspend fun upsertParisQuest(quest: ParisQuest) {
        if (insertParisQuest(quest) == -1L)
            updateParisQuest(quest.id, quest.name, quest.type)
    }

    // --- Ragnarok location activities ---
    @Query("SELECT * FROM ragnarok_location_activities WHERE type = :type ORDER BY id")
    fun observeRagnarokLocationActivitiesByType(type: Int): Flow<List<RagnarokLocationActivity>>

    @Query("SELECT * FROM ragnarok_location_activities WHERE region = :region ORDER BY id")
    fun observeRagnarokLocationActivitiesByRegion(region: Int): Flow<List<RagnarokLocationActivity>>

    @Query("SELECT * FROM ragnarok_location_activities WHERE type = :type AND region = :region ORDER BY id")
    fun observeRagnarokLocationActivitiesByTypeAndRegion(type: Int, region: Int): Flow<List<RagnarokLocationActivity>>

    @Query("SELECT COUNT(*) FROM ragnarok_location_activities")
    suspend fun countRagnarokLocationActivities(): Int

    @Query("SELECT COUNT(*) FROM ragnarok_location_activities WHERE completed = 1")
    suspend fun countCompletedRagnarokLocationActivities(): Int

    @Query("SELECT COUNT(*) FROM ragnarok_location_activities WHERE type = :type AND completed = 1")
    suspend fun countCompletedRagnarokLocationActivitiesByType(type: Int): Int

    @Query("UPDATE ragnarok_location_activities SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckRagnarokLocationActivity(id: Int, checked: Boolean)

    @Query("UPDATE ragnarok_location_activities SET completed = :checked WHERE type = :type")
    suspend fun checkUncheckRagnarokLocationActivitiesByType(type: Int, checked: Boolean)

    @Query("UPDATE ragnarok_location_activities SET completed = :checked")
    suspend fun checkUncheckAllRagnarokLocationActivities(checked: Boolean)

    @Query("DELETE FROM ragnarok_location_activities WHERE id = :id")
    suspend fun deleteRagnarokLocationActivityById(id: Int)

    @Query("DELETE FROM ragnarok_location_activities WHERE name = :name")
    suspend fun deleteRagnarokLocationActivityByName(name: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRagnarokLocationActivity(activity: RagnarokLocationActivity): Long

    /**
     * The completed column is not in the SET list, so progress is preserved.
     */
    @Query("UPDATE ragnarok_location_activities SET name = :name, type = :type, region = :region, description = :description WHERE id = :id")
    suspend fun updateRagnarokLocationActivity(
        id: Int,
        name: String,
        type: Int,
        region: Int,
        description: String
    )

    suspend fun upsertRagnarokLocationActivity(activity: RagnarokLocationActivity) {
        if (insertRagnarokLocationActivity(activity) == -1L)
            updateRagnarokLocationActivity(
                activity.id,
                activity.name,
                activity.type,
                activity.region,
                activity.description
            )
    }

    // --- Ragnarok quests ---
    @Query("SELECT * FROM ragnarok_quests WHERE type = :type ORDER BY id")
    fun observeRagnarokQuestsByType(type: Int): Flow<List<RagnarokQuest>>

    /**
     * Two types are merged into one id-ordered list, the same as for Paris quests.
     */
    @Query("SELECT * FROM ragnarok_quests WHERE type = :firstType OR type = :secondType ORDER BY id")
    fun observeRagnarokQuestsByEitherType(firstType: Int, secondType: Int): Flow<List<RagnarokQuest>>

    @Query("SELECT COUNT(*) FROM ragnarok_quests")
    suspend fun countRagnarokQuests(): Int

    @Query("SELECT COUNT(*) FROM ragnarok_quests WHERE completed = 1")
    suspend fun countCompletedRagnarokQuests(): Int

    @Query("SELECT COUNT(*) FROM ragnarok_quests WHERE type = :type AND completed = 1")
    suspend fun countCompletedRagnarokQuestsByType(type: Int): Int

    @Query("UPDATE ragnarok_quests SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckRagnarokQuest(id: Int, checked: Boolean)

    @Query("UPDATE ragnarok_quests SET completed = :checked WHERE type = :type")
    suspend fun checkUncheckRagnarokQuestsByType(type: Int, checked: Boolean)

    @Query("UPDATE ragnarok_quests SET completed = :checked")
    suspend fun checkUncheckAllRagnarokQuests(checked: Boolean)

    @Query("DELETE FROM ragnarok_quests WHERE id = :id")
    suspend fun deleteRagnarokQuestById(id: Int)

    @Query("DELETE FROM ragnarok_quests WHERE name = :name")
    suspend fun deleteRagnarokQuestByName(name: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRagnarokQuest(quest: RagnarokQuest): Long

    /**
     * Name and type only, so completed stays.
     */
    @Query("UPDATE ragnarok_quests SET name = :name, type = :type WHERE id = :id")
    suspend fun updateRagnarokQuest(id: Int, name: String, type: Int)

    suspend fun upsertRagnarokQuest(quest: RagnarokQuest) {
        if (insertRagnarokQuest(quest) == -1L)
            updateRagnarokQuest(quest.id, quest.name, quest.type)
    }

    // --- Skye activities ---
    @Query("SELECT * FROM skye_activities WHERE type = :type ORDER BY id")
    fun observeSkyeActivitiesByType(type: Int): Flow<List<SkyeActivity>>

    @Query("SELECT COUNT(*) FROM skye_activities")
    suspend fun countSkyeActivities(): Int

    @Query("SELECT COUNT(*) FROM skye_activities WHERE completed = 1")
    suspend fun countCompletedSkyeActivities(): Int

    @Query("SELECT COUNT(*) FROM skye_activities WHERE type = :type AND completed = 1")
    suspend fun countCompletedSkyeActivitiesByType(type: Int): Int

    @Query("UPDATE skye_activities SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckSkyeActivity(id: Int, checked: Boolean)

    @Query("UPDATE skye_activities SET completed = :checked WHERE type = :type")
    suspend fun checkUncheckSkyeActivitiesByType(type: Int, checked: Boolean)

    @Query("UPDATE skye_activities SET completed = :checked")
    suspend fun checkUncheckAllSkyeActivities(checked: Boolean)

    @Query("DELETE FROM skye_activities WHERE id = :id")
    suspend fun deleteSkyeActivityById(id: Int)

    @Query("DELETE FROM skye_activities WHERE name = :name")
    suspend fun deleteSkyeActivityByName(name: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSkyeActivity(activity: SkyeActivity): Long

    /**
     * There is no region column here. Name, type and description are refreshed.
     */
    @Query("UPDATE skye_activities SET name = :name, type = :type, description = :description WHERE id = :id")
    suspend fun updateSkyeActivity(id: Int, name: String, type: Int, description: String)

    suspend fun upsertSkyeActivity(activity: SkyeActivity) {
        if (insertSkyeActivity(activity) == -1L)
            updateSkyeActivity(activity.id, activity.name, activity.type, activity.description)
    }

    // --- Templars ---
    @Query("SELECT * FROM templars ORDER BY type, id")
    fun observeAllTemplars(): Flow<List<Templar>>

    @Query("SELECT * FROM templars WHERE type = :type ORDER BY id")
    fun observeTemplarsByType(type: Int): Flow<List<Templar>>

    /**
     * Two templar types are merged into one list ordered by id.
     */
    @Query("SELECT * FROM templars WHERE type = :firstType OR type = :secondType ORDER BY id")
    fun observeTemplarsByEitherType(firstType: Int, secondType: Int): Flow<List<Templar>>

    @Query("SELECT COUNT(*) FROM templars")
    suspend fun countTemplars(): Int

    @Query("SELECT COUNT(*) FROM templars WHERE completed = 1")
    suspend fun countCompletedTemplars(): Int

    @Query("SELECT COUNT(*) FROM templars WHERE type = :type AND completed = 1")
    suspend fun countCompletedTemplarsByType(type: Int): Int

    @Query("UPDATE templars SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckTemplar(id: Int, checked: Boolean)

    @Query("UPDATE templars SET completed = :checked WHERE type = :type")
    suspend fun checkUncheckTemplarsByType(type: Int, checked: Boolean)

    @Query("UPDATE templars SET completed = :checked")
    suspend fun checkUncheckAllTemplars(checked: Boolean)

    @Query("DELETE FROM templars WHERE id = :id")
    suspend fun deleteTemplarById(id: Int)

    @Query("DELETE FROM templars WHERE name = :name")
    suspend fun deleteTemplarByName(name: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTemplar(templar: Templar): Long

    /**
     * Name and type only, so completed stays.
     */
    @Query("UPDATE templars SET name = :name, type = :type WHERE id = :id")
    suspend fun updateTemplar(id: Int, name: String, type: Int)

    suspend fun upsertTemplar(templar: Templar) {
        if (insertTemplar(templar) == -1L)
            updateTemplar(templar.id, templar.name, templar.type)
    }

    // --- Wrath location activities ---
    @Query("SELECT * FROM wrath_location_activities WHERE type = :type ORDER BY id")
    fun observeWrathLocationActivitiesByType(type: Int): Flow<List<WrathLocationActivity>>

    @Query("SELECT * FROM wrath_location_activities WHERE region = :region ORDER BY id")
    fun observeWrathLocationActivitiesByRegion(region: Int): Flow<List<WrathLocationActivity>>

    @Query("SELECT * FROM wrath_location_activities WHERE type = :type AND region = :region ORDER BY id")
    fun observeWrathLocationActivitiesByTypeAndRegion(type: Int, region: Int): Flow<List<WrathLocationActivity>>

    @Query("SELECT COUNT(*) FROM wrath_location_activities")
    suspend fun countWrathLocationActivities(): Int

    @Query("SELECT COUNT(*) FROM wrath_location_activities WHERE completed = 1")
    suspend fun countCompletedWrathLocationActivities(): Int

    @Query("SELECT COUNT(*) FROM wrath_location_activities WHERE type = :type AND completed = 1")
    suspend fun countCompletedWrathLocationActivitiesByType(type: Int): Int

    @Query("UPDATE wrath_location_activities SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckWrathLocationActivity(id: Int, checked: Boolean)

    @Query("UPDATE wrath_location_activities SET completed = :checked WHERE type = :type")
    suspend fun checkUncheckWrathLocationActivitiesByType(type: Int, checked: Boolean)

    @Query("UPDATE wrath_location_activities SET completed = :checked")
    suspend fun checkUncheckAllWrathLocationActivities(checked: Boolean)

    @Query("DELETE FROM wrath_location_activities WHERE id = :id")
    suspend fun deleteWrathLocationActivityById(id: Int)

    @Query("DELETE FROM wrath_location_activities WHERE name = :name")
    suspend fun deleteWrathLocationActivityByName(name: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWrathLocationActivity(activity: WrathLocationActivity): Long

    /**
     * The completed column is not rewritten.
     */
    @Query("UPDATE wrath_location_activities SET name = :name, type = :type, region = :region, description = :description WHERE id = :id")
    suspend fun updateWrathLocationActivity(
        id: Int,
        name: String,
        type: Int,
        region: Int,
        description: String
    )

    suspend fun upsertWrathLocationActivity(activity: WrathLocationActivity) {
        if (insertWrathLocationActivity(activity) == -1L)
            updateWrathLocationActivity(
                activity.id,
                activity.name,
                activity.type,
                activity.region,
                activity.description
            )
    }

    // --- Wrath quests ---
    @Query("SELECT * FROM wrath_quests WHERE type = :type ORDER BY id")
    fun observeWrathQuestsByType(type: Int): Flow<List<WrathQuest>>

    /**
     * Two types are merged into one list ordered by id.
     */
    @Query("SELECT * FROM wrath_quests WHERE type = :firstType OR type = :secondType ORDER BY id")
    fun observeWrathQuestsByEitherType(firstType: Int, secondType: Int): Flow<List<WrathQuest>>

    @Query("SELECT COUNT(*) FROM wrath_quests")
    suspend fun countWrathQuests(): Int

    @Query("SELECT COUNT(*) FROM wrath_quests WHERE completed = 1")
    suspend fun countCompletedWrathQuests(): Int

    @Query("SELECT COUNT(*) FROM wrath_quests WHERE type = :type AND completed = 1")
    suspend fun countCompletedWrathQuestsByType(type: Int): Int

    @Query("UPDATE wrath_quests SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckWrathQuest(id: Int, checked: Boolean)

    @Query("UPDATE wrath_quests SET completed = :checked WHERE type = :type")
    suspend fun checkUncheckWrathQuestsByType(type: Int, checked: Boolean)

    @Query("UPDATE wrath_quests SET completed = :checked")
    suspend fun checkUncheckAllWrathQuests(checked: Boolean)

    @Query("DELETE FROM wrath_quests WHERE id = :id")
    suspend fun deleteWrathQuestById(id: Int)

    @Query("DELETE FROM wrath_quests WHERE name = :name")
    suspend fun deleteWrathQuestByName(name: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWrathQuest(quest: WrathQuest): Long

    /**
     * Name and type only, so completed stays.
     */
    @Query("UPDATE wrath_quests SET name = :name, type = :type WHERE id = :id")
    suspend fun updateWrathQuest(id: Int, name: String, type: Int)

    suspend fun upsertWrathQuest(quest: WrathQuest) {
        if (insertWrathQuest(quest) == -1L)
            updateWrathQuest(quest.id, quest.name, quest.type)
    }

    // --- Wrath side quests ---
    @Query("SELECT * FROM wrath_side_quests WHERE type = :type ORDER BY id")
    fun observeWrathSideQuestsByType(type: Int): Flow<List<WrathSideQuest>>

    /**
     * Two types are merged into one list ordered by id.
     */
    @Query("SELECT * FROM wrath_side_quests WHERE type = :firstType OR type = :secondType ORDER BY id")
    fun observeWrathSideQuestsByEitherType(firstType: Int, secondType: Int): Flow<List<WrathSideQuest>>

    @Query("SELECT COUNT(*) FROM wrath_side_quests")
    suspend fun countWrathSideQuests(): Int

    @Query("SELECT COUNT(*) FROM wrath_side_quests WHERE completed = 1")
    suspend fun countCompletedWrathSideQuests(): Int

    @Query("SELECT COUNT(*) FROM wrath_side_quests WHERE type = :type AND completed = 1")
    suspend fun countCompletedWrathSideQuestsByType(type: Int): Int

    @Query("UPDATE wrath_side_quests SET completed = :checked WHERE id = :id")
    suspend fun checkUncheckWrathSideQuest(id: Int, checked: Boolean)

    @Query("UPDATE wrath_side_quests SET completed = :checked WHERE type = :type")
    suspend fun checkUncheckWrathSideQuestsByType(type: Int, checked: Boolean)

    @Query("UPDATE wrath_side_quests SET completed = :checked")
    suspend fun checkUncheckAllWrathSideQuests(checked: Boolean)

    @Query("DELETE FROM wrath_side_quests WHERE id = :id")
    suspend fun deleteWrathSideQuestById(id: Int)

    @Query("DELETE FROM wrath_side_quests WHERE name = :name")
    suspend fun deleteWrathSideQuestByName(name: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWrathSideQuest(quest: WrathSideQuest): Long

    /**
     * Name and type only, so completed stays.
     */
    @Query("UPDATE wrath_side_quests SET name = :name, type = :type WHERE id = :id")
    suspend fun updateWrathSideQuest(id: Int, name: String, type: Int)

    suspend fun upsertWrathSideQuest(quest: WrathSideQuest) {
        if (insertWrathSideQuest(quest) == -1L)
            updateWrathSideQuest(quest.id, quest.name, quest.type)
    }

    // --- Quick status switches ---

    @Transaction
    suspend fun checkUncheckGearAndParts(id : Int, check : Boolean){
        // The gear id is also used as the gearId of its parts. Both updates run in one
        // transaction, so the gear and all its parts end with the same status or neither changes.
        checkUncheckGear(id, check)
        checkUncheckGearPartsOfGear(id, check)
    }

    // The gear counts as checked only when all of its parts are checked
    @Transaction
    suspend fun checkUncheckGearPartsWithGear(id: Int) {
        val parts = countPartsOfGear(id)
        val completedParts = countCompletedPartsOfGear(id)
        // With no parts, both counts are 0, so a gear without parts is marked checked. With 3
        // parts and 2 completed the gear is unchecked; with 3 of 3 it is checked.
        if (parts != completedParts)
            checkUncheckGear(id, false)
        else
            checkUncheckGear(id, true)
    }
}
