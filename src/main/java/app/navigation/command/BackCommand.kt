/*
 * Stateless command asking the host activity to handle a back press.
 */
package app.navigation.command

/**
 * A single shared instance, since the command carries no data.
 */
object BackCommand: NavCommand()
