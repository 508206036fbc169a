/*
 * Stateless command; the navigator pops only the topmost back stack entry.
 */
package app.navigation.command

object ShowRootCommand: NavCommand()
