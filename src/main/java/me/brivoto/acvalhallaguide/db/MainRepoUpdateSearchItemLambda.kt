package me.brivoto.acvalhallaguide.db

/**
 * Holds one pending update so run() can be called later; all fields are vals fixed at
 * construction, and run() must be called from a coroutine.
 */
internal class MainRepoUpdateSearchItemLambda(
    private val stage: Int,
    private val repo: MainRepo,
    private val itemId: Int,
    private val forceUpdate: Boolean,
) {
    // Routes the update to the DAO method for the item's category; unknown categories are ignored.
    suspend fun run() {
        val dao = repo.dao
        // Each stage number is mapped by hand to one DAO call, so renumbering a stage means
        // editing this table.
        when (stage) {
            0 -> dao.setRagnarokQuestDone(itemId, forceUpdate)
            1 -> dao.setDanuTemplarVisited(itemId, forceUpdate)
            2 -> dao.setSkyeActivityDone(itemId, forceUpdate)
            3 -> dao.setAchievementVisited(itemId, forceUpdate)
            4 -> dao.setHutItemUsed(itemId, forceUpdate)
            5 -> dao.setGearChecked(itemId, forceUpdate)
            6 -> dao.setSkyeActivityVisited(itemId, forceUpdate)
            // Stages 7, 8 and 16 make the same call, so they are not told apart here.
            7, 8, 16 -> dao.setWrathQuestDone(itemId, forceUpdate)
            9 -> dao.setGearPartChecked(itemId, forceUpdate)
            10 -> dao.setParisLocationVisited(itemId, forceUpdate)
            11 -> dao.setWrathQuestVisited(itemId, forceUpdate)
            12 -> dao.setWrathLocationVisited(itemId, forceUpdate)
            13 -> dao.setRagnarokQuestVisited(itemId, forceUpdate)
            14 -> dao.setParisQuestDone(itemId, forceUpdate)
            15 -> dao.setDlcQuestVisited(itemId, forceUpdate)
            17 -> dao.setWrathLocationDone(itemId, forceUpdate)
            18 -> dao.setParisLocationDone(itemId, forceUpdate)
            19 -> dao.setWrathSideQuestVisited(itemId, forceUpdate)
        }
    }
}
