/*
 * Home screen of the app. It sets up a toolbar with a navigation drawer, then wires the drawer
 * items, fourteen page buttons, four action buttons and an options menu. One interstitial ad is
 * created in onCreate and shared by the button listeners. It loads once at start. Even-numbered
 * page buttons show it only when it is already loaded. After the user closes it, a reload is
 * posted 60000 ms later. Back first closes an open drawer; otherwise it asks for confirmation
 * before finishing.
 */
package com.dalredex.Education

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class MainActivity_house : AppCompatActivity() {
    /**
     * onBackPressed shows the exit dialog only while this is false, and nothing shown here sets it
     * to true.
     */
    var exit:Boolean=false //Exit Apps Statement
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before every findViewById below, since each lookup searches this inflated
        // layout.
        setContentView(R.layout.activity_mainempty)   //Home Xml
        // Needs the layout above, because it looks up the toolbar and drawer by id.
        setToolbar()
        //Navigation Link
        findViewById<NavigationView>(R.id.navigation_menu).setNavigationItemSelectedListener { item ->
            when(item.itemId) {
                //About
                R.id.nav_FMyAboutinfo -> {
                    val fhasanbd = Intent(this, AboutActivity::class.java)
                    startActivity(fhasanbd)
                    // Returning true marks the drawer item as handled and selected; ids not listed
                    // fall to the else branch, which returns false.
                    true
                }
                //Share Apps Link
                R.id.nav_Fapkapps -> {
                    // Builds the same plain-text share as the arman3 button and the share menu
                    // item; createChooser lets the user pick the target app on every tap.
                    val shareIntent = Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    val shareLink = "http://play.google.com/store/apps/details?id=com.example.education";
                    val shareTitle = "visit Your Apps Store...";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
                    startActivity(Intent.createChooser(shareIntent, "Share Via"));
                    true
                }
                //Developement More Apps
                R.id.nav_Fbdmore -> {
                    val fhasansmore = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Your+Apps+Store")
                    )
                    // The toast is shown before the browser or store view opens, so it appears
                    // over the outgoing screen.
                    Toast.makeText(this, R.string.more_toast, Toast.LENGTH_SHORT).show()
                    startActivity(fhasansmore)
                    true
                }
                R.id.nav_Frate -> {
                    // market Your Apps Store
                    val fhasansrate = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.education"))
                    Toast.makeText(this, R.string.rate_tost, Toast.LENGTH_SHORT).show()
                    // A market URI needs a store app to handle it; if none exists, the
                    // ActivityNotFoundException is caught and ignored, so only the toast shows.
                    try { startActivity(fhasansrate) } catch (e: ActivityNotFoundException) { }
                    true
                }

                else -> false  }
        }

        //Android AdMob
        val intAd = InterstitialAd(this)
        // Set before loadAd so the first request targets this unit.
        intAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        intAd.loadAd(AdRequest.Builder().build())
        // The listener is attached after the first load starts, and only onAdClosed is overridden,
        // so a failed load is never retried here.
        intAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                // Posts the reload one minute (60000 ms) after closing; until it completes,
                // isLoaded is false and the even-numbered buttons open their page without an ad.
                Handler().postDelayed({
                    intAd.loadAd(AdRequest.Builder().build()) }, 60000)
            }
        }
        //button Main Page
        findViewById<Button>(R.id.dalredex_1).setOnClickListener {
            Toast.makeText(this,R.string.page_rate,Toast.LENGTH_LONG).show()
            startActivity(Intent(this,buttonpage_1::class.java))
        }
        // Unlike the other page buttons, this one shows no toast.
        findViewById<Button>(R.id.dalredex_2).setOnClickListener {
            startActivity(Intent(this,buttonpage_2::class.java))
            // show is called only if a load has finished; otherwise no ad appears for this tap and
            // nothing is retried.
            if (intAd.isLoaded) {
                intAd.show() }
        }
        findViewById<Button>(R.id.dalredex_3).setOnClickListener {
            Toast.makeText(this,R.string.page_rate,Toast.LENGTH_LONG).show()
            startActivity(Intent(this,buttonpage_3::class.java))
        }
        findViewById<Button>(R.id.dalredex_4).setOnClickListener {
            Toast.makeText(this,R.string.page_rate,Toast.LENGTH_LONG).show()
            startActivity(Intent(this,buttonpage_4::class.java))
            // The same ad-after-navigation pattern as button 2 repeats on buttons 4, 6, 8, 10, 12
            // and 14, each calling show after startActivity.
            if (intAd.isLoaded) {
                intAd.show() }
        }
        findViewById<Button>(R.id.dalredex_5).setOnClickListener {
            Toast.makeText(this,R.string.page_rate,Toast.LENGTH_LONG).show()
            startActivity(Intent(this,buttonpage_5::class.java))
        }
        findViewById<Button>(R.id.dalredex_6).setOnClickListener {
            Toast.makeText(this,R.string.page_rate,Toast.LENGTH_LONG).show()
            startActivity(Intent(this,buttonpage_6::class.java))
            if (intAd.isLoaded) {
                intAd.show() }
        }
        findViewById<Button>(R.id.dalredex_7).setOnClickListener {
            Toast.makeText(this,R.string.page_rate,Toast.LENGTH_LONG).show()
            startActivity(Intent(this,buttonpage_7::class.java))
        }
        findViewById<Button>(R.id.dalredex_8).setOnClickListener {
            Toast.makeText(this,R.string.page_rate,Toast.LENGTH_LONG).show()
            startActivity(Intent(this,buttonpage_8::class.java))
            if (intAd.isLoaded) {
                intAd.show() }
        }
        findViewById<Button>(R.id.dalredex_9).setOnClickListener {
            Toast.makeText(this,R.string.page_rate,Toast.LENGTH_LONG).show()
            startActivity(Intent(this,buttonpage_9::class.java))
        }
        findViewById<Button>(R.id.dalredex_10).setOnClickListener {
            Toast.makeText(this,R.string.page_rate,Toast.LENGTH_LONG).show()
            startActivity(Intent(this,buttonpage_10::class.java))
            if (intAd.isLoaded) {
                intAd.show() }
        }
        findViewById<Button>(R.id.dalredex_11).setOnClickListener {
            Toast.makeText(this,R.string.page_rate,Toast.LENGTH_LONG).show()
            startActivity(Intent(this,buttonpage_11::class.java))
        }
        findViewById<Button>(R.id.dalredex_12).setOnClickListener {
            Toast.makeText(this,R.string.page_rate,Toast.LENGTH_LONG).show()
            startActivity(Intent(this,buttonpage_12::class.java))
            if (intAd.isLoaded) {
                intAd.show() }
        }
        findViewById<Button>(R.id.dalredex_13).setOnClickListener{
            Toast.makeText(this,R.string.page_rate,Toast.LENGTH_LONG).show()
            startActivity(Intent(this,buttonpage_13::class.java))
        }
        findViewById<Button>(R.id.dalredex_14).setOnClickListener {
            Toast.makeText(this,R.string.page_rate,Toast.LENGTH_LONG).show()
            startActivity(Intent(this,buttonpage_14::class.java))
            if (intAd.isLoaded) {
                intAd.show() }
        }
        // Rate
        findViewById<Button>(R.id.arman1).setOnClickListener {
            Toast.makeText(this, R.string.rate_tost, Toast.LENGTH_SHORT).show()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.education"))
            // The same swallowed ActivityNotFoundException as the drawer rate item: with no store
            // app, nothing opens.
            try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
        }
        findViewById<Button>(R.id.arman2).setOnClickListener {
            Toast.makeText(this, R.string.more_toast, Toast.LENGTH_SHORT).show()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Your+Apps+Store"))
            // An https developer-page URI, opened after its toast, matching the drawer "more apps"
            // item.
            startActivity(intent)
        }
        // Share Apps Link
        findViewById<Button>(R.id.arman3).setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            val shareLink = "http://play.google.com/store/apps/details?id=com.example.education";
            val shareTitle = "visit Your Apps Store...";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
        }
        // Apps -info
        findViewById<Button>(R.id.arman4).setOnClickListener {
            // A new builder is created on each tap, so every press shows a fresh dialog.
            val infoDialog = AlertDialog.Builder(this)
            infoDialog.setTitle(R.string.about)
            infoDialog.setIcon(R.drawable.about_check)
            infoDialog.setMessage(R.string.about_info)
            // The neutral button opens the store listing, guarded the same way as the rate
            // buttons.
            infoDialog.setNeutralButton(R.string.alert){ _, _ ->
                Toast.makeText(this, R.string.update_toast, Toast.LENGTH_SHORT).show()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.education"))
                try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
            }
            infoDialog.show()
        }
    }
    //Navigation Drawer
    fun setToolbar() {
        // Makes the layout toolbar the action bar, so the options menu inflated below appears in
        // it.
        setSupportActionBar(findViewById(R.id.myToolbar))
        // Links the drawer to the toolbar's navigation icon; the two strings describe the open and
        // close actions for accessibility.
        val drawerToggle = ActionBarDrawerToggle(this,findViewById<DrawerLayout>(R.id.myDrawerLayout),findViewById<Toolbar>(R.id.myToolbar),R.string.open,R.string.close)
        // Registered as a drawer listener so the icon follows the drawer as it slides.
        findViewById<DrawerLayout>(R.id.myDrawerLayout).addDrawerListener(drawerToggle)
        // Brings the icon in line with the drawer's current open or closed state.
        drawerToggle.syncState()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates the menu, then returns the superclass result.
        menuInflater.inflate(R.menu.option_menu,menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // `!!` throws if the framework passes a null item; ids other than about and share do
        // nothing here.
        when (item!!.itemId) {
            //About page Navigation
            R.id.about -> {
                val aboutIntent = Intent(this,AboutActivity::class.java)
                // start your next activity
                startActivity(aboutIntent)
            }
            //Share apps
            R.id.share -> {
                val shareIntent = Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                val shareLink = "http://play.google.com/store/apps/details?id=com.example.education";
                val shareTitle = "visit Your Apps Store...";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
                startActivity(Intent.createChooser(shareIntent, "Share Via"));
            }
        }
        // Both handled branches still fall through to the superclass, so its result is returned
        // for every item.
        return super.onOptionsItemSelected(item)
    }
    // Exit Apps Statement
    override fun onBackPressed() {
        // An open drawer takes priority, and Back only closes it without showing the exit dialog.
        if (findViewById<DrawerLayout>(R.id.myDrawerLayout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.myDrawerLayout).closeDrawer(GravityCompat.START)
        } else if (exit == false) {
            val alart = AlertDialog.Builder(this)
            alart.setIcon(R.drawable.ic_exit_to_app_black_24dp)
            alart.setTitle(R.string.exite_msg)
            alart.setMessage(R.string.exite_msgtow)
            // The neutral button opens the store listing, ignoring ActivityNotFoundException, and
            // leaves the app open.
            alart.setNeutralButton("RATE US") { _, _ ->
                Toast.makeText(this, "Thank you for rating us!", Toast.LENGTH_SHORT).show()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.education"))
                try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
            }
            // The empty handler just dismisses the dialog and keeps the user on this screen.
            alart.setNegativeButton("না!") { _, _ ->
            }
            // finish closes this activity, and it is the only exit path from onBackPressed.
            alart.setPositiveButton("হ্যা!") { _, _ ->
                finish()
            }
            alart.show()
        }
    }

}
