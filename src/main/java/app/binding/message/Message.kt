/*
 * Sealed base for UI messages that carry either literal text or a resource id.
 */
package app.binding.message

sealed class Message(val text: String? = null, val messageId: Int? = null)
