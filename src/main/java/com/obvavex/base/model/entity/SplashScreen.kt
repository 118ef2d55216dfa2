/*
 * Describes splash screens valid within a time window and checks whether the current time falls
 * inside it. isBetween turns the start and end strings into milliseconds through DateUtils. A
 * value with only a date is padded to that day's first or last second, so the window covers whole
 * days.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep
import com.obvavex.base.util.DateUtils

@Keep
data class SplashScreen(
    val startTime: String,
    val endTime: String,
    val screens: List<String>,
    val bootScreens: List<ScreenItem>
) : IEntity {

    @Keep
    data class ScreenItem(
        val screen: String?,
        val clickFlag: Int,
        val clickUrl: String?
    ) : IEntity

    fun isBetween(): Boolean {
        // A value without a time part covers the whole day
        val startTimeMillis = if (startTime.contains(" ") && startTime.contains(":")) {
            DateUtils.toMillis(startTime)
        } else {
            DateUtils.toMillis("$startTime 00:00:00")
        }
        val endTimeMillis = if (endTime.contains(" ") && endTime.contains(":")) {
            DateUtils.toMillis(endTime)
        } else {
            DateUtils.toMillis("$endTime 23:59:59")
        }
        val currentTimeMillis = System.currentTimeMillis()

        // Both bounds are inclusive, so a current time equal to the start or end still counts.
        return currentTimeMillis in startTimeMillis..endTimeMillis
    }
}
