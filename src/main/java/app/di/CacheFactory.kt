package app.di

import D9.D_2
import org.zenmetix.mobile.SchoolInCloudApplication

/**
 * Only id 0 takes the first branch. Every other id falls through to the second, so unlike
 * SwitchingProvider an unknown id never throws.
 */
class CacheFactory(
    val application: SchoolInCloudApplication,
    val id: Int
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (id) {
            0 -> {
                val builder = A7.c_2(12, false)
                builder.A(0.25, application)
                builder.u()
            }

            else -> {
                val builder = A4.a_2()
                val cacheDir = application.cacheDir
                val directory = I8.a_2.N(cacheDir)
                val separator = D_2.u
                builder.a = U6.c_2.k(directory)
                builder.c = 0.0
                // 5 * 1024 * 1024 = 5,242,880.
                builder.f = 5 * 1024 * 1024L
                builder.a()
            }
        }
    }
}
