package app.home

/**
 * Error action for sign-out: passes the error on and never navigates.
 */
object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        o.a.a.d.a(error)
    }
}
