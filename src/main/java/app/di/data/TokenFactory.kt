package app.di.data

import app.usecase.LoadContactsUseCase
import app.usecase.UseCaseRepository

/**
 * The scanner presenter receives this LoadContactsUseCase as its loadToken argument.
 */
object TokenFactory : (n.a.c.m.a, n.a.c.j.a) -> LoadContactsUseCase {
    override fun invoke(c: n.a.c.m.a, p: n.a.c.j.a) = LoadContactsUseCase(
        repository = c.a(UseCaseRepository::class, null, null)
    )
}
