package me.brivoto.acvalhallaguide.db

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.brivoto.acvalhallaguide.helpers.NativeHelper

class MainRepo(
	private val valhallaDao: ValhallaDao,
	private val nativeHelper: NativeHelper
) {
	
	// Restores data from the given bytes and updates the database.
	suspend fun restoreData(bytes: String, crashlytics: FirebaseCrashlytics): Boolean =
		withContext(Dispatchers.IO) {
			restoreDataWork(bytes, crashlytics)
		}

	private suspend fun restoreDataWork(
		bytes: String,
		crashlytics: FirebaseCrashlytics
	): Boolean {
		val hutItemsItems = Gson().fromJson(
			bytes,
			Array<StoredHutItemsItem>::class.java
		)
		for (item in hutItemsItems.toList()) {
			// A result of 0 means no row has this id; the item is then inserted in full and
			// reported to Crashlytics as a non-fatal exception tagged with its section id.
			if (valhallaDao.exists(item.id) == 0) {
				crashlytics.log("insert_id")
				crashlytics.setCustomKey("hut_id", item.sectionId)
				crashlytics.recordException(
					Exception("Inserted non-existing hut item into DB [id: ${item.id}, itemId: ${item.itemId}]")
				)
				valhallaDao.insertHutItem(
					Hut(
						id = item.id,
						sectionId = item.sectionId,
						itemId = item.itemId,
						name = item.name,
						description = item.description,
						count = item.count,
						isVisited = item.isVisited
					)
				)
			} else {
				// Existing rows keep their name and description; only count and visited state are
				// taken from the restored data.
				crashlytics.log("update_id")
				valhallaDao.updateHutItemCount(
					hutId = item.id, count = item.count, isVisited = item.isVisited
				)
			}
		}
		// True only when the input held at least one item; an empty array changes nothing and
		// returns false.
		return hutItemsItems.isNotEmpty()
	}

	// Sanitizes the string by replacing illegal characters and trimming whitespace.
	suspend fun sanitizeString(string: String): String =
		withContext(Dispatchers.Default) {
			sanitizeStringWork(string)
		}

	private fun sanitizeStringWork(string: String): String {
		// Replaces the literal text "&#44;" with a single quote, then trims, so "  a&#44;b "
		// becomes "a'b".
		return string.replace("&#44;", "\'").trim()
	}

	// Updates the base one item with the given ID, count, and visited status.
	suspend fun updateBaseOne(id: Int, count: Int, isVisited: Boolean) {
		withContext(Dispatchers.IO) {
			updateBaseOneWork(id, count, isVisited)
		}
	}

	// Updates a specific item in the base one with the given ID, count, and visited status.
	private fun updateBaseOneWork(id: Int, count: Int, isVisited: Boolean) {
		// The visited flag is written before the count.
		valhallaDao.setHutItemVisited(id, isVisited)
		valhallaDao.updateHutItemCount(id, count, isVisited)
	}

	// Updates the base two item with the given ID, count, and visited status.
	suspend fun updateBaseTwo(id: Int, count: Int, isVisited: Boolean) {
		withContext(Dispatchers.IO) {
			updateBaseTwoWork(id, count, isVisited)
		}
	}

	// Similar to updateBaseOneWork, updates a specific item in the base two with the given ID, count, and visited status.
	private fun updateBaseTwoWork(id: Int, count: Int, isVisited: Boolean) {
		valhallaDao.setHutItemVisited(id, isVisited)
		valhallaDao.updateHutItemCount(id, count, isVisited)
	}

	// Marks the gear part first, then updates it with the given count.
	suspend fun updateGearParts(id: Int, count: Int, isVisited: Boolean) {
		// No dispatcher switch here, so these DAO calls run on the caller's dispatcher.
		valhallaDao.setGearPartVisited(id, isVisited)
		valhallaDao.updateGearPartCount(id, count, isVisited)
	}

	// Updates a search item with the given ID, count, and visited status.
	suspend fun updateSearchItem(id: Int, count: Int, isVisited: Boolean) {
		withContext(Dispatchers.IO) {
			updateSearchItemWork(id, count, isVisited)
		}
	}

	// Updates a search item with the given ID, count, and visited status.
	private fun updateSearchItemWork(id: Int, count: Int, isVisited: Boolean) {
		valhallaDao.setHutItemVisited(id, isVisited)
		valhallaDao.updateHutItemCount(id, count, isVisited)
	}

}
