/*
 * Checks the fourteen numbered home buttons, the pages they start, and the interstitial ad that
 * the even buttons show, and holds top-level helpers the other test classes call. Ads come from
 * the InterstitialAd class under stubs, which is ready at once after loadAd and closes inside
 * show(), so an ad's closing is seen only as a reload task queued on the main looper.
 */
package com.dalredex.Education

import android.app.Activity
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

fun home(): MainActivity_house = Robolectric.buildActivity(MainActivity_house::class.java).setup().get()

fun Activity.click(id: Int) = findViewById<android.view.View>(id).performClick()

/**
 * Pops the next started intent; the result is null when none was started or when the intent names
 * no component.
 */
fun Activity.nextStarted(): String? = shadowOf(this).nextStartedActivity?.component?.className

/** Up is handled and leads to the manifest's parent, the home screen. */
fun AppCompatActivity.assertUpLeadsHome() {
    assertTrue(shadowOf(this).clickMenuItem(android.R.id.home))
    assertEquals(MainActivity_house::class.java.name, supportParentActivityIntent!!.component!!.className)
}

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    /**
     * Classes are loaded by name; a missing page throws ClassNotFoundException when each test
     * instance is built.
     */
    private val pages = (1..14).map { Class.forName("com.dalredex.Education.buttonpage_$it") as Class<out Activity> }

    /** Each of the 14 buttons opens its own page; all but the second show the page_rate toast. */
    @Test
    fun pageButtonsOpenTheirPages() {
        val home = home()
        pages.forEachIndexed { i, page ->
            val toasts = ShadowToast.shownToastCount()
            // Index i maps to dalredex_(i+1), so the list order must match the button numbers.
            home.click(home.resources.getIdentifier("dalredex_${i + 1}", "id", home.packageName))
            assertEquals(page.name, home.nextStarted())
            if (i == 1) {
                assertEquals(toasts, ShadowToast.shownToastCount())
            } else {
                assertEquals(toasts + 1, ShadowToast.shownToastCount())
                assertEquals(home.getString(R.string.page_rate), ShadowToast.getTextOfLatestToast())
            }
        }
    }

    /** Each page shows its toolbar as action bar with its title, and Up leads home. */
    @Test
    fun pagesShowTheirTitleAndGoUpHome() {
        pages.forEachIndexed { i, page ->
            val activity = Robolectric.buildActivity(page).setup().get() as AppCompatActivity
            val toolbar = activity.findViewById<Toolbar>(R.id.myToolbar)
            assertEquals("Page ${i + 1}", toolbar.title)
            // assertSame needs the action bar to return the toolbar's own title object, which
            // shows that the toolbar is the action bar.
            assertSame(toolbar.title, activity.supportActionBar!!.title)
            activity.assertUpLeadsHome()
        }
    }

    private val looper = shadowOf(Looper.getMainLooper())

    /** Uptime of the app's next delayed task (its ad reload), 0 if none is waiting. */
    private fun nextTask() = looper.nextScheduledTaskTime.toMillis()

    /** The ad loaded in onCreate shows on an even button, never on an odd one; closed, it reloads after 60 s. */
    @Test
    fun evenButtonsShowTheAdWhichReloadsAMinuteAfterClosing() {
        val home = home()
        home.click(R.id.dalredex_1)
        assertEquals(0, nextTask())
        home.click(R.id.dalredex_2)
        assertEquals(buttonpage_2::class.java.name, home.nextStarted())
        // The stub's show() reports the ad closed at once, so the reload is due 60000 ms after the
        // current uptime; for example, an uptime of 100 gives 60100.
        val reload = android.os.SystemClock.uptimeMillis() + 60000
        assertEquals(reload, nextTask())
        looper.idleFor(Duration.ofSeconds(60))
        // After the reload runs at 60 s an ad is ready again, so button 14 shows it and queues the
        // next reload one minute later.
        home.click(R.id.dalredex_14)
        assertEquals(reload + 60000, nextTask())
    }

    /** An even button tapped while no ad is loaded only opens its page. */
    @Test
    fun evenButtonWithNoAdLoadedOnlyOpensThePage() {
        val home = home()
        home.click(R.id.dalredex_4)
        looper.idleFor(Duration.ofSeconds(30))
        home.click(R.id.dalredex_6)
        assertEquals(buttonpage_6::class.java.name, home.nextStarted())
        looper.idleFor(Duration.ofSeconds(30))
        // Button 4's reload ran at 60 s and button 6 found no ad, so nothing is left queued.
        assertEquals(0, nextTask())
    }
}
