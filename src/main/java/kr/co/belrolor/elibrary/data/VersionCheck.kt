package kr.co.belrolor.elibrary.data

import androidx.annotation.Keep

/**
 * 버전 체크 API 응답
 */

@Keep
data class VersionCheck(
    val LatestVersion: String,
    val UsableVersion: String,
    val PopupType: Int = 2
)
