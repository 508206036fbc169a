/*
 * Runs after sign-out: it unsubscribes the user's messaging topic, then opens welcome.
 */
package app.home

class HomeVerifyAction(
    private val viewModel: HomeViewModel,
    private val userId: String
) : () -> Unit {

    override fun invoke() {
        viewModel.firebaseMessaging.unsubscribeFromTopic(userId)
        viewModel.navigateToWelcome()
    }
}
