package com.dalredex.Education

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView

//Splash Time!
class SplashActivity_main : AppCompatActivity() {
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fullscreen is set before setContentView so the splash draws without the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.activity_splash)
        //Splash Animation
        val  fadeAnim = AnimationUtils.loadAnimation(this,R.anim.fade)
        findViewById<ImageView>(R.id.spidericon).setAnimation(fadeAnim)
        // After 3000 ms (three seconds), open the main screen. finish removes the splash so Back
        // never returns to it. onDestroy cancels it, so Back or a rotation starts no extra main screen.
        handler.postDelayed({
            startActivity(Intent(this, MainActivity_house::class.java))
            finish()
        },3000)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
