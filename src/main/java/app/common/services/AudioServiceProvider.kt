package app.common.services

import android.content.Context
import android.media.AudioManager
import e.d.c.y.c0

object AudioServiceProvider : (n.a.c.m.a, n.a.c.j.a) -> AudioManager {
    /**
     * The non-null cast throws if no AudioManager is returned.
     */
    override fun invoke(registry: n.a.c.m.a, parameters: n.a.c.j.a) = c0.a(
        registry
    ).getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
