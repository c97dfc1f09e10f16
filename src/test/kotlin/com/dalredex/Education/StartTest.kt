/*
 * Starts the app as a launcher would and follows the splash to the home screen. The splash is
 * built from the package's launch intent. The main looper's clock is then advanced three seconds
 * so its delayed start runs, and the intent it started is reused to build the home screen, whose
 * first button must be on screen.
 */
package com.dalredex.Education

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** The README's start command: Android's launcher intent, the splash, then home. */
    @Test
    fun launcherShowsSplashThenHomeAfterThreeSeconds() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        assertTrue(splash is SplashActivity_main)
        // peek leaves the queue intact, so the pop below still sees the start; nothing may start
        // before the delay.
        assertNull(shadowOf(splash).peekNextStartedActivity())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity_house::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val home = Robolectric.buildActivity(MainActivity_house::class.java, next).setup().get()
        assertTrue(home.findViewById<android.view.View>(R.id.dalredex_1).isShown)
        println("On screen after the splash: ${home.javaClass.simpleName}")
    }
}
