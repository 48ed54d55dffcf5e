/*
 * Opens the encrypted preferences file KFund under a master key that is fetched or created once,
 * when this file is first used. It returns null while MyApplication.ctx is null and builds a new
 * instance on every call.
 */
package dps.Kuwaitfunds.utils

import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import dps.Kuwaitfunds.application.MyApplication

val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

fun getEncryptedPrefs() : SharedPreferences? {
    return MyApplication.ctx?.let {
        EncryptedSharedPreferences.create(
            "KFund",
            masterKeyAlias,
            it,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }
}
