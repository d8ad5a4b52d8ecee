/*
 * Implements ValhallaDao on top of a ValhallaRoomDb_Impl by turning each DAO call into either a
 * RoomSQLiteQuery or a write callable, both run through Room's coroutine helpers. A read binds its
 * arguments and then takes one of two paths: it runs once through CoroutinesRoom.executeQuery with
 * a CancellationSignal, or it becomes a Flow through CoroutinesRoom.createFlow, which re-runs the
 * query whenever a table named in the passed array changes. A single write is an object that
 * receives this DAO and runs through CoroutinesRoom.executeInTransaction. Upserts and a few
 * multi-step writes instead run a block inside Room's withTransaction, so their steps commit or
 * roll back together. The insertion adapters and shared statements are built once at construction
 * and kept as public fields, and they are the only state shared across calls. Queries with IN
 * lists are assembled on each call, so their placeholder count and bind indexes follow the sizes
 * of the arrays passed in.
 */
package me.brivoto.acvalhallaguide.db

import android.content.res.Resources
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import me.brivoto.acvalhallaguide.helpers.BackupRestoreUpdateHelper
import me.brivoto.acvalhallaguide.helpers.BaseGearPart
import me.brivoto.acvalhallaguide.helpers.BaseOne
import me.brivoto.acvalhallaguide.helpers.BaseTwo
import me.brivoto.acvalhallaguide.helpers.GearPartHelper
import me.brivoto.acvalhallaguide.helpers.NativeHelper
import me.brivoto.acvalhallaguide.helpers.PercentHelper

/**
 * The method names show what kind of argument each write takes. Every updateCategory method ending
 * in a digit and Item takes a type or a location and hands it to a Set...Callable. Every one with
 * its number spelled out takes a rowid. The digit-only ones take just the checked flag, except
 * updateCategory2, which also takes dlcs, and updateCategory4, which also takes the three arrays.
 * Every progress read selects SUM(isChecked) AS value and COUNT(rowid) AS total, so a filter that
 * matches nothing returns value NULL and total 0.
 */
class ValhallaDao_Impl(public val db: ValhallaRoomDb_Impl) : ValhallaDao {
  /**
   * Created eagerly from db when the DAO is built. An EntityInsertionAdapter holds one reusable
   * compiled INSERT for its entity type, and making it public lets the callables that are handed
   * this DAO reach it.
   */
  public val insertionAdapterOfMainQuest: EntityInsertionAdapter<MainQuest> = MainQuestInsertAdapter(db)

  public val insertionAdapterOfLocationActivity: EntityInsertionAdapter<LocationActivity> = LocationActivityInsertAdapter(db)

  public val insertionAdapterOfGear: EntityInsertionAdapter<Gear> = GearInsertAdapter(db)

  public val insertionAdapterOfTemplar: EntityInsertionAdapter<Templar> = TemplarInsertAdapter(db)

  public val insertionAdapterOfAchievement: EntityInsertionAdapter<Achievement> = AchievementInsertAdapter(db)

  public val insertionAdapterOfFish: EntityInsertionAdapter<Fish> = FishInsertAdapter(db)

  public val insertionAdapterOfDlcQuest: EntityInsertionAdapter<DlcQuest> = DlcQuestInsertAdapter(db)

  public val insertionAdapterOfGearPart: EntityInsertionAdapter<GearPart> = GearPartInsertAdapter(db)

  public val insertionAdapterOfHutItem: EntityInsertionAdapter<HutItem> = HutItemInsertAdapter(db)

  public val insertionAdapterOfWrathQuest: EntityInsertionAdapter<WrathQuest> = WrathQuestInsertAdapter(db)

  public val insertionAdapterOfWrathSideQuest: EntityInsertionAdapter<WrathSideQuest> = WrathSideQuestInsertAdapter(db)

  public val insertionAdapterOfWrathLocationActivity: EntityInsertionAdapter<WrathLocationActivity> =
      WrathLocationActivityInsertAdapter(db)

  public val insertionAdapterOfDanuTemplar: EntityInsertionAdapter<DanuTemplar> = DanuTemplarInsertAdapter(db)

  public val insertionAdapterOfParisQuest: EntityInsertionAdapter<ParisQuest> = ParisQuestInsertAdapter(db)

  public val insertionAdapterOfParisLocationActivity: EntityInsertionAdapter<ParisLocationActivity> =
      ParisLocationActivityInsertAdapter(db)

  public val insertionAdapterOfDiscoveryQuest: EntityInsertionAdapter<DiscoveryQuest> = DiscoveryQuestInsertAdapter(db)

  public val insertionAdapterOfSkyeActivity: EntityInsertionAdapter<SkyeActivity> = SkyeActivityInsertAdapter(db)

  public val insertionAdapterOfRagnarokQuest: EntityInsertionAdapter<RagnarokQuest> = RagnarokQuestInsertAdapter(db)

  public val insertionAdapterOfRagnarokLocationActivity: EntityInsertionAdapter<RagnarokLocationActivity> =
      RagnarokLocationActivityInsertAdapter(db)

  /**
   * Each SharedSQLiteStatement wraps one fixed SQL write defined by its class. Room hands out the
   * compiled statement and expects it back after use, so a statement is acquired and released
   * around a single execution rather than held.
   */
  public val updateMainQuestStatement: SharedSQLiteStatement = UpdateMainQuestStatement(db)

  public val updateMainQuestCheckedStatement: SharedSQLiteStatement = UpdateMainQuestCheckedStatement(db)

  public val setMainQuestCheckedStatement: SharedSQLiteStatement = SetMainQuestCheckedStatement(db)

  public val setAllMainQuestsCheckedStatement: SharedSQLiteStatement = SetAllMainQuestsCheckedStatement(db)

  public val deleteMainQuestStatement: SharedSQLiteStatement = DeleteMainQuestStatement(db)

  public val updateLocationActivityStatement: SharedSQLiteStatement = UpdateLocationActivityStatement(db)

  public val updateLocationActivityCheckedStatement: SharedSQLiteStatement =
      UpdateLocationActivityCheckedStatement(db)

  public val setLocationActivityCheckedStatement: SharedSQLiteStatement = SetLocationActivityCheckedStatement(db)

  public val setAllLocationActivitiesCheckedStatement: SharedSQLiteStatement =
      SetAllLocationActivitiesCheckedStatement(db)

  public val deleteLocationActivityStatement: SharedSQLiteStatement = DeleteLocationActivityStatement(db)

  public val updateGearStatement: SharedSQLiteStatement = UpdateGearStatement(db)

  public val updateGearCheckedStatement: SharedSQLiteStatement = UpdateGearCheckedStatement(db)

  public val deleteGearStatement: SharedSQLiteStatement = DeleteGearStatement(db)

  public val updateTemplarStatement: SharedSQLiteStatement = UpdateTemplarStatement(db)

  public val updateTemplarCheckedStatement: SharedSQLiteStatement = UpdateTemplarCheckedStatement(db)

  public val setTemplarCheckedStatement: SharedSQLiteStatement = SetTemplarCheckedStatement(db)

  public val setAllTemplarsCheckedStatement: SharedSQLiteStatement = SetAllTemplarsCheckedStatement(db)

  public val updateAchievementStatement: SharedSQLiteStatement = UpdateAchievementStatement(db)

  public val updateAchievementCheckedStatement: SharedSQLiteStatement = UpdateAchievementCheckedStatement(db)

  public val updateFishStatement: SharedSQLiteStatement = UpdateFishStatement(db)

  public val updateFishCheckedStatement: SharedSQLiteStatement = UpdateFishCheckedStatement(db)

  public val setAllFishCheckedStatement: SharedSQLiteStatement = SetAllFishCheckedStatement(db)

  public val updateDlcQuestStatement: SharedSQLiteStatement = UpdateDlcQuestStatement(db)

  public val updateDlcQuestCheckedStatement: SharedSQLiteStatement = UpdateDlcQuestCheckedStatement(db)

  public val setDlcQuestCheckedStatement: SharedSQLiteStatement = SetDlcQuestCheckedStatement(db)

  public val updateGearPartStatement: SharedSQLiteStatement = UpdateGearPartStatement(db)

  public val updateGearPartCheckedStatement: SharedSQLiteStatement = UpdateGearPartCheckedStatement(db)

  public val setGearPartCheckedStatement: SharedSQLiteStatement = SetGearPartCheckedStatement(db)

  /**
   * Uses the same statement class as setGearPartCheckedStatement but is a separate instance, so
   * each field keeps its own compiled statement. Both markGearPartChecked and setGearPartChecked
   * take a setId rather than a rowid.
   */
  public val markGearPartCheckedStatement: SharedSQLiteStatement = SetGearPartCheckedStatement(db)

  public val setAllGearPartsCheckedStatement: SharedSQLiteStatement = SetAllGearPartsCheckedStatement(db)

  public val updateHutItemStatement: SharedSQLiteStatement = UpdateHutItemStatement(db)

  public val updateHutItemCheckedStatement: SharedSQLiteStatement = UpdateHutItemCheckedStatement(db)

  public val setHutItemCheckedStatement: SharedSQLiteStatement = SetHutItemCheckedStatement(db)

  public val setAllHutItemsCheckedStatement: SharedSQLiteStatement = SetAllHutItemsCheckedStatement(db)

  public val updateWrathQuestStatement: SharedSQLiteStatement = UpdateWrathQuestStatement(db)

  public val updateWrathQuestCheckedStatement: SharedSQLiteStatement = UpdateWrathQuestCheckedStatement(db)

  public val setWrathQuestCheckedStatement: SharedSQLiteStatement = SetWrathQuestCheckedStatement(db)

  public val setAllWrathQuestsCheckedStatement: SharedSQLiteStatement = SetAllWrathQuestsCheckedStatement(db)

  public val updateWrathSideQuestStatement: SharedSQLiteStatement = UpdateWrathSideQuestStatement(db)

  public val updateWrathSideQuestCheckedStatement: SharedSQLiteStatement =
      UpdateWrathSideQuestCheckedStatement(db)

  public val setWrathSideQuestCheckedStatement: SharedSQLiteStatement = SetWrathSideQuestCheckedStatement(db)

  public val setAllWrathSideQuestsCheckedStatement: SharedSQLiteStatement =
      SetAllWrathSideQuestsCheckedStatement(db)

  public val updateWrathLocationActivityStatement: SharedSQLiteStatement =
      UpdateWrathLocationActivityStatement(db)

  public val updateWrathLocationActivityCheckedStatement: SharedSQLiteStatement =
      UpdateWrathLocationActivityCheckedStatement(db)

  public val setWrathLocationActivityCheckedStatement: SharedSQLiteStatement =
      SetWrathLocationActivityCheckedStatement(db)

  public val setAllWrathLocationActivitiesCheckedStatement: SharedSQLiteStatement =
      SetAllWrathLocationActivitiesCheckedStatement(db)

  public val updateDanuTemplarStatement: SharedSQLiteStatement = UpdateDanuTemplarStatement(db)

  public val updateDanuTemplarCheckedStatement: SharedSQLiteStatement = UpdateDanuTemplarCheckedStatement(db)

  public val setAllDanuTemplarsCheckedStatement: SharedSQLiteStatement = SetAllDanuTemplarsCheckedStatement(db)

  public val updateParisQuestStatement: SharedSQLiteStatement = UpdateParisQuestStatement(db)

  public val updateParisQuestCheckedStatement: SharedSQLiteStatement = UpdateParisQuestCheckedStatement(db)

  public val setParisQuestCheckedStatement: SharedSQLiteStatement = SetParisQuestCheckedStatement(db)

  public val setAllParisQuestsCheckedStatement: SharedSQLiteStatement = SetAllParisQuestsCheckedStatement(db)

  public val updateParisLocationActivityStatement: SharedSQLiteStatement =
      UpdateParisLocationActivityStatement(db)

  public val updateParisLocationActivityCheckedStatement: SharedSQLiteStatement =
      UpdateParisLocationActivityCheckedStatement(db)

