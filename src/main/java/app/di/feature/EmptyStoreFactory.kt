package app.di.feature

import app.ui.card.detail.CardDetailViewModel

/**
 * CardDetailViewModel takes no arguments, so nothing is looked up from c.
 */
object EmptyStoreFactory : (n.a.c.m.a, n.a.c.j.a) -> CardDetailViewModel {
    override fun invoke(c: n.a.c.m.a, p: n.a.c.j.a) = CardDetailViewModel()
}
