package org.zenmetix.mobile

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.os.Looper
import androidx.activity.compose.HostedContent
import androidx.compose.ui.awt.ComposeWindow
import device.CalendarStandIn
import java.awt.Dimension
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.swing.SwingUtilities
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.ui.main.MainActivity
import server.FakeServer

/**
 * The app's start, not a test: the server stand-in on localhost (port `server.port`, 8080 unless
 * given), the application and MainActivity under Robolectric, and the activity's content in a
 * desktop window that a person can use until it is closed. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        lateinit var server: FakeServer

        /** Runs before Robolectric makes the application (which reads api.baseUrl) and before AWT's first use. */
        @BeforeClass @JvmStatic fun serverFirst() {
            System.setProperty("java.awt.headless", "false") // RobolectricTestRunner set it to true
            // Skia draws in software on every machine: a GL context drawn from its own thread could outlive the window at exit.
            System.setProperty("skiko.renderApi", "SOFTWARE_FAST")
            server = AppHost.startServer(Integer.getInteger("server.port", 8080))
        }
    }

    @Test
    fun run() {
        println("Server stand-in at ${server.baseUrl}")
        // The device's calendar, to which the user has let the app write.
        Robolectric.setupContentProvider(CalendarStandIn::class.java, "com.android.calendar")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val closed = CountDownLatch(1)
        SwingUtilities.invokeLater {
            // Clicks run on this thread; a toast made there needs a looper, as Android's main thread has.
            Looper.prepare()
            ComposeWindow().apply {
                title = getString(R.string.app_name)
                size = Dimension(420, 860)
                setContent { activity.HostedContent() }
                addWindowListener(object : WindowAdapter() {
                    override fun windowClosed(e: WindowEvent) = closed.countDown()
                })
                defaultCloseOperation = javax.swing.WindowConstants.DISPOSE_ON_CLOSE
                isVisible = true
            }
        }
        // Android's main looper runs on this thread: keep it going until the window is closed.
        while (!closed.await(20, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        server.stop()
    }

    private fun getString(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
