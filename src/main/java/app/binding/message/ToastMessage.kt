/*
 * Toast variant of Message; it passes neither text nor a resource id.
 */
package app.binding.message

class ToastMessage protected constructor() : Message()
