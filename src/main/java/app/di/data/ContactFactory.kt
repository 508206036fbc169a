package app.di.data

import app.usecase.DeleteContactUseCase
import app.usecase.UseCaseRepository

/**
 * Built on the same UseCaseRepository lookup as SaveContactUseCase and LoadContactsUseCase.
 */
object ContactFactory : (n.a.c.m.a, n.a.c.j.a) -> DeleteContactUseCase {
    override fun invoke(c: n.a.c.m.a, p: n.a.c.j.a) = DeleteContactUseCase(
        repository = c.a(UseCaseRepository::class, null, null)
    )
}
