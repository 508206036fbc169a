/*
 * A plain activity start by class, with optional extras and flags.
 */
package app.navigation.command

import android.app.Activity
import android.os.Bundle

class StartActivityCommand(
    val activityClass: Class<out Activity>,
    val extras: Bundle?,
    val flags: Int?): NavCommand()
