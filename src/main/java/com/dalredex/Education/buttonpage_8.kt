/*
 * Shows one static layout and makes its toolbar the action bar, with the up arrow displayed.
 */
package com.dalredex.Education

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar

class buttonpage_8 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buttonpage_h)
        // The toolbar is looked up in the layout set just above, so these two calls must keep this
        // order.
        setSupportActionBar(findViewById<Toolbar>(R.id.myToolbar))

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

}
