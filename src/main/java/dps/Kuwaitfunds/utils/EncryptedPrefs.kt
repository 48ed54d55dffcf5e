package dps.Kuwaitfunds.utils

import android.content.SharedPreferences

/**
 * The prefs of getEncryptedPrefs(), opened anew on each read so they follow MyApplication.ctx.
 */
val encryptedPrefs: SharedPreferences?
    get() = getEncryptedPrefs()