  public val setParisLocationActivityCheckedStatement: SharedSQLiteStatement =
      SetParisLocationActivityCheckedStatement(db)

  public val setAllParisLocationActivitiesCheckedStatement: SharedSQLiteStatement =
      SetAllParisLocationActivitiesCheckedStatement(db)

  public val updateDiscoveryQuestStatement: SharedSQLiteStatement = UpdateDiscoveryQuestStatement(db)

  public val updateDiscoveryQuestCheckedStatement: SharedSQLiteStatement = UpdateDiscoveryQuestCheckedStatement(db)

  public val setAllDiscoveryQuestsCheckedStatement: SharedSQLiteStatement =
      SetAllDiscoveryQuestsCheckedStatement(db)

  public val updateSkyeActivityStatement: SharedSQLiteStatement = UpdateSkyeActivityStatement(db)

  public val updateSkyeActivityCheckedStatement: SharedSQLiteStatement = UpdateSkyeActivityCheckedStatement(db)

  public val setSkyeActivityCheckedStatement: SharedSQLiteStatement = SetSkyeActivityCheckedStatement(db)

  public val setAllSkyeActivitiesCheckedStatement: SharedSQLiteStatement =
      SetAllSkyeActivitiesCheckedStatement(db)

  public val updateRagnarokQuestStatement: SharedSQLiteStatement = UpdateRagnarokQuestStatement(db)

  public val updateRagnarokQuestCheckedStatement: SharedSQLiteStatement = UpdateRagnarokQuestCheckedStatement(db)

  public val setRagnarokQuestCheckedStatement: SharedSQLiteStatement = SetRagnarokQuestCheckedStatement(db)

  public val setAllRagnarokQuestsCheckedStatement: SharedSQLiteStatement =
      SetAllRagnarokQuestsCheckedStatement(db)

  public val updateRagnarokLocationActivityStatement: SharedSQLiteStatement =
      UpdateRagnarokLocationActivityStatement(db)

  public val updateRagnarokLocationActivityCheckedStatement: SharedSQLiteStatement =
      UpdateRagnarokLocationActivityCheckedStatement(db)

  public val setRagnarokLocationActivityCheckedStatement: SharedSQLiteStatement =
      SetRagnarokLocationActivityCheckedStatement(db)

  public val setAllRagnarokLocationActivitiesCheckedStatement: SharedSQLiteStatement =
      SetAllRagnarokLocationActivitiesCheckedStatement(db)

  /**
   * Only MainQuest, LocationActivity, Gear and RagnarokQuest have delete statements here.
   * deleteRagnarokQuest22 is the only RagnarokQuest delete, and it takes no rowid.
   */
  public val deleteRagnarokQuestStatement: SharedSQLiteStatement = DeleteRagnarokQuestStatement(db)

