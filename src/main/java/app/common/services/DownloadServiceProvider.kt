package app.common.services

import android.app.DownloadManager
import android.content.Context
import e.d.c.y.c0

object DownloadServiceProvider : (n.a.c.m.a, n.a.c.j.a) -> DownloadManager {
    /**
     * The cast throws when the platform has no DownloadManager service.
     */
    override fun invoke(registry: n.a.c.m.a, parameters: n.a.c.j.a) = c0.a(
        registry
    ).getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}
