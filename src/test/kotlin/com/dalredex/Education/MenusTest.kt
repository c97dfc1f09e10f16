/*
 * Drives the home and About screens through Robolectric and checks what each menu, button, dialog
 * and back press leads to. Outcomes are read from Robolectric's records: the shadow's queue of
 * started activities, which each read pops, so reads must follow start order; ShadowToast's latest
 * toast; and ShadowDialog's latest dialog. The private helpers bundle these reads with the
 * main-looper steps that let posted work finish before anything is asserted, while home, click,
 * nextStarted and assertUpLeadsHome are the top-level helpers from PagesTest.kt.
 */
package com.dalredex.Education

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Expected target of Rate, the App info button and the exit dialog's neutral button.
 */
const val MARKET = "market://details?id=com.example.education"
const val MORE = "https://play.google.com/store/apps/developer?id=Your+Apps+Store"

@RunWith(RobolectricTestRunner::class)
class MenusTest {
    /**
     * Checks that the next started activity is a VIEW of uri and that the newest toast reads
     * toast; an older toast would not be seen.
     */
    private fun Activity.assertOpened(uri: String, toast: String) {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(uri, intent.dataString)
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }

    /**
     * A share is expected as a chooser wrapping a plain-text intent with this subject and link;
     * the !! fails the test if the chooser holds no EXTRA_INTENT.
     */
    private fun Activity.assertShared() {
        val chooser = shadowOf(this).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        assertEquals("visit Your Apps Store...", share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("http://play.google.com/store/apps/details?id=com.example.education", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * AlertDialog buttons deliver their clicks through a Handler, so idling the main looper runs
     * the listener before the caller asserts.
     */
    private fun AlertDialog.tap(which: Int) {
        getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity_house.drawer() = findViewById<DrawerLayout>(R.id.myDrawerLayout)

    /** Robolectric draws no frames: step the drawer's slide as the frames' draws would. */
    private fun MainActivity_house.settleDrawer() = repeat(2) {
        // Each round advances the clock one second, then computeScroll lets the drawer's drag
        // helper move to where that time puts it and settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawer().computeScroll()
    }

    /** The toolbar's toggle opens the drawer, whose four items do what they say. */
    @Test
    fun drawerToggleAndItems() {
        val home = home()
        val toolbar = home.findViewById<Toolbar>(R.id.myToolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        home.settleDrawer()
        assertTrue(home.drawer().isDrawerOpen(GravityCompat.START))

        val menu = home.findViewById<NavigationView>(R.id.navigation_menu).menu
        // performIdentifierAction returns true only when an item with this id exists and was
        // handled; the later calls' results go unchecked, and their effects are read from the
        // queue and toasts instead.
        assertTrue(menu.performIdentifierAction(R.id.nav_FMyAboutinfo, 0))
        assertEquals(AboutActivity::class.java.name, home.nextStarted())
        menu.performIdentifierAction(R.id.nav_Fapkapps, 0)
        home.assertShared()
        menu.performIdentifierAction(R.id.nav_Fbdmore, 0)
        home.assertOpened(MORE, home.getString(R.string.more_toast))
        menu.performIdentifierAction(R.id.nav_Frate, 0)
        home.assertOpened(MARKET, home.getString(R.string.rate_tost))
    }

    /** Rate, More apps, Share, and the App info dialog whose button leads to the market. */
    @Test
    fun homeButtonsAndAppInfoDialog() {
        val home = home()
        home.click(R.id.arman1)
        home.assertOpened(MARKET, home.getString(R.string.rate_tost))
        home.click(R.id.arman2)
        home.assertOpened(MORE, home.getString(R.string.more_toast))
        home.click(R.id.arman3)
        home.assertShared()

        home.click(R.id.arman4)
        val info = ShadowDialog.getLatestDialog() as AlertDialog
        // The title is read from the appcompat alertTitle view and the body from
        // android.R.id.message; the !! fails the test if either view is missing.
        assertEquals(home.getString(R.string.about), info.findViewById<TextView>(R.id.alertTitle)!!.text)
        assertEquals(home.getString(R.string.about_info), info.findViewById<TextView>(android.R.id.message)!!.text)
        assertNotNull(info.findViewById<ImageView>(android.R.id.icon)!!.drawable)
        assertEquals(home.getString(R.string.alert), info.getButton(DialogInterface.BUTTON_NEUTRAL).text)
        info.tap(DialogInterface.BUTTON_NEUTRAL)
        home.assertOpened(MARKET, home.getString(R.string.update_toast))
    }

    /** The options menu holds About and Share. */
    @Test
    fun optionsMenuAboutAndShare() {
        val home = home()
        val menu = home.findViewById<Toolbar>(R.id.myToolbar).menu
        assertEquals(home.getString(R.string.about), menu.findItem(R.id.about).title)
        assertEquals(home.getString(R.string.share), menu.findItem(R.id.share).title)
        // clickMenuItem hands an item with this id straight to the activity's menu callback, so
        // these two lines test the handler, not the inflated menu.
        shadowOf(home).clickMenuItem(R.id.about)
        assertEquals(AboutActivity::class.java.name, home.nextStarted())
        shadowOf(home).clickMenuItem(R.id.share)
        home.assertShared()
    }

    /** About shows its text under a toolbar whose Up leads home. */
    @Test
    fun aboutScreen() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals(about.getString(R.string.about), about.supportActionBar!!.title)
        val shown = ArrayList<View>()
        // The about text must appear in exactly one view, matched case-insensitively as contained
        // text, and isShown also needs every ancestor to be visible.
        about.window.decorView.findViewsWithText(shown, about.getString(R.string.about_info), View.FIND_VIEWS_WITH_TEXT)
        assertTrue(shown.single().isShown)
        about.assertUpLeadsHome()
    }

    /** Back asks before leaving: RATE US, না! stays, হ্যা! finishes. */
    @Test
    fun backShowsTheExitDialog() {
        val home = home()
        // Each press shows a new dialog, so back() reads the newest one rather than the one
        // already tapped.
        fun back(): AlertDialog {
            home.onBackPressed()
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        val exit = back()
        assertEquals(home.getString(R.string.exite_msg), exit.findViewById<TextView>(R.id.alertTitle)!!.text)
        assertEquals(home.getString(R.string.exite_msgtow), exit.findViewById<TextView>(android.R.id.message)!!.text)
        exit.tap(DialogInterface.BUTTON_NEUTRAL)
        // The neutral button's toast is matched as a literal, not as a string resource.
        home.assertOpened(MARKET, "Thank you for rating us!")
        back().tap(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(home.isFinishing)
        back().tap(DialogInterface.BUTTON_POSITIVE)
        assertTrue(home.isFinishing)
    }

    /** Back with the drawer open only closes it. */
    @Test
    fun backClosesAnOpenDrawerFirst() {
        val home = home()
        // Opened without animation, the drawer is fully open at once, so only the closing slide
        // needs settleDrawer.
        home.drawer().openDrawer(GravityCompat.START, false)
        home.onBackPressed()
        home.settleDrawer()
        assertFalse(home.drawer().isDrawerVisible(GravityCompat.START))
        // Null means no dialog appeared during this test, as Robolectric resets ShadowDialog
        // between tests.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
