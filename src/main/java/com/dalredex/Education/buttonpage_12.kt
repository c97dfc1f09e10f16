/*
 * Shows one static page from layout buttonpage_l, using the layout's toolbar as the action bar
 * with an Up arrow.
 */
package com.dalredex.Education

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

class buttonpage_12 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buttonpage_l)
        setSupportActionBar(findViewById(R.id.myToolbar))
        // Applies the Up and home flags to the toolbar installed by setSupportActionBar on the
        // line before.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }
}
