package app.network

import android.content.Context

import io.ktor.client.HttpClient

// Resolves the dependency selected by index from the global container on every call.
class ServiceProvider(
    koinComponent: g10.a_2,
    val index: Int,
) : dw.a_2 {
    override fun invoke(): Any? {
        // Indexes 0, 2 and 3 all resolve Context, and any index outside 0–3 resolves ld.a_2
        // instead of failing.
        return when (index) {
            0 -> z10.j_2.L().c.d.a(Context::class, null, null)
            1 -> z10.j_2.L().c.d.a(HttpClient::class, null, null)
            2 -> z10.j_2.L().c.d.a(Context::class, null, null)
            3 -> z10.j_2.L().c.d.a(Context::class, null, null)
            else -> z10.j_2.L().c.d.a(ld.a_2::class, null, null)
        }
    }
}
