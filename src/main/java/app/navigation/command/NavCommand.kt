/*
 * Sealed root of every command type that the navigator's when-expression dispatches on.
 */
package app.navigation.command

sealed class NavCommand
