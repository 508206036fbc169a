/*
 * Data for an activity launch that may expect a result, built from an explicit intent or an
 * activity class.
 */
package app.navigation.command

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class ActivityCommand(
    val requestCode: Int,
    val forResult : Boolean,
    val activityClass: Class<out Activity>?,
    val intent: Intent?,
    val extras: Bundle?,
    val flags: Int?): NavCommand()
