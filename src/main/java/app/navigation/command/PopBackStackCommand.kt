/*
 * Stateless command; the navigator pops every entry off the fragment back stack.
 */
package app.navigation.command

object PopBackStackCommand: NavCommand()