  /**
   * Emits a fresh PercentHelper each time Room marks WrathSideQuest as changed. For a type with 4
   * rows, 1 of them checked, the result row is value 1, total 4. For a type with no rows it is
   * value NULL, total 0.
   */
  public override fun observeWrathSideQuestProgressByType(type: Int): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathSideQuest WHERE type=?")
    // The type is bound before createFlow, so every re-run of this Flow uses the same value; a
    // different type needs a new call.
    query.bindLong(1, type.toLong())
    val tables = arrayOf("WrathSideQuest")
    val callable = ObserveWrathSideQuestProgressByTypeQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * The rowid is handed with index 1 to bindAndCreateSignal. The CancellationSignal it returns
   * lets executeQuery abandon the read if the calling coroutine is cancelled. The nullable return
   * type leaves room for a rowid that matches no row.
   */
  public override suspend fun getDanuTemplar(rowid: Int): DanuTemplar? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM DanuTemplar WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = DanuTemplarQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * This write is keyed by location, not rowid. The location goes to
   * SetParisLocationActivityCheckedCallable as its first argument, ahead of this DAO and the flag.
   * executeInTransaction commits the write as one unit or not at all.
   */
  public override suspend fun updateCategory14Item(location: Int, checked: Boolean): Unit {
    val callable = SetParisLocationActivityCheckedCallable(location, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * rowid is this method's first parameter but the callable's last argument. location and type are
   * both Int, so a reordered call would still compile; the argument order has to be kept by hand.
   */
  public override suspend fun updateLocationActivity(
    rowid: Int,
    name: String,
    location: Int,
    type: Int,
    subtype: String,
  ): Unit {
    val callable = LocationActivityUpdateCallable(this, name, location, type, subtype, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Runs the insert inside executeInTransaction and returns the Long the callable produces. If the
   * insert throws, the transaction rolls back and Achievement is left as it was.
   */
  public override suspend fun insertAchievement(achievement: Achievement): Long {
    val callable = AchievementInsertCallable(this, achievement)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on RagnarokQuest, with the rowid handed to
   * bindAndCreateSignal at index 1.
   */
  public override suspend fun getRagnarokQuest(rowid: Int): RagnarokQuest? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM RagnarokQuest WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = RagnarokQuestQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * The name is wrapped as '%'||?||'%', so it can match anywhere in the column, and SQLite LIKE
   * ignores ASCII case by default. A null name makes the concatenation NULL, so no row matches and
   * the list comes back empty. An empty string becomes '%%' and matches every non-null name. A %
   * or _ typed into name acts as a wildcard, not as a literal character.
   */
  public override suspend fun searchHutItems(name: String?): List<HutItem> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT * FROM HutItem WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    // The placeholder was bound just above, so a plain CancellationSignal is created here instead
    // of going through bindAndCreateSignal.
    val signal = CancellationSignal()
    val callable = HutItemListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Emits the LocationActivity rows for one location and type as BaseTwo, in rowid order. subtype
   * is aliased to secondString, the name every BaseTwo query in this class gives its second text
   * column.
   */
  public override fun getCategoryOneItems(location: Int, type: Int): Flow<MutableList<BaseTwo>> {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT rowid, name, subtype AS secondString, isChecked FROM LocationActivity WHERE location=? AND type=? ORDER BY rowid ASC")
    query.bindLong(1, location.toLong())
    query.bindLong(2, type.toLong())
    val tables = arrayOf("LocationActivity")
    val callable = BaseTwoListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on DiscoveryQuest.
   */
  public override suspend fun getDiscoveryQuest(rowid: Int): DiscoveryQuest? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM DiscoveryQuest WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = DiscoveryQuestQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Only the name is written. The rowid goes last to DanuTemplarUpdateCallable, after the new
   * name.
   */
  public override suspend fun updateDanuTemplar(rowid: Int, name: String): Unit {
    val callable = DanuTemplarUpdateCallable(this, name, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Takes no row or group key, so SetAllParisLocationActivitiesCheckedCallable alone decides which
   * rows are written. updateCategory14Item is the counterpart keyed by location.
   */
  public override suspend fun updateCategory14(checked: Boolean): Unit {
    val callable = SetAllParisLocationActivitiesCheckedCallable(this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Keyed by Fish rowid. The rowid is the callable's first argument, before this DAO and the flag.
   */
  public override suspend fun updateCategoryFiveItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateFishCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * There is no filter, so the query is acquired with 0 arguments and nothing is bound. With 12
   * DanuTemplar rows, 5 of them checked, it emits value 5, total 12.
   */
  public override fun observeDanuTemplarProgress(): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM DanuTemplar")
    val tables = arrayOf("DanuTemplar")
    val callable = PercentHelperFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Bulk change over every combination of the three arrays. It takes the same kinds of lists as
   * getCategoryFourPercent.
   */
  public override suspend fun updateCategory4(
    types: IntArray,
    dlcs: IntArray,
    secrets: BooleanArray,
    checked: Boolean,
  ): Unit {
    // The three arrays keep their parameter order here, with checked after them. The single-type
    // updateCategory4Item instead passes its type to its callable last.
    val callable = SetAchievementCheckedByTypesCallable(this, types, dlcs, secrets, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Follows the same LIKE rules as searchHutItems: a null name matches nothing, an empty string
   * matches every named row, and results are sorted by name.
   */
  public override suspend fun searchWrathLocationActivities(name: String?): List<WrathLocationActivity> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT * FROM WrathLocationActivity WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = CancellationSignal()
    val callable = WrathLocationActivityListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * The literal 1 is paired with the isChecked=? placeholder, so only checked Fish come back. They
   * are returned as rowids in ascending order through CheckedIdsQuery, the callable shared by
   * several checked-id readers here.
   */
  public override suspend fun getCheckedFishIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT rowid FROM Fish WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Same as getCheckedFishIds, over DlcQuest, and also through the shared CheckedIdsQuery.
   */
  public override suspend fun getCheckedDlcQuestIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT rowid FROM DlcQuest WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on Templar.
   */
  public override suspend fun getTemplar(rowid: Int): Templar? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM Templar WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = TemplarQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * A Flow of the WrathQuest rows of one type in rowid order, projected to rowid, name and
   * isChecked for BaseOne. observeWrathQuestsByTypeUncheckedFirst uses the same filter but puts
   * unchecked rows first.
   */
  public override fun getCategoryNineItems(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM WrathQuest WHERE type=? ORDER BY rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("WrathQuest")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Runs EntityTransaction inside withTransaction, so every database call the block makes commits
   * together or rolls back if it throws. The integer is passed to EntityTransaction unchanged;
   * each upsert in this class passes a different one, from 0 to 18.
   */
  public override suspend fun upsertParisLocationActivity(activity: ParisLocationActivity): Unit {
    val block = EntityTransaction(this, activity, 10)
    return db.withTransaction(block)
  }

  /**
   * Flow form of getTemplarProgressByType. The type is bound once, so this Flow keeps tracking
   * that one type.
   */
  public override fun observeTemplarProgressByType(type: Int): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Templar WHERE type=?")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("Templar")
    val callable = ObserveTemplarProgressByTypeQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * The callable receives name, description, type, dlc, secret and then rowid. type and dlc are
   * both Int, so swapping them would still compile.
   */
  public override suspend fun updateAchievement(
    rowid: Int,
    name: String,
    description: String,
    type: Int,
    dlc: Int,
    secret: Boolean,
  ): Unit {
    val callable = AchievementUpdateCallable(this, name, description, type, dlc, secret, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Inserts one SkyeActivity in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertSkyeActivity(activity: SkyeActivity): Long {
    val callable = SkyeActivityInsertCallable(this, activity)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Emits MainQuest progress for one type each time MainQuest changes; for example, type 2 with 7
   * of 20 rows checked emits value 7, total 20. It shares PercentHelperFinalizedQuery with the
   * other plain progress Flows.
   */
  public override fun observeMainQuestProgressByType(type: Int): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM MainQuest WHERE type=?")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("MainQuest")
    val callable = PercentHelperFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on RagnarokLocationActivity.
   */
  public override suspend fun getRagnarokLocationActivity(rowid: Int): RagnarokLocationActivity? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM RagnarokLocationActivity WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = RagnarokLocationActivityQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Returns the checked GearPart rowids in ascending order through CheckedIdsQuery.
   * getCheckedGearPartCount gives a count for one set instead.
   */
  public override suspend fun getCheckedGearPartIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT rowid FROM GearPart WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Keyed by location for RagnarokLocationActivity. The location is the callable's first argument,
   * followed by this DAO and the flag.
   */
  public override suspend fun updateCategory19Item(location: Int, checked: Boolean): Unit {
    val callable = SetRagnarokLocationActivityCheckedCallable(location, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * One-shot read of what observeDlcQuestProgressByType emits. The type goes to
   * bindAndCreateSignal at index 1, and the row is read through ProgressQuery.
   */
  public override suspend fun getDlcQuestProgressByType(type: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM DlcQuest WHERE type=?")
    val signal = bindAndCreateSignal(query, 1, type)
    val callable = ProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Takes a setId, not a rowid, and passes it first to MarkGearPartCheckedCallable.
   * setGearPartChecked has the same parameters but uses a different callable.
   */
  public override suspend fun markGearPartChecked(setId: Int, checked: Boolean): Unit {
    val callable = MarkGearPartCheckedCallable(setId, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Inserts one WrathSideQuest inside executeInTransaction and returns the callable's Long.
   */
  public override suspend fun insertWrathSideQuest(quest: WrathSideQuest): Long {
    val callable = WrathSideQuestInsertCallable(this, quest)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * HutItem progress for one type, as a Flow on HutItem. A type with no rows emits value NULL and
   * total 0.
   */
  public override fun observeHutItemProgressByType(type: Int): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM HutItem WHERE type=?")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("HutItem")
    val callable = PercentHelperFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Progress over the whole of MainQuest with no filter. There are 0 bind arguments, so a bare
   * CancellationSignal is created.
   */
  public override suspend fun getCategoryZeroPercent(): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM MainQuest")
    val signal = CancellationSignal()
    val callable = ProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Returns the checked WrathQuest rowids in ascending order through the shared CheckedIdsQuery.
   */
  public override suspend fun getCheckedWrathQuestIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT rowid FROM WrathQuest WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Same LIKE search rules as searchHutItems, over Fish, sorted by name.
   */
  public override suspend fun searchFish(name: String?): List<Fish> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM Fish WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = CancellationSignal()
    val callable = FishListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Progress across every location and type. For one location use
   * getCategoryOneSubListPercent.
   */
  public override suspend fun getCategoryOnePercent(): PercentHelper? {
    // With no arguments there is nothing to bind, so the signal is created directly instead of
    // through bindAndCreateSignal.
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM LocationActivity")
    val signal = CancellationSignal()
    val callable = LocationActivityProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * location is bound at index 1 here, while index 2 and type are handed to bindAndCreateSignal
   * along with creating the signal. acquireQuery sized the query for 2 arguments, so both
   * placeholders need a value.
   */
  public override suspend fun getLocationActivityProgressByType(location: Int, type: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM LocationActivity WHERE location=? AND type=?")
    query.bindLong(1, location.toLong())
    val signal = bindAndCreateSignal(query, 2, type)
    val callable = LocationActivityProgressByTypeQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Fish progress over the whole table, as a Flow. getFishProgress reads the same two values once.
   */
  public override fun observeFishProgress(): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(0, "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Fish")
    val tables = arrayOf("Fish")
    val callable = PercentHelperFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Upserts one WrathLocationActivity through EntityTransaction inside a single withTransaction,
   * passing 4.
   */
  public override suspend fun upsertWrathLocationActivity(activity: WrathLocationActivity): Unit {
    val block = EntityTransaction(this, activity, 4)
    return db.withTransaction(block)
  }

  /**
   * Upserts one Gear the same way, passing 8.
   */
  public override suspend fun upsertGear(gear: Gear): Unit {
    val block = EntityTransaction(this, gear, 8)
    return db.withTransaction(block)
  }

  /**
   * Reads every Gear row, in no set order, as GearPartHelper. rowid is aliased to setId, the
   * column GearPart is filtered on in getGearPartsBySet and getGearPartCount.
   */
  public override suspend fun getGearCheckStates(): List<GearPartHelper> {
    val query = RoomSQLiteQuery.acquireQuery(0, "SELECT rowid as setId, isChecked FROM Gear")
    val signal = CancellationSignal()
    val callable = GearCheckStatesQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Returns the checked MainQuest rowids in ascending order through CheckedIdsQuery.
   */
  public override suspend fun getCheckedMainQuestIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT rowid FROM MainQuest WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Keyed by location for WrathLocationActivity. The location is the callable's first argument.
   */
  public override suspend fun updateCategory11Item(location: Int, checked: Boolean): Unit {
    val callable = SetWrathLocationActivityCheckedCallable(location, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Inserts one HutItem in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertHutItem(item: HutItem): Long {
    val callable = HutItemInsertCallable(this, item)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Deletes by rowid through DeleteMainQuestCallable, inside executeInTransaction.
   */
  public override suspend fun deleteMainQuest(rowid: Int): Unit {
    val callable = DeleteMainQuestCallable(this, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Combines one fixed type with a variable dlc list. For type 4 and dlcs [0, 2], the SQL ends in
   * "dlc IN (?,?)", acquireQuery is sized 3, type sits at index 1 and the dlcs at 2 and 3. An
   * empty dlcs array gives "IN ()", which SQLite treats as matching nothing.
   */
  public override fun observeGearProgressByType(dlcs: IntArray, type: Int): Flow<PercentHelper?> {
    val builder = newStringBuilder().append("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Gear WHERE type=?  AND dlc IN (")
    val length = dlcs.size
    appendPlaceholders(builder, length)
    val query = RoomSQLiteQuery.acquireQuery(length + 1, builder.append(")").toString())
    query.bindLong(1, type.toLong())
    // Binding starts at 2 because index 1 already holds type.
    var index = 2
    for (dlc in dlcs) {
      query.bindLong(index, dlc.toLong())
      index++
    }
    val tables = arrayOf("Gear")
    val callable = ObserveGearProgressByTypeQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Upserts one MainQuest through EntityTransaction in one withTransaction, passing 14.
   */
  public override suspend fun upsertMainQuest(quest: MainQuest): Unit {
    val block = EntityTransaction(this, quest, 14)
    return db.withTransaction(block)
  }

  /**
   * HutItem progress across all types, read once through ProgressQuery.
   */
  public override suspend fun getCategorySixPercent(): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM HutItem")
    val signal = CancellationSignal()
    val callable = ProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * WrathSideQuest progress across all types, read through its own WrathSideQuestProgressQuery
   * rather than ProgressQuery.
   */
  public override suspend fun getCategoryTenPercent(): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathSideQuest")
    val signal = CancellationSignal()
    val callable = WrathSideQuestProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * LocationActivity progress for one location and type, as a Flow. Both values are bound before
   * createFlow, so the Flow keeps tracking that same pair.
   */
  public override fun observeLocationActivityProgressByType(location: Int, type: Int): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM LocationActivity WHERE location=? AND type=?")
    query.bindLong(1, location.toLong())
    query.bindLong(2, type.toLong())
    val tables = arrayOf("LocationActivity")
    val callable = ObserveLocationActivityProgressByTypeQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * All DiscoveryQuest rows as BaseOne in rowid order, with no filter and no bind arguments.
   */
  public override fun getCategoryFifteenItems(): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT rowid, name, isChecked FROM DiscoveryQuest ORDER BY rowid ASC")
    val tables = arrayOf("DiscoveryQuest")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Keyed by Templar type. The type is the callable's first argument, before this DAO and the
   * flag.
   */
  public override suspend fun updateCategory3Item(type: Int, checked: Boolean): Unit {
    val callable = SetTemplarCheckedCallable(type, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * The RagnarokLocationActivity rows for one location and type as BaseTwo, in rowid order, with
   * subtype as secondString.
   */
  public override fun getCategoryNineteenItems(location: Int, type: Int): Flow<MutableList<BaseTwo>> {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT rowid, name, subtype AS secondString, isChecked FROM RagnarokLocationActivity WHERE location=? AND type=? ORDER BY rowid ASC")
    query.bindLong(1, location.toLong())
    query.bindLong(2, type.toLong())
    val tables = arrayOf("RagnarokLocationActivity")
    val callable = RagnarokLocationActivityItemsQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Same LIKE search rules as searchHutItems, over RagnarokLocationActivity.
   */
  public override suspend fun searchRagnarokLocationActivities(name: String?): List<RagnarokLocationActivity> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT * FROM RagnarokLocationActivity WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = CancellationSignal()
    val callable = RagnarokLocationActivityListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Takes no key, so SetAllDiscoveryQuestsCheckedCallable alone decides which rows are written.
   * updateCategoryFifteenItem changes a single rowid instead.
   */
  public override suspend fun updateCategory15(checked: Boolean): Unit {
    val callable = SetAllDiscoveryQuestsCheckedCallable(this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * DlcQuest progress for one type, as a Flow. getDlcQuestProgressByType is the one-shot form.
   */
  public override fun observeDlcQuestProgressByType(type: Int): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM DlcQuest WHERE type=?")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("DlcQuest")
    val callable = PercentHelperFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Writes name and type. rowid is the last of the callable's arguments.
   */
  public override suspend fun updateParisQuest(rowid: Int, name: String, type: Int): Unit {
    val callable = ParisQuestUpdateCallable(this, name, type, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Inserts one RagnarokQuest in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertRagnarokQuest(quest: RagnarokQuest): Long {
    val callable = RagnarokQuestInsertCallable(this, quest)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * The LocationActivity counterpart of updateCategory14. It takes no key, so the callable alone
   * decides which rows are written.
   */
  public override suspend fun updateCategory1(checked: Boolean): Unit {
    val callable = SetAllLocationActivitiesCheckedCallable(this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * All Fish rows as BaseOne in rowid order. observeFishUncheckedFirst sorts the same rows with
   * unchecked ones first.
   */
  public override fun getCategoryFiveItems(): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(0, "SELECT rowid, name, isChecked FROM Fish ORDER BY rowid ASC")
    val tables = arrayOf("Fish")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * DiscoveryQuest progress over the whole table, as a Flow. getDiscoveryQuestProgress reads it
   * once.
   */
  public override fun observeDiscoveryQuestProgress(): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM DiscoveryQuest")
    val tables = arrayOf("DiscoveryQuest")
    val callable = PercentHelperFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Upserts one DanuTemplar through EntityTransaction in one withTransaction, passing 7.
   */
  public override suspend fun upsertDanuTemplar(templar: DanuTemplar): Unit {
    val block = EntityTransaction(this, templar, 7)
    return db.withTransaction(block)
  }

  /**
   * Inserts one Gear in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertGear(gear: Gear): Long {
    val callable = GearInsertCallable(this, gear)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Same LIKE search rules as searchHutItems, over ParisLocationActivity.
   */
  public override suspend fun searchParisLocationActivities(name: String?): List<ParisLocationActivity> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT * FROM ParisLocationActivity WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = CancellationSignal()
    val callable = ParisLocationActivityListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Returns the checked SkyeActivity rowids in ascending order through its own
   * CheckedSkyeActivityIdsQuery, not the shared CheckedIdsQuery.
   */
  public override suspend fun getCheckedSkyeActivityIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT rowid FROM SkyeActivity WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedSkyeActivityIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Placeholders run in the order type, then dlcs, then secrets. For dlcs [0, 1, 2] and secrets
   * [false], acquireQuery is sized 5: type is at index 1, the dlcs at 2 to 4, and the secret at 5,
   * bound as 0.
   */
  public override fun observeAchievementProgressByType(
    type: Int,
    dlcs: IntArray,
    secrets: BooleanArray,
  ): Flow<PercentHelper?> {
    val builder = newStringBuilder().append("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Achievement WHERE type=? AND dlc IN (")
    val length = dlcs.size
    appendPlaceholders(builder, length)
    builder.append(") AND isSecret IN (")
    val secretsLength = secrets.size
    appendPlaceholders(builder, secretsLength)
    val query = RoomSQLiteQuery.acquireQuery(length + 1 + secretsLength, builder.append(")").toString())
    query.bindLong(1, type.toLong())
    var index = 2
    for (dlc in dlcs) {
      query.bindLong(index, dlc.toLong())
      index++
    }
    // The secrets start right after type and all the dlcs, at length + 2; with 3 dlcs they start
    // at index 5.
    var secretIndex = length + 2
    for (secret in secrets) {
      // Room stores booleans as integers, so true binds as 1 and false as 0 to compare with
      // isSecret.
      query.bindLong(secretIndex, if (secret) 1L else 0L)
      secretIndex++
    }
    val tables = arrayOf("Achievement")
    val callable = ObserveAchievementProgressByTypeQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Keyed by WrathQuest type. The type is the callable's first argument.
   */
  public override suspend fun updateCategory9Item(type: Int, checked: Boolean): Unit {
    val callable = SetWrathQuestCheckedCallable(type, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Keyed by SkyeActivity rowid. The rowid is the callable's first argument.
   */
  public override suspend fun updateCategorySeventeenItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateSkyeActivityCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * The callable receives name, type, itemOrder, rowid, while this method takes rowid, name,
   * itemOrder, type. itemOrder and type are both Int, so the crossed order compiles either way and
   * has to be kept on purpose.
   */
  public override suspend fun updateMainQuest(
    rowid: Int,
    name: String,
    itemOrder: Int,
    type: Int,
  ): Unit {
    val callable = MainQuestUpdateCallable(this, name, type, itemOrder, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Inserts one Templar in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertTemplar(templar: Templar): Long {
    val callable = TemplarInsertCallable(this, templar)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Returns the checked WrathLocationActivity rowids in ascending order through their own
   * callable.
   */
  public override suspend fun getCheckedWrathLocationActivityIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid FROM WrathLocationActivity WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedWrathLocationActivityIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Returns the checked RagnarokQuest rowids in ascending order through
   * CheckedRagnarokQuestIdsQuery.
   */
  public override suspend fun getCheckedRagnarokQuestIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT rowid FROM RagnarokQuest WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedRagnarokQuestIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Upserts one GearPart through EntityTransaction in one withTransaction, passing 16.
   */
  public override suspend fun upsertGearPart(part: GearPart): Unit {
    val block = EntityTransaction(this, part, 16)
    return db.withTransaction(block)
  }

  /**
   * RagnarokQuest progress for one type, as a Flow that re-runs when RagnarokQuest changes.
   */
  public override fun observeRagnarokQuestProgressByType(type: Int): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM RagnarokQuest WHERE type=?")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("RagnarokQuest")
    val callable = ObserveRagnarokQuestProgressByTypeQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on DlcQuest.
   */
  public override suspend fun getDlcQuest(rowid: Int): DlcQuest? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM DlcQuest WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = DlcQuestQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on HutItem.
   */
  public override suspend fun getHutItem(rowid: Int): HutItem? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM HutItem WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = HutItemQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Writes name and type. rowid goes last to TemplarUpdateCallable.
   */
  public override suspend fun updateTemplar(rowid: Int, name: String, type: Int): Unit {
    val callable = TemplarUpdateCallable(this, name, type, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Keyed by RagnarokQuest rowid. updateCategory18Item keys by type instead.
   */
  public override suspend fun updateCategoryEighteenItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateRagnarokQuestCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * The SkyeActivity rows of one type as BaseTwo, in rowid order, with subtype as secondString.
   */
  public override fun getCategorySeventeenItems(type: Int): Flow<MutableList<BaseTwo>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, subtype AS secondString, isChecked FROM SkyeActivity WHERE type=? ORDER BY rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("SkyeActivity")
    val callable = BaseTwoListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * isChecked ASC puts 0 (unchecked) before 1 (checked), and rowid then orders each group. Because
   * any change to HutItem re-runs the query, a row that gets checked moves into the checked group
   * on the next emission.
   */
  public override fun observeHutItemsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM HutItem WHERE type=? ORDER BY isChecked ASC, rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("HutItem")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Same unchecked-first ordering as observeHutItemsByTypeUncheckedFirst, for
   * RagnarokLocationActivity filtered by location and type.
   */
  public override fun observeRagnarokLocationActivitiesUncheckedFirst(location: Int, type: Int): Flow<MutableList<BaseTwo>> {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT rowid, name, subtype AS secondString, isChecked FROM RagnarokLocationActivity WHERE location=? AND type=? ORDER BY isChecked ASC, rowid ASC")
    query.bindLong(1, location.toLong())
    query.bindLong(2, type.toLong())
    val tables = arrayOf("RagnarokLocationActivity")
    val callable = RagnarokLocationActivityItemsUncheckedFirstQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * The name sits at index 1 and the secrets follow from index 2; for secrets [true, false],
   * acquireQuery is sized 3 and binds 1 and 0 at indexes 2 and 3. As in searchHutItems, a null
   * name still matches nothing. An empty secrets array leaves "isSecret in ()", which matches no
   * row.
   */
  public override suspend fun searchAchievements(name: String?, secrets: BooleanArray): List<Achievement> {
    val builder = newStringBuilder().append("SELECT * FROM Achievement WHERE name LIKE '%'||?||'%' AND isSecret in (")
    val length = secrets.size
    appendPlaceholders(builder, length)
    val query = RoomSQLiteQuery.acquireQuery(length + 1, builder.append(") ORDER BY name ASC").toString())
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    var index = 2
    for (secret in secrets) {
      query.bindLong(index, if (secret) 1L else 0L)
      index++
    }
    val signal = CancellationSignal()
    val callable = AchievementListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * COUNT(*) without GROUP BY always yields one row, 0 when the set has no parts, so IntQuery gets
   * a value even for a setId that has no parts.
   */
  public override suspend fun getGearPartCount(setId: Int): Int {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT COUNT(*) FROM GearPart WHERE setId=?")
    val signal = bindAndCreateSignal(query, 1, setId)
    val callable = IntQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Takes a Gear rowid and passes it first to UpdateGearCheckedCallable.
   */
  public override suspend fun setGearChecked(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateGearCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * One-shot WrathQuest progress for one type, read through ProgressQuery.
   */
  public override suspend fun getWrathQuestProgressByType(type: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathQuest WHERE type=?")
    val signal = bindAndCreateSignal(query, 1, type)
    val callable = ProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Upserts one LocationActivity through EntityTransaction in one withTransaction, passing 15.
   */
  public override suspend fun upsertLocationActivity(activity: LocationActivity): Unit {
    val block = EntityTransaction(this, activity, 15)
    return db.withTransaction(block)
  }

  /**
   * Runs a RowCheckTransaction block inside withTransaction instead of a single callable, so
   * whatever database calls the block makes for this rowid commit or roll back together. It is the
   * only updateCategory method with its number spelled out that does this.
   */
  public override suspend fun updateCategoryTwoItem(rowid: Int, checked: Boolean): Unit {
    val block = RowCheckTransaction(rowid, this, checked)
    return db.withTransaction(block)
  }

  /**
   * Inserts one RagnarokLocationActivity in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertRagnarokLocationActivity(activity: RagnarokLocationActivity): Long {
    val callable = RagnarokLocationInsertCallable(this, activity)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * All Fish rows with unchecked ones first, each group in rowid order. There is no filter, so
   * there are 0 arguments.
   */
  public override fun observeFishUncheckedFirst(): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT rowid, name, isChecked FROM Fish ORDER BY isChecked ASC, rowid ASC")
    val tables = arrayOf("Fish")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Keyed by HutItem rowid. updateCategory6Item keys by type instead.
   */
  public override suspend fun updateCategorySixItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateHutItemCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Returns the checked Achievement rowids in ascending order through the shared CheckedIdsQuery.
   */
  public override suspend fun getCheckedAchievementIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT rowid FROM Achievement WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Inserts one MainQuest in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertMainQuest(quest: MainQuest): Long {
    val callable = MainQuestInsertCallable(this, quest)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * ParisLocationActivity progress for one location and type, as a Flow, read through
   * PercentHelperFinalizedQuery.
   */
  public override fun observeParisLocationActivityProgressByType(location: Int, type: Int): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM ParisLocationActivity WHERE location=? AND type=?")
    query.bindLong(1, location.toLong())
    query.bindLong(2, type.toLong())
    val tables = arrayOf("ParisLocationActivity")
    val callable = PercentHelperFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Returns the checked Templar rowids in ascending order through CheckedTemplarIdsQuery.
   */
  public override suspend fun getCheckedTemplarIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT rowid FROM Templar WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedTemplarIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Upserts one RagnarokLocationActivity through EntityTransaction in one withTransaction, passing
   * 0.
   */
  public override suspend fun upsertRagnarokLocationActivity(activity: RagnarokLocationActivity): Unit {
    val block = EntityTransaction(this, activity, 0)
    return db.withTransaction(block)
  }

  /**
   * WrathLocationActivity progress over every location and type, with nothing bound.
   */
  public override suspend fun getCategoryElevenPercent(): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathLocationActivity")
    val signal = CancellationSignal()
    val callable = WrathLocationActivityProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * WrathLocationActivity rows for one location and type as BaseTwo, unchecked first, each group
   * in rowid order.
   */
  public override fun observeWrathLocationActivitiesUncheckedFirst(location: Int, type: Int): Flow<MutableList<BaseTwo>> {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT rowid, name, subtype AS secondString, isChecked FROM WrathLocationActivity WHERE location=? AND type=? ORDER BY isChecked ASC, rowid ASC")
    query.bindLong(1, location.toLong())
    query.bindLong(2, type.toLong())
    val tables = arrayOf("WrathLocationActivity")
    val callable = WrathLocationActivityItemsUncheckedFirstQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * The parts of one set in rowid order, projected to rowid, setId and isChecked for BaseGearPart.
   */
  public override suspend fun getGearPartsBySet(setId: Int): List<BaseGearPart> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, setId, isChecked FROM GearPart WHERE setId=? ORDER BY rowid ASC")
    val signal = bindAndCreateSignal(query, 1, setId)
    val callable = BaseGearPartListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Returns the checked DiscoveryQuest rowids in ascending order through CheckedIdsQuery.
   */
  public override suspend fun getCheckedDiscoveryQuestIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid FROM DiscoveryQuest WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * SkyeActivity rows of one type with unchecked ones first, each group in rowid order, with
   * subtype as secondString.
   */
  public override fun observeSkyeActivitiesByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseTwo>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, subtype AS secondString, isChecked FROM SkyeActivity WHERE type=? ORDER BY isChecked ASC, rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("SkyeActivity")
    val callable = BaseTwoListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * type moves to the callable's last argument, after dlcs and checked, and the dlcs array is
   * passed on as given.
   */
  public override suspend fun updateCategory2Item(type: Int, dlcs: IntArray, checked: Boolean): Unit {
    val callable = SetGearCheckedByTypeCallable(this, dlcs, checked, type)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Takes no parameters, so which RagnarokQuest rows go is fixed by the statement behind
   * DeleteRagnarokQuestCallable.
   */
  public override suspend fun deleteRagnarokQuest22(): Unit {
    val callable = DeleteRagnarokQuestCallable(this)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Keyed by RagnarokQuest type. The type is the callable's first argument.
   */
  public override suspend fun updateCategory18Item(type: Int, checked: Boolean): Unit {
    val callable = SetRagnarokQuestCheckedCallable(type, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * RagnarokQuest rows of one type with unchecked ones first, then by rowid, read through their
   * own callable.
   */
  public override fun observeRagnarokQuestsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM RagnarokQuest WHERE type=? ORDER BY isChecked ASC, rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("RagnarokQuest")
    val callable = RagnarokQuestItemsUncheckedFirstQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Keyed by MainQuest rowid. updateCategory0Item keys by type instead.
   */
  public override suspend fun updateCategoryZeroItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateMainQuestCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * The name is bound at index 1, and the type is handed to bindAndCreateSignal for index 2. The
   * parentheses keep the two conditions separate. A null name returns no rows whatever the type.
   */
  public override suspend fun searchDlcQuests(type: Int, name: String?): List<DlcQuest> {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT * FROM DlcQuest WHERE (name LIKE '%'||?||'%') AND (type=?) ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = bindAndCreateSignal(query, 2, type)
    val callable = DlcQuestListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Inserts one WrathQuest in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertWrathQuest(quest: WrathQuest): Long {
    val callable = WrathQuestInsertCallable(this, quest)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * All DiscoveryQuest rows with unchecked ones first, then by rowid, as a Flow.
   */
  public override fun observeDiscoveryQuestsUncheckedFirst(): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT rowid, name, isChecked FROM DiscoveryQuest ORDER BY isChecked ASC, rowid ASC")
    val tables = arrayOf("DiscoveryQuest")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Same LIKE search rules as searchHutItems, over ParisQuest.
   */
  public override suspend fun searchParisQuests(name: String?): List<ParisQuest> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT * FROM ParisQuest WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = CancellationSignal()
    val callable = ParisQuestListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * ParisQuest progress across all types, read once.
   */
  public override suspend fun getCategoryThirteenPercent(): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM ParisQuest")
    val signal = CancellationSignal()
    val callable = ProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * WrathSideQuest rows of one type with unchecked ones first, then by rowid.
   */
  public override fun observeWrathSideQuestsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM WrathSideQuest WHERE type=? ORDER BY isChecked ASC, rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("WrathSideQuest")
    val callable = WrathSideQuestItemsUncheckedFirstQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Keyed by DlcQuest rowid. updateCategoryGroup keys by type instead.
   */
  public override suspend fun updateTypedCategoryItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateDlcQuestCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * ParisLocationActivity progress for one location, summed across every type there.
   */
  public override suspend fun getCategoryFourteenSubListPercent(location: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM ParisLocationActivity WHERE location=?")
    val signal = bindAndCreateSignal(query, 1, location)
    val callable = ProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Keyed by RagnarokLocationActivity rowid. updateCategory19Item keys by location instead.
   */
  public override suspend fun updateCategoryNineteenItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateRagnarokLocationActivityCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Here type is itself a list, so there is no fixed first placeholder and acquireQuery is sized
   * to the sum of the three array lengths. For types [2, 3], dlcs [0] and secrets [false, true] it
   * is sized 5: the types bind at 1 and 2, the dlc at 3, and the secrets at 4 and 5 as 0 and 1. An
   * empty array in any slot yields "IN ()", so the totals then cover no rows.
   */
  public override suspend fun getCategoryFourPercent(
    types: IntArray,
    dlcs: IntArray,
    secrets: BooleanArray,
  ): PercentHelper? {
    val builder = newStringBuilder().append("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Achievement WHERE type IN (")
    val length = types.size
    appendPlaceholders(builder, length)
    builder.append(") AND dlc IN (")
    val dlcsLength = dlcs.size
    appendPlaceholders(builder, dlcsLength)
    builder.append(") AND isSecret IN (")
    val secretsLength = secrets.size
    appendPlaceholders(builder, secretsLength)
    val query = RoomSQLiteQuery.acquireQuery(length + dlcsLength + secretsLength, builder.append(")").toString())
    var index = 1
    for (type in types) {
      query.bindLong(index, type.toLong())
      index++
    }
    // The dlc block starts right after the types; with 2 types it starts at index 3.
    val dlcStart = length + 1
    var dlcIndex = dlcStart
    for (dlc in dlcs) {
      query.bindLong(dlcIndex, dlc.toLong())
      dlcIndex++
    }
    // The secrets follow the dlcs at dlcStart plus the dlc count, which is 3 + 1 = 4 in the
    // example above.
    var secretIndex = dlcStart + dlcsLength
    for (secret in secrets) {
      query.bindLong(secretIndex, if (secret) 1L else 0L)
      secretIndex++
    }
    val signal = CancellationSignal()
    val callable = AchievementProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Returns the checked WrathSideQuest rowids in ascending order through their own callable.
   */
  public override suspend fun getCheckedWrathSideQuestIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid FROM WrathSideQuest WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedWrathSideQuestIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Takes no key, so SetAllSkyeActivitiesCheckedCallable alone decides which rows are written.
   */
  public override suspend fun updateCategory17(checked: Boolean): Unit {
    val callable = SetAllSkyeActivitiesCheckedCallable(this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Writes name and type. rowid goes last to DlcQuestUpdateCallable.
   */
  public override suspend fun updateDlcQuest(rowid: Int, name: String, type: Int): Unit {
    val callable = DlcQuestUpdateCallable(this, name, type, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Takes a setId, like markGearPartChecked, but goes through SetGearPartCheckedCallable.
   */
  public override suspend fun setGearPartChecked(setId: Int, checked: Boolean): Unit {
    val callable = SetGearPartCheckedCallable(setId, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Same LIKE search rules as searchHutItems, over SkyeActivity.
   */
  public override suspend fun searchSkyeActivities(name: String?): List<SkyeActivity> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT * FROM SkyeActivity WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = CancellationSignal()
    val callable = SkyeActivityListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * One-shot form of observeDanuTemplarProgress, with no filter.
   */
  public override suspend fun getDanuTemplarProgress(): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM DanuTemplar")
    val signal = CancellationSignal()
    val callable = ProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Inserts one ParisLocationActivity in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertParisLocationActivity(activity: ParisLocationActivity): Long {
    val callable = ParisLocationInsertCallable(this, activity)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * RagnarokQuest rows of one type in rowid order, read through RagnarokQuestItemsQuery.
   */
  public override fun getCategoryEighteenItems(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM RagnarokQuest WHERE type=? ORDER BY rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("RagnarokQuest")
    val callable = RagnarokQuestItemsQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Keyed by ParisLocationActivity rowid. updateCategory14Item keys by location instead.
   */
  public override suspend fun updateCategoryFourteenItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateParisLocationActivityCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Keyed by SkyeActivity type. updateCategorySeventeenItem keys by rowid instead.
   */
  public override suspend fun updateCategory17Item(type: Int, checked: Boolean): Unit {
    val callable = SetSkyeActivityCheckedCallable(type, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on SkyeActivity.
   */
  public override suspend fun getSkyeActivity(rowid: Int): SkyeActivity? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM SkyeActivity WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = SkyeActivityQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Takes no key, so SetAllRagnarokQuestsCheckedCallable alone decides which rows are written.
   */
  public override suspend fun updateCategory18(checked: Boolean): Unit {
    val callable = SetAllRagnarokQuestsCheckedCallable(this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * DlcQuest rows of one type in rowid order. observeDlcQuestsByTypeUncheckedFirst uses the same
   * filter with unchecked rows first.
   */
  public override fun getCategoryItemsByType(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM DlcQuest WHERE type=? ORDER BY rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("DlcQuest")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on Achievement.
   */
  public override suspend fun getAchievement(rowid: Int): Achievement? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM Achievement WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = AchievementQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Takes no key, so SetAllRagnarokLocationActivitiesCheckedCallable alone decides which rows are
   * written.
   */
  public override suspend fun updateCategory19(checked: Boolean): Unit {
    val callable = SetAllRagnarokLocationActivitiesCheckedCallable(this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on Fish.
   */
  public override suspend fun getFish(rowid: Int): Fish? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM Fish WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = FishQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Upserts one WrathQuest through EntityTransaction in one withTransaction, passing 12.
   */
  public override suspend fun upsertWrathQuest(quest: WrathQuest): Unit {
    val block = EntityTransaction(this, quest, 12)
    return db.withTransaction(block)
  }

  /**
   * Same LIKE search rules as searchHutItems, over Gear.
   */
  public override suspend fun searchGear(name: String?): List<Gear> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM Gear WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = CancellationSignal()
    val callable = GearListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Inserts one WrathLocationActivity in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertWrathLocationActivity(activity: WrathLocationActivity): Long {
    val callable = WrathLocationInsertCallable(this, activity)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * One-shot Templar progress for one type, read through TemplarProgressByTypeQuery.
   */
  public override suspend fun getTemplarProgressByType(type: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Templar WHERE type=?")
    val signal = bindAndCreateSignal(query, 1, type)
    val callable = TemplarProgressByTypeQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Upserts one Achievement through EntityTransaction in one withTransaction, passing 3.
   */
  public override suspend fun upsertAchievement(achievement: Achievement): Unit {
    val block = EntityTransaction(this, achievement, 3)
    return db.withTransaction(block)
  }

  /**
   * Inserts one DanuTemplar in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertDanuTemplar(templar: DanuTemplar): Long {
    val callable = DanuTemplarInsertCallable(this, templar)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Same LIKE search rules as searchHutItems, over Templar.
   */
  public override suspend fun searchTemplars(name: String?): List<Templar> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT * FROM Templar WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = CancellationSignal()
    val callable = TemplarListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * The query has only a dlc list, so it is sized to that list and binding starts at 1; dlcs [0,
   * 2] gives "dlc IN (?,?)" with 0 at index 1 and 2 at index 2. An empty array gives 0 arguments
   * and "IN ()", so value is NULL and total is 0.
   */
  public override suspend fun getCategoryTwoPercent(dlcs: IntArray): PercentHelper? {
    val builder = newStringBuilder().append("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Gear WHERE dlc IN (")
    val length = dlcs.size
    appendPlaceholders(builder, length)
    val query = RoomSQLiteQuery.acquireQuery(length, builder.append(")").toString())
    var index = 1
    for (dlc in dlcs) {
      query.bindLong(index, dlc.toLong())
      index++
    }
    val signal = CancellationSignal()
    val callable = GearProgressByDlcQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Inserts one GearPart in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertGearPart(part: GearPart): Long {
    val callable = GearPartInsertCallable(this, part)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * ParisQuest rows of one type in rowid order, as BaseOne.
   */
  public override fun getCategoryThirteenItems(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM ParisQuest WHERE type=? ORDER BY rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("ParisQuest")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * rowid moves from the first parameter to the last argument of the callable. location and type
   * are both Int, so their order has to be kept by hand.
   */
  public override suspend fun updateRagnarokLocationActivity(
    rowid: Int,
    name: String,
    location: Int,
    type: Int,
    subtype: String,
  ): Unit {
    val callable = RagnarokLocationActivityUpdateCallable(this, name, location, type, subtype, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * WrathLocationActivity progress for one location, summed across every type there.
   */
  public override suspend fun getCategoryElevenSubListPercent(location: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathLocationActivity WHERE location=?")
    val signal = bindAndCreateSignal(query, 1, location)
    val callable = WrathLocationActivityProgressByLocationQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Same split binding as getLocationActivityProgressByType: location at index 1 here, and type
   * passed with index 2 to bindAndCreateSignal.
   */
  public override suspend fun getParisLocationActivityProgressByType(location: Int, type: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM ParisLocationActivity WHERE location=? AND type=?")
    query.bindLong(1, location.toLong())
    val signal = bindAndCreateSignal(query, 2, type)
    val callable = ProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Takes no key, so SetAllTemplarsCheckedCallable alone decides which rows are written.
   */
  public override suspend fun updateCategory3(checked: Boolean): Unit {
    val callable = SetAllTemplarsCheckedCallable(this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * LocationActivity progress for one location across all types. getCategoryOnePercent covers
   * every location.
   */
  public override suspend fun getCategoryOneSubListPercent(location: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM LocationActivity WHERE location=?")
    val signal = bindAndCreateSignal(query, 1, location)
    val callable = LocationActivityProgressByLocationQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Same SQL and index layout as observeGearProgressByType, read once; note that this method takes
   * type first, while the Flow takes dlcs first.
   */
  public override suspend fun getGearProgressByType(type: Int, dlcs: IntArray): PercentHelper? {
    val builder = newStringBuilder().append("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Gear WHERE type=?  AND dlc IN (")
    val length = dlcs.size
    appendPlaceholders(builder, length)
    val query = RoomSQLiteQuery.acquireQuery(length + 1, builder.append(")").toString())
    query.bindLong(1, type.toLong())
    var index = 2
    for (dlc in dlcs) {
      query.bindLong(index, dlc.toLong())
      index++
    }
    val signal = CancellationSignal()
    val callable = GearProgressByTypeQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * One-shot ParisQuest progress for one type, read through ProgressQuery.
   */
  public override suspend fun getParisQuestProgressByType(type: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM ParisQuest WHERE type=?")
    val signal = bindAndCreateSignal(query, 1, type)
    val callable = ProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * One-shot WrathSideQuest progress for one type, read through its own callable.
   */
  public override suspend fun getWrathSideQuestProgressByType(type: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathSideQuest WHERE type=?")
    val signal = bindAndCreateSignal(query, 1, type)
    val callable = WrathSideQuestProgressByTypeQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Returns the checked ParisQuest rowids in ascending order through CheckedIdsQuery.
   */
  public override suspend fun getCheckedParisQuestIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT rowid FROM ParisQuest WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Returns the checked ParisLocationActivity rowids in ascending order through CheckedIdsQuery.
   */
  public override suspend fun getCheckedParisLocationActivityIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid FROM ParisLocationActivity WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Inserts one DlcQuest in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertDlcQuest(quest: DlcQuest): Long {
    val callable = DlcQuestInsertCallable(this, quest)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Templar progress over all types, read through TemplarProgressQuery.
   */
  public override suspend fun getCategoryThreePercent(): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Templar")
    val signal = CancellationSignal()
    val callable = TemplarProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Upserts one Fish through EntityTransaction in one withTransaction, passing 1.
   */
  public override suspend fun upsertFish(fish: Fish): Unit {
    val block = EntityTransaction(this, fish, 1)
    return db.withTransaction(block)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on WrathQuest.
   */
  public override suspend fun getWrathQuest(rowid: Int): WrathQuest? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM WrathQuest WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = WrathQuestQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Unlike the other item lists, this one is ordered by itemOrder, not rowid, so the order follows
   * the itemOrder written by updateMainQuest.
   */
  public override fun getCategoryZeroItems(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM MainQuest WHERE type=? ORDER BY itemOrder ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("MainQuest")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * rowid moves to the callable's last argument. location and type are both Int, so a swapped call
   * would still compile.
   */
  public override suspend fun updateParisLocationActivity(
    rowid: Int,
    name: String,
    location: Int,
    type: Int,
    subtype: String,
  ): Unit {
    val callable = ParisLocationActivityUpdateCallable(this, name, location, type, subtype, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Templar rows of one type in rowid order, read through TemplarItemsQuery.
   */
  public override fun getCategoryThreeItems(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM Templar WHERE type=? ORDER BY rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("Templar")
    val callable = TemplarItemsQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Writes name and type. rowid goes last to HutItemUpdateCallable.
   */
  public override suspend fun updateHutItem(rowid: Int, name: String, type: Int): Unit {
    val callable = HutItemUpdateCallable(this, name, type, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Inserts one ParisQuest in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertParisQuest(quest: ParisQuest): Long {
    val callable = ParisQuestInsertCallable(this, quest)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Same filter as getCategoryFourItems, but unchecked rows (isChecked 0) sort before checked ones
   * (1). Within each group, rows are sorted by name.
   */
  public override fun observeAchievementsUncheckedFirst(
    type: Int,
    dlcs: IntArray,
    secrets: BooleanArray,
  ): Flow<MutableList<BaseTwo>> {
    val builder = newStringBuilder().append("SELECT rowid, name, description AS secondString, isChecked FROM Achievement WHERE type=? AND dlc IN (")
    val length = dlcs.size
    appendPlaceholders(builder, length)
    builder.append(") AND isSecret IN (")
    val secretsLength = secrets.size
    appendPlaceholders(builder, secretsLength)
    // The size counts type plus both lists; for example, dlcs [1] and secrets [false, true] give
    // 4. The ORDER BY clause is appended after the closing parenthesis.
    val query = RoomSQLiteQuery.acquireQuery(length + 1 + secretsLength,
        builder.append(") ORDER BY isChecked ASC, name ASC").toString())
    query.bindLong(1, type.toLong())
    var index = 2
    for (dlc in dlcs) {
      query.bindLong(index, dlc.toLong())
      index++
    }
    var secretIndex = length + 2
    for (secret in secrets) {
      query.bindLong(secretIndex, if (secret) 1L else 0L)
      secretIndex++
    }
    val tables = arrayOf("Achievement")
    val callable = AchievementItemsUncheckedFirstQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Same split binding as getLocationActivityProgressByType, on WrathLocationActivity.
   */
  public override suspend fun getWrathLocationActivityProgressByType(location: Int, type: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathLocationActivity WHERE location=? AND type=?")
    query.bindLong(1, location.toLong())
    val signal = bindAndCreateSignal(query, 2, type)
    val callable = WrathLocationActivityProgressByTypeQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Upserts one HutItem through EntityTransaction in one withTransaction, passing 18.
   */
  public override suspend fun upsertHutItem(item: HutItem): Unit {
    val block = EntityTransaction(this, item, 18)
    return db.withTransaction(block)
  }

  /**
   * One-shot form of observeAchievementProgressByType, with the same index layout: type at 1, the
   * dlcs from 2, and the secrets from dlc count + 2.
   */
  public override suspend fun getAchievementProgressByType(
    type: Int,
    dlcs: IntArray,
    secrets: BooleanArray,
  ): PercentHelper? {
    val builder = newStringBuilder().append("SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Achievement WHERE type=? AND dlc IN (")
    val length = dlcs.size
    appendPlaceholders(builder, length)
    builder.append(") AND isSecret IN (")
    val secretsLength = secrets.size
    appendPlaceholders(builder, secretsLength)
    val query = RoomSQLiteQuery.acquireQuery(length + 1 + secretsLength, builder.append(")").toString())
    query.bindLong(1, type.toLong())
    var index = 2
    for (dlc in dlcs) {
      query.bindLong(index, dlc.toLong())
      index++
    }
    var secretIndex = length + 2
    for (secret in secrets) {
      query.bindLong(secretIndex, if (secret) 1L else 0L)
      secretIndex++
    }
    val signal = CancellationSignal()
    val callable = AchievementProgressByTypeQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * The callable receives name, type, dlc and then rowid. type and dlc are both Int, so swapping
   * them would still compile.
   */
  public override suspend fun updateGear(
    rowid: Int,
    name: String,
    type: Int,
    dlc: Int,
  ): Unit {
    val callable = GearUpdateCallable(this, name, type, dlc, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Sorted by name rather than rowid; type is bound at index 1 and the dlcs from 2. For dlcs [0,
   * 1] the query is sized 3.
   */
  public override fun getCategoryTwoItems(dlcs: IntArray, type: Int): Flow<MutableList<BaseOne>> {
    val builder = newStringBuilder().append("SELECT rowid, name, isChecked FROM Gear WHERE type=? AND dlc IN (")
    val length = dlcs.size
    appendPlaceholders(builder, length)
    val query = RoomSQLiteQuery.acquireQuery(length + 1, builder.append(") ORDER BY name ASC").toString())
    query.bindLong(1, type.toLong())
    var index = 2
    for (dlc in dlcs) {
      query.bindLong(index, dlc.toLong())
      index++
    }
    val tables = arrayOf("Gear")
    val callable = GearItemsQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Returns the checked DanuTemplar rowids in ascending order through CheckedIdsQuery.
   */
  public override suspend fun getCheckedDanuTemplarIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT rowid FROM DanuTemplar WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Keyed by location for LocationActivity. updateCategoryOneItem keys by rowid instead.
   */
  public override suspend fun updateCategory1Item(location: Int, checked: Boolean): Unit {
    val callable = SetLocationActivityCheckedCallable(location, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Inserts one LocationActivity in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertLocationActivity(activity: LocationActivity): Long {
    val callable = LocationActivityInsertCallable(this, activity)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on ParisQuest.
   */
  public override suspend fun getParisQuest(rowid: Int): ParisQuest? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM ParisQuest WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = ParisQuestQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Keyed by DlcQuest type. The type is the callable's first argument.
   */
  public override suspend fun updateCategoryGroup(type: Int, checked: Boolean): Unit {
    val callable = SetDlcQuestCheckedCallable(type, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Deletes one Gear by rowid through DeleteGearCallable, inside executeInTransaction.
   */
  public override suspend fun deleteGear(rowid: Int): Unit {
    val callable = DeleteGearCallable(this, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Upserts one Templar through EntityTransaction in one withTransaction, passing 13.
   */
  public override suspend fun upsertTemplar(templar: Templar): Unit {
    val block = EntityTransaction(this, templar, 13)
    return db.withTransaction(block)
  }

  /**
   * type moves to the callable's last argument, after dlcs, secrets and checked.
   */
  public override suspend fun updateCategory4Item(
    type: Int,
    dlcs: IntArray,
    secrets: BooleanArray,
    checked: Boolean,
  ): Unit {
    val callable = SetAchievementCheckedByTypeCallable(this, dlcs, secrets, checked, type)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * ParisQuest rows of one type with unchecked ones first, then by rowid.
   */
  public override fun observeParisQuestsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM ParisQuest WHERE type=? ORDER BY isChecked ASC, rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("ParisQuest")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * RagnarokQuest progress over all types, read through RagnarokQuestProgressQuery.
   */
  public override suspend fun getCategoryEighteenPercent(): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM RagnarokQuest")
    val signal = CancellationSignal()
    val callable = RagnarokQuestProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Writes name and type. rowid goes last to WrathSideQuestUpdateCallable.
   */
  public override suspend fun updateWrathSideQuest(rowid: Int, name: String, type: Int): Unit {
    val callable = WrathSideQuestUpdateCallable(this, name, type, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Returns the checked Gear rowids in ascending order as BackupRestoreUpdateHelper.
   * getCheckedGearIdsUnordered returns plain Ints with no ORDER BY.
   */
  public override suspend fun getCheckedGearIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT rowid FROM Gear WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedGearIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on ParisLocationActivity.
   */
  public override suspend fun getParisLocationActivity(rowid: Int): ParisLocationActivity? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM ParisLocationActivity WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = ParisLocationActivityQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * RagnarokLocationActivity progress for one location, summed across every type there.
   */
  public override suspend fun getCategoryNineteenSubListPercent(location: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM RagnarokLocationActivity WHERE location=?")
    val signal = bindAndCreateSignal(query, 1, location)
    val callable = RagnarokLocationActivityProgressByLocationQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * The callable receives name, type, subtype, rowid. Unlike the other activity updates,
   * SkyeActivity has no location argument.
   */
  public override suspend fun updateSkyeActivity(
    rowid: Int,
    name: String,
    type: Int,
    subtype: String,
  ): Unit {
    val callable = SkyeActivityUpdateCallable(this, name, type, subtype, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Keyed by Achievement rowid. updateCategory4Item keys by type with the dlc and secret filters
   * instead.
   */
  public override suspend fun updateCategoryFourItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateAchievementCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * All DanuTemplar rows in rowid order, as BaseOne.
   */
  public override fun getCategoryTwelveItems(): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT rowid, name, isChecked FROM DanuTemplar ORDER BY rowid ASC")
    val tables = arrayOf("DanuTemplar")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Takes neither a key nor a flag, so the value written and the rows affected are both fixed by
   * SetAllGearPartsCheckedCallable.
   */
  public override suspend fun updateGearParts(): Unit {
    val callable = SetAllGearPartsCheckedCallable(this)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Deletes one LocationActivity by rowid through DeleteLocationActivityCallable, inside
   * executeInTransaction.
   */
  public override suspend fun deleteLocationActivity(rowid: Int): Unit {
    val callable = DeleteLocationActivityCallable(this, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Keyed by ParisQuest rowid. updateCategory13Item keys by type instead.
   */
  public override suspend fun updateCategoryThirteenItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateParisQuestCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Keyed by LocationActivity rowid. updateCategory1Item keys by location instead.
   */
  public override suspend fun updateCategoryOneItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateLocationActivityCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Takes no key, so SetAllWrathLocationActivitiesCheckedCallable alone decides which rows are
   * written.
   */
  public override suspend fun updateCategory11(checked: Boolean): Unit {
    val callable = SetAllWrathLocationActivitiesCheckedCallable(this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * DlcQuest rows of one type with unchecked ones first, then by rowid.
   */
  public override fun observeDlcQuestsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM DlcQuest WHERE type=? ORDER BY isChecked ASC, rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("DlcQuest")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on WrathLocationActivity.
   */
  public override suspend fun getWrathLocationActivity(rowid: Int): WrathLocationActivity? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM WrathLocationActivity WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = WrathLocationActivityQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Same LIKE search rules as searchHutItems. Results are sorted by name, not by the itemOrder the
   * MainQuest lists use.
   */
  public override suspend fun searchMainQuests(name: String?): List<MainQuest> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT * FROM MainQuest WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = CancellationSignal()
    val callable = MainQuestListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * ParisQuest progress for one type, as a Flow.
   */
  public override fun observeParisQuestProgressByType(type: Int): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM ParisQuest WHERE type=?")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("ParisQuest")
    val callable = PercentHelperFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Returns the checked LocationActivity rowids in ascending order through
   * CheckedLocationActivityIdsQuery.
   */
  public override suspend fun getCheckedLocationActivityIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid FROM LocationActivity WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedLocationActivityIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * All DanuTemplar rows with unchecked ones first, then by rowid.
   */
  public override fun observeDanuTemplarsUncheckedFirst(): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT rowid, name, isChecked FROM DanuTemplar ORDER BY isChecked ASC, rowid ASC")
    val tables = arrayOf("DanuTemplar")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * isChecked=1 is written into the SQL itself, so only setId is passed on. Together with
   * getGearPartCount this gives checked against total for a set, for example 3 of 5.
   */
  public override suspend fun getCheckedGearPartCount(setId: Int): Int {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT COUNT(*) FROM GearPart WHERE setId=? AND isChecked=1")
    val signal = bindAndCreateSignal(query, 1, setId)
    val callable = IntQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on Gear.
   */
  public override suspend fun getGear(rowid: Int): Gear? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM Gear WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = GearQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Unchecked rows come first, and itemOrder then orders each group, matching the order of
   * getCategoryZeroItems within each group.
   */
  public override fun observeMainQuestsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM MainQuest WHERE type=? ORDER BY isChecked ASC, itemOrder ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("MainQuest")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * WrathSideQuest rows of one type in rowid order, read through WrathSideQuestItemsQuery.
   */
  public override fun getCategoryTenItems(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM WrathSideQuest WHERE type=? ORDER BY rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("WrathSideQuest")
    val callable = WrathSideQuestItemsQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Takes no key, so SetAllHutItemsCheckedCallable alone decides which rows are written.
   */
  public override suspend fun updateCategory6(checked: Boolean): Unit {
    val callable = SetAllHutItemsCheckedCallable(this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * RagnarokLocationActivity progress for one location and type, as a Flow.
   */
  public override fun observeRagnarokLocationActivityProgressByType(location: Int, type: Int): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM RagnarokLocationActivity WHERE location=? AND type=?")
    query.bindLong(1, location.toLong())
    query.bindLong(2, type.toLong())
    val tables = arrayOf("RagnarokLocationActivity")
    val callable = ObserveRagnarokLocationActivityProgressByTypeQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Keyed by WrathQuest rowid. updateCategory9Item keys by type instead.
   */
  public override suspend fun updateCategoryNineItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateWrathQuestCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * The callable receives setId before rowid, the reverse of this method's parameters. Both are
   * Int, so a swap would still compile.
   */
  public override suspend fun updateGearPart(rowid: Int, setId: Int): Unit {
    val callable = GearPartUpdateCallable(this, setId, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Same split binding as getLocationActivityProgressByType, on RagnarokLocationActivity.
   */
  public override suspend fun getRagnarokLocationActivityProgressByType(location: Int, type: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM RagnarokLocationActivity WHERE location=? AND type=?")
    query.bindLong(1, location.toLong())
    val signal = bindAndCreateSignal(query, 2, type)
    val callable = RagnarokLocationActivityProgressByTypeQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Returns the checked RagnarokLocationActivity rowids in ascending order through their own
   * callable.
   */
  public override suspend fun getCheckedRagnarokLocationActivityIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid FROM RagnarokLocationActivity WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedRagnarokLocationActivityIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * rowid moves to the callable's last argument. location and type are both Int, so their order
   * has to be kept by hand.
   */
  public override suspend fun updateWrathLocationActivity(
    rowid: Int,
    name: String,
    location: Int,
    type: Int,
    subtype: String,
  ): Unit {
    val callable = WrathLocationActivityUpdateCallable(this, name, location, type, subtype, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * One-shot SkyeActivity progress for one type, read through SkyeActivityProgressByTypeQuery.
   */
  public override suspend fun getSkyeActivityProgressByType(type: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM SkyeActivity WHERE type=?")
    val signal = bindAndCreateSignal(query, 1, type)
    val callable = SkyeActivityProgressByTypeQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Upserts one ParisQuest through EntityTransaction in one withTransaction, passing 5.
   */
  public override suspend fun upsertParisQuest(quest: ParisQuest): Unit {
    val block = EntityTransaction(this, quest, 5)
    return db.withTransaction(block)
  }

  /**
   * There is no ORDER BY, so the rows come back in whatever order SQLite returns them.
   * IntListQuery yields nullable Ints rather than the BackupRestoreUpdateHelper values that
   * getCheckedGearIds returns.
   */
  public override suspend fun getCheckedGearIdsUnordered(): List<Int?> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT rowid FrOM Gear WHERE isChecked=?")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = IntListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * WrathQuest rows of one type with unchecked ones first, then by rowid.
   */
  public override fun observeWrathQuestsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM WrathQuest WHERE type=? ORDER BY isChecked ASC, rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("WrathQuest")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Upserts one WrathSideQuest through EntityTransaction in one withTransaction, passing 17.
   */
  public override suspend fun upsertWrathSideQuest(quest: WrathSideQuest): Unit {
    val block = EntityTransaction(this, quest, 17)
    return db.withTransaction(block)
  }

  /**
   * Passes dlcs and then checked to SetGearCheckedByDlcCallable. There is no type filter here,
   * unlike updateCategory2Item.
   */
  public override suspend fun updateCategory2(dlcs: IntArray, checked: Boolean): Unit {
    val callable = SetGearCheckedByDlcCallable(this, dlcs, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on WrathSideQuest.
   */
  public override suspend fun getWrathSideQuest(rowid: Int): WrathSideQuest? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM WrathSideQuest WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = WrathSideQuestQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * WrathQuest progress over all types, read once through ProgressQuery.
   */
  public override suspend fun getCategoryNinePercent(): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathQuest")
    val signal = CancellationSignal()
    val callable = ProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Upserts one RagnarokQuest through EntityTransaction in one withTransaction, passing 9.
   */
  public override suspend fun upsertRagnarokQuest(quest: RagnarokQuest): Unit {
    val block = EntityTransaction(this, quest, 9)
    return db.withTransaction(block)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on MainQuest.
   */
  public override suspend fun getMainQuest(rowid: Int): MainQuest? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM MainQuest WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = MainQuestQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * One-shot RagnarokQuest progress for one type, read through its own callable.
   */
  public override suspend fun getRagnarokQuestProgressByType(type: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM RagnarokQuest WHERE type=?")
    val signal = bindAndCreateSignal(query, 1, type)
    val callable = RagnarokQuestProgressByTypeQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Writes name and type. rowid goes last to WrathQuestUpdateCallable.
   */
  public override suspend fun updateWrathQuest(rowid: Int, name: String, type: Int): Unit {
    val callable = WrathQuestUpdateCallable(this, name, type, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Keyed by WrathSideQuest rowid. updateCategory10Item keys by type instead.
   */
  public override suspend fun updateCategoryTenItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateWrathSideQuestCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Same LIKE search rules as searchHutItems, over WrathQuest.
   */
  public override suspend fun searchWrathQuests(name: String?): List<WrathQuest> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT * FROM WrathQuest WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = CancellationSignal()
    val callable = WrathQuestListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * WrathQuest progress for one type, as a Flow; getWrathQuestProgressByType reads it once.
   */
  public override fun observeWrathQuestProgressByType(type: Int): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathQuest WHERE type=?")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("WrathQuest")
    val callable = PercentHelperFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Uses the same type, dlc and secret filter as getAchievementProgressByType, but returns rows
   * sorted by name, with description aliased to secondString for BaseTwo.
   */
  public override fun getCategoryFourItems(
    type: Int,
    dlcs: IntArray,
    secrets: BooleanArray,
  ): Flow<MutableList<BaseTwo>> {
    val builder = newStringBuilder().append("SELECT rowid, name, description AS secondString, isChecked FROM Achievement WHERE type=? AND dlc IN (")
    val length = dlcs.size
    appendPlaceholders(builder, length)
    builder.append(") AND isSecret IN (")
    val secretsLength = secrets.size
    appendPlaceholders(builder, secretsLength)
    val query = RoomSQLiteQuery.acquireQuery(length + 1 + secretsLength,
        builder.append(") ORDER BY name ASC").toString())
    query.bindLong(1, type.toLong())
    var index = 2
    for (dlc in dlcs) {
      query.bindLong(index, dlc.toLong())
      index++
    }
    // The secrets start after type and every dlc; with 2 dlcs they start at index 4.
    var secretIndex = length + 2
    for (secret in secrets) {
      query.bindLong(secretIndex, if (secret) 1L else 0L)
      secretIndex++
    }
    val tables = arrayOf("Achievement")
    val callable = AchievementItemsQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Same LIKE search rules as searchHutItems, over RagnarokQuest.
   */
  public override suspend fun searchRagnarokQuests(name: String?): List<RagnarokQuest> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT * FROM RagnarokQuest WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = CancellationSignal()
    val callable = RagnarokQuestListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * ParisLocationActivity progress over every location and type, with nothing bound.
   */
  public override suspend fun getCategoryFourteenPercent(): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM ParisLocationActivity")
    val signal = CancellationSignal()
    val callable = ProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Keyed by MainQuest type. updateCategoryZeroItem keys by rowid instead.
   */
  public override suspend fun updateCategory0Item(type: Int, checked: Boolean): Unit {
    val callable = SetMainQuestCheckedCallable(type, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * One-shot MainQuest progress for one type; observeMainQuestProgressByType is the Flow form.
   */
  public override suspend fun getMainQuestProgressByType(type: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM MainQuest WHERE type=?")
    val signal = bindAndCreateSignal(query, 1, type)
    val callable = ProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Keyed by GearPart rowid, while setGearPartChecked and markGearPartChecked key by setId.
   */
  public override suspend fun updateGearPartChecked(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateGearPartCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * ParisLocationActivity rows for one location and type with unchecked ones first, then by rowid.
   */
  public override fun observeParisLocationActivitiesUncheckedFirst(location: Int, type: Int): Flow<MutableList<BaseTwo>> {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT rowid, name, subtype AS secondString, isChecked FROM ParisLocationActivity WHERE location=? AND type=? ORDER BY isChecked ASC, rowid ASC")
    query.bindLong(1, location.toLong())
    query.bindLong(2, type.toLong())
    val tables = arrayOf("ParisLocationActivity")
    val callable = BaseTwoListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Upserts one DiscoveryQuest through EntityTransaction in one withTransaction, passing 6.
   */
  public override suspend fun upsertDiscoveryQuest(quest: DiscoveryQuest): Unit {
    val block = EntityTransaction(this, quest, 6)
    return db.withTransaction(block)
  }

  /**
   * Same LIKE search rules as searchHutItems, over DanuTemplar.
   */
  public override suspend fun searchDanuTemplars(name: String?): List<DanuTemplar> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT * FROM DanuTemplar WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = CancellationSignal()
    val callable = DanuTemplarListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Inserts one Fish in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertFish(fish: Fish): Long {
    val callable = FishInsertCallable(this, fish)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Returns the checked HutItem rowids in ascending order through CheckedIdsQuery.
   */
  public override suspend fun getCheckedHutItemIds(): List<BackupRestoreUpdateHelper> {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT rowid FROM HutItem WHERE isChecked=? ORDER BY rowid")
    val signal = bindAndCreateSignal(query, 1, 1)
    val callable = CheckedIdsQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Writes only the name. rowid goes last to DiscoveryQuestUpdateCallable.
   */
  public override suspend fun updateDiscoveryQuest(rowid: Int, name: String): Unit {
    val callable = DiscoveryQuestUpdateCallable(this, name, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Keyed by DanuTemplar rowid. updateCategory12 changes rows with no key.
   */
  public override suspend fun updateCategoryTwelveItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateDanuTemplarCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * LocationActivity rows for one location and type with unchecked ones first, then by rowid, read
   * through their own callable.
   */
  public override fun observeLocationActivitiesUncheckedFirst(location: Int, type: Int): Flow<MutableList<BaseTwo>> {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT rowid, name, subtype AS secondString, isChecked FROM LocationActivity WHERE location=? AND type=? ORDER BY isChecked ASC, rowid ASC")
    query.bindLong(1, location.toLong())
    query.bindLong(2, type.toLong())
    val tables = arrayOf("LocationActivity")
    val callable = LocationActivityItemsUncheckedFirstQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Upserts one SkyeActivity through EntityTransaction in one withTransaction, passing 11.
   */
  public override suspend fun upsertSkyeActivity(activity: SkyeActivity): Unit {
    val block = EntityTransaction(this, activity, 11)
    return db.withTransaction(block)
  }

  /**
   * Same filter as getCategoryTwoItems, but unchecked gear comes first and each group is sorted by name.
   */
  public override fun observeGearUncheckedFirst(dlcs: IntArray, type: Int): Flow<MutableList<BaseOne>> {
    val builder = newStringBuilder().append("SELECT rowid, name, isChecked FROM Gear WHERE type=? AND dlc IN (")
    val length = dlcs.size
    appendPlaceholders(builder, length)
    val query = RoomSQLiteQuery.acquireQuery(length + 1,
        builder.append(") ORDER BY isChecked ASC, name ASC").toString())
    query.bindLong(1, type.toLong())
    // Binding starts at 2 because index 1 already holds type; dlcs [3] gives a query sized 2.
    var index = 2
    for (dlc in dlcs) {
      query.bindLong(index, dlc.toLong())
      index++
    }
    val tables = arrayOf("Gear")
    val callable = GearItemsUncheckedFirstQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Keyed by ParisQuest type. The type is the callable's first argument.
   */
  public override suspend fun updateCategory13Item(type: Int, checked: Boolean): Unit {
    val callable = SetParisQuestCheckedCallable(type, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Templar rows of one type with unchecked ones first, then by rowid.
   */
  public override fun observeTemplarsByTypeUncheckedFirst(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM Templar WHERE type=? ORDER BY isChecked ASC, rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("Templar")
    val callable = TemplarItemsUncheckedFirstQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Same LIKE search rules as searchHutItems, over DiscoveryQuest.
   */
  public override suspend fun searchDiscoveryQuests(name: String?): List<DiscoveryQuest> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT * FROM DiscoveryQuest WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = CancellationSignal()
    val callable = DiscoveryQuestListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Writes name and type. rowid goes last to RagnarokQuestUpdateCallable.
   */
  public override suspend fun updateRagnarokQuest(rowid: Int, name: String, type: Int): Unit {
    val callable = RagnarokQuestUpdateCallable(this, name, type, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Takes no key, so SetAllDanuTemplarsCheckedCallable alone decides which rows are written.
   */
  public override suspend fun updateCategory12(checked: Boolean): Unit {
    val callable = SetAllDanuTemplarsCheckedCallable(this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Same rowid lookup as getDanuTemplar, on LocationActivity.
   */
  public override suspend fun getLocationActivity(rowid: Int): LocationActivity? {
    val query = RoomSQLiteQuery.acquireQuery(1, "SELECT * FROM LocationActivity WHERE rowid=?")
    val signal = bindAndCreateSignal(query, 1, rowid)
    val callable = LocationActivityQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Same LIKE search rules as searchHutItems, over WrathSideQuest.
   */
  public override suspend fun searchWrathSideQuests(name: String?): List<WrathSideQuest> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT * FROM WrathSideQuest WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = CancellationSignal()
    val callable = WrathSideQuestListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * SkyeActivity progress over all types, read through SkyeActivityProgressQuery.
   */
  public override suspend fun getCategorySeventeenPercent(): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM SkyeActivity")
    val signal = CancellationSignal()
    val callable = SkyeActivityProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Inserts one DiscoveryQuest in its own transaction and returns the callable's Long.
   */
  public override suspend fun insertDiscoveryQuest(quest: DiscoveryQuest): Long {
    val callable = DiscoveryQuestInsertCallable(this, quest)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Takes no key, so SetAllWrathSideQuestsCheckedCallable alone decides which rows are written.
   */
  public override suspend fun updateCategory10(checked: Boolean): Unit {
    val callable = SetAllWrathSideQuestsCheckedCallable(this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Takes no key, so SetAllMainQuestsCheckedCallable alone decides which rows are written.
   */
  public override suspend fun updateCategory0(checked: Boolean): Unit {
    val callable = SetAllMainQuestsCheckedCallable(this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Takes no key, so SetAllParisQuestsCheckedCallable alone decides which rows are written.
   */
  public override suspend fun updateCategory13(checked: Boolean): Unit {
    val callable = SetAllParisQuestsCheckedCallable(this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * One-shot form of observeFishProgress, read through ProgressQuery.
   */
  public override suspend fun getFishProgress(): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(0, "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM Fish")
    val signal = CancellationSignal()
    val callable = ProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Keyed by WrathSideQuest type. The type is the callable's first argument.
   */
  public override suspend fun updateCategory10Item(type: Int, checked: Boolean): Unit {
    val callable = SetWrathSideQuestCheckedCallable(type, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * SkyeActivity progress for one type, as a Flow.
   */
  public override fun observeSkyeActivityProgressByType(type: Int): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM SkyeActivity WHERE type=?")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("SkyeActivity")
    val callable = ObserveSkyeActivityProgressByTypeQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * One-shot HutItem progress for one type; observeHutItemProgressByType is the Flow form.
   */
  public override suspend fun getHutItemProgressByType(type: Int): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM HutItem WHERE type=?")
    val signal = bindAndCreateSignal(query, 1, type)
    val callable = ProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Writes only the name. rowid goes last to FishUpdateCallable.
   */
  public override suspend fun updateFish(rowid: Int, name: String): Unit {
    val callable = FishUpdateCallable(this, name, rowid)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Runs a CheckTransaction block built from two ids and the flag inside withTransaction, so its
   * database calls commit or roll back as one.
   */
  public override suspend fun setCheckedInTransaction(id: Int, otherId: Int, checked: Boolean): Unit {
    val block = CheckTransaction(this, id, otherId, checked)
    return db.withTransaction(block)
  }

  /**
   * Takes no key, so SetAllWrathQuestsCheckedCallable alone decides which rows are written.
   */
  public override suspend fun updateCategory9(checked: Boolean): Unit {
    val callable = SetAllWrathQuestsCheckedCallable(this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * HutItem rows of one type in rowid order. observeHutItemsByTypeUncheckedFirst is the
   * unchecked-first form.
   */
  public override fun getCategorySixItems(type: Int): Flow<MutableList<BaseOne>> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT rowid, name, isChecked FROM HutItem WHERE type=? ORDER BY rowid ASC")
    query.bindLong(1, type.toLong())
    val tables = arrayOf("HutItem")
    val callable = BaseOneListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Keyed by HutItem type. updateCategorySixItem keys by rowid instead.
   */
  public override suspend fun updateCategory6Item(type: Int, checked: Boolean): Unit {
    val callable = SetHutItemCheckedCallable(type, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Same LIKE search rules as searchHutItems, over LocationActivity.
   */
  public override suspend fun searchLocationActivities(name: String?): List<LocationActivity> {
    val query = RoomSQLiteQuery.acquireQuery(1,
        "SELECT * FROM LocationActivity WHERE name LIKE '%'||?||'%' ORDER BY name ASC")
    if (name == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, name)
    }
    val signal = CancellationSignal()
    val callable = LocationActivityListQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * Keyed by WrathLocationActivity rowid. updateCategory11Item keys by location instead.
   */
  public override suspend fun updateCategoryElevenItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateWrathLocationActivityCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * WrathLocationActivity rows for one location and type in rowid order, with subtype as
   * secondString.
   */
  public override fun getCategoryElevenItems(location: Int, type: Int): Flow<MutableList<BaseTwo>> {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT rowid, name, subtype AS secondString, isChecked FROM WrathLocationActivity WHERE location=? AND type=? ORDER BY rowid ASC")
    query.bindLong(1, location.toLong())
    query.bindLong(2, type.toLong())
    val tables = arrayOf("WrathLocationActivity")
    val callable = WrathLocationActivityItemsQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * WrathLocationActivity progress for one location and type, as a Flow.
   */
  public override fun observeWrathLocationActivityProgressByType(location: Int, type: Int): Flow<PercentHelper?> {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM WrathLocationActivity WHERE location=? AND type=?")
    query.bindLong(1, location.toLong())
    query.bindLong(2, type.toLong())
    val tables = arrayOf("WrathLocationActivity")
    val callable = ObserveWrathLocationActivityProgressByTypeQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Keyed by Templar rowid. updateCategory3Item keys by type instead.
   */
  public override suspend fun updateCategoryThreeItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateTemplarCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * ParisLocationActivity rows for one location and type in rowid order, with subtype as
   * secondString.
   */
  public override fun getCategoryFourteenItems(location: Int, type: Int): Flow<MutableList<BaseTwo>> {
    val query = RoomSQLiteQuery.acquireQuery(2,
        "SELECT rowid, name, subtype AS secondString, isChecked FROM ParisLocationActivity WHERE location=? AND type=? ORDER BY rowid ASC")
    query.bindLong(1, location.toLong())
    query.bindLong(2, type.toLong())
    val tables = arrayOf("ParisLocationActivity")
    val callable = BaseTwoListFinalizedQuery(this, query)
    return CoroutinesRoom.createFlow(db, tables, callable)
  }

  /**
   * Takes no key, so SetAllFishCheckedCallable alone decides which rows are written.
   */
  public override suspend fun updateCategory5(checked: Boolean): Unit {
    val callable = SetAllFishCheckedCallable(this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Keyed by DiscoveryQuest rowid. updateCategory15 changes rows with no key.
   */
  public override suspend fun updateCategoryFifteenItem(rowid: Int, checked: Boolean): Unit {
    val callable = UpdateDiscoveryQuestCheckedCallable(rowid, this, checked)
    return CoroutinesRoom.executeInTransaction(db, callable)
  }

  /**
   * Upserts one DlcQuest through EntityTransaction in one withTransaction, passing 2.
   */
  public override suspend fun upsertDlcQuest(quest: DlcQuest): Unit {
    val block = EntityTransaction(this, quest, 2)
    return db.withTransaction(block)
  }

  /**
   * One-shot form of observeDiscoveryQuestProgress.
   */
  public override suspend fun getDiscoveryQuestProgress(): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM DiscoveryQuest")
    val signal = CancellationSignal()
    val callable = ProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * RagnarokLocationActivity progress over every location and type, with nothing bound.
   */
  public override suspend fun getCategoryNineteenPercent(): PercentHelper? {
    val query = RoomSQLiteQuery.acquireQuery(0,
        "SELECT SUM(isChecked) AS value, COUNT(rowid) AS total FROM RagnarokLocationActivity")
    val signal = CancellationSignal()
    val callable = RagnarokLocationActivityProgressQuery(this, query)
    return CoroutinesRoom.executeQuery(db, signal, callable)
  }

  /**
   * All tables fill in one transaction: if any row fails, none of them is kept.
   */
  public override suspend fun populate(resources: Resources, nativeHelper: NativeHelper): Boolean =
      db.withTransaction { super.populate(resources, nativeHelper) }
}
