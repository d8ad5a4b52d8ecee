package me.brivoto.acvalhallaguide.db

import android.util.Base64
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import me.brivoto.acvalhallaguide.helpers.JsonHelper
import me.brivoto.acvalhallaguide.helpers.JsonHelperAlt

internal suspend fun MainRepo.restoreData(encryptedBackup: String, crashlytics: FirebaseCrashlytics): Boolean {
    // Return early if backup code does not match regex pattern
    if (!backupPattern.matches(encryptedBackup)) return false

    // A decryption failure or unparsable JSON throws out of this function instead of returning
    // false. Only a pattern mismatch or failed validation returns false.
    val cipher = Cipher.getInstance(source.getEncryptionString())
    // The key string's bytes are the AES key, so their length must be 16, 24 or 32 bytes.
    val secretKeySpec = SecretKeySpec(source.getKey().toByteArray(), "AES")
    val iv = source.getIv().toByteArray()
    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(iv))

    // The backup is one unwrapped Base64 string. It is decoded first, then decrypted, then read as
    // text.
    val jsonData = String(Base64.decode(encryptedBackup.toByteArray(), Base64.NO_WRAP).let {
        cipher.doFinal(it)
    })

    val isValid = validateBackup(crashlytics)
    // This parse runs before the validity check, so a malformed payload throws even when
    // validation would fail.
    val backupData = Gson().fromJson(jsonData, JsonHelper::class.java)
    return when (true) {
        isValid -> {
            // A missing list is skipped. A rowid listed twice is passed twice.
            backupData.achievement?.forEach { dao.i2(it.rowid, true) }
            backupData.danu?.forEach { dao.s3(it.rowid, true) }
            backupData.discoveryQuest?.forEach { dao.z0(it.rowid, true) }
            backupData.dlcQuest?.forEach { dao.W(it.rowid, true) }
            backupData.fish?.forEach { dao.C0(it.rowid, true) }
            backupData.gear?.forEach { dao.Q1(it.rowid, true) }
            backupData.gearPart?.forEach { dao.r1(it.rowid, true) }
            backupData.hutItem?.forEach { dao.R2(it.rowid, true) }
            backupData.locationActivity?.forEach { dao.j2(it.rowid, true) }
            backupData.mainQuest?.forEach { dao.U2(it.rowid, true) }
            backupData.parisLocationActivity?.forEach { dao.Y1(it.rowid, true) }
            backupData.parisQuest?.forEach { dao.j1(it.rowid, true) }
            backupData.templar?.forEach { dao.y2(it.rowid, true) }
            backupData.wrathLocationActivity?.forEach { dao.y(it.rowid, true) }
            backupData.wrathQuest?.forEach { dao.m1(it.rowid, true) }
            backupData.wrathSideQuest?.forEach { dao.p3(it.rowid, true) }
            backupData.skyeActivity?.forEach { dao.N0(it.rowid, true) }
            backupData.dawnLocationActivity?.forEach { dao.W1(it.rowid, true) }
            backupData.dawnQuest?.forEach { dao.P0(it.rowid, true) }

            // The same JSON is read again through the alternate layout, and its lists are sent to
            // the same calls. This pass has no skye or dawn lists.
            val backupDataAlt = Gson().fromJson(jsonData, JsonHelperAlt::class.java)

            backupDataAlt.achievement?.forEach { dao.i2(it.rowid, true) }
            backupDataAlt.danu?.forEach { dao.s3(it.rowid, true) }
            backupDataAlt.discoveryQuest?.forEach { dao.z0(it.rowid, true) }
            backupDataAlt.dlcQuest?.forEach { dao.W(it.rowid, true) }
            backupDataAlt.fish?.forEach { dao.C0(it.rowid, true) }
            backupDataAlt.gear?.forEach { dao.Q1(it.rowid, true) }
            backupDataAlt.gearPart?.forEach { dao.r1(it.rowid, true) }
            backupDataAlt.hutItem?.forEach { dao.R2(it.rowid, true) }
            backupDataAlt.locationActivity?.forEach { dao.j2(it.rowid, true) }
            backupDataAlt.mainQuest?.forEach { dao.U2(it.rowid, true) }
            backupDataAlt.parisLocationActivity?.forEach { dao.Y1(it.rowid, true) }
            backupDataAlt.parisQuest?.forEach { dao.j1(it.rowid, true) }
            backupDataAlt.templar?.forEach { dao.y2(it.rowid, true) }
            backupDataAlt.wrathLocationActivity?.forEach { dao.y(it.rowid, true) }
            backupDataAlt.wrathQuest?.forEach { dao.m1(it.rowid, true) }
            backupDataAlt.wrathSideQuest?.forEach { dao.p3(it.rowid, true) }

            true
        }
        // Backup code does conform to our identifiable structure, but is invalid for any other reason
        else -> {
            false
        }
    }
}
