package app.di.feature

import app.dradavio.write.result.ResultViewModel

/**
 * ResultViewModel is built with no arguments, so nothing is looked up from c.
 */
object NoArgFactory : (n.a.c.m.a, n.a.c.j.a) -> ResultViewModel {
    override fun invoke(c: n.a.c.m.a, p: n.a.c.j.a) = ResultViewModel()
}
