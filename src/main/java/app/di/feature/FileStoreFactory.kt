package app.di.feature

import android.content.Context
import app.dradavio.write.WriteViewModel

/**
 * WriteViewModel needs only a Context, which is looked up from c by class.
 */
object FileStoreFactory : (n.a.c.m.a, n.a.c.j.a) -> WriteViewModel {
    override fun invoke(c: n.a.c.m.a, p: n.a.c.j.a) = WriteViewModel(
        context = c.a(Context::class, null, null)
    )
}
