/*
 * Shows a full-screen splash for one second, then sends the user on to MainActivity. If the
 * privacy agreement has not been accepted, a ServiceDialog is shown first. Accepting records the
 * acceptance and goes on; cancelling closes the splash without opening MainActivity. On both
 * routes to MainActivity, loginUserAccount is called with an empty string when no user token is
 * stored. The splash is then finished so Back does not return to it.
 */
package com.belvenor.zjzzp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.belvenor.zjzzp.MainActivity
import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.ui.view.ServiceDialog
import com.belvenor.zjzzp.utils.AppGlobals
import com.belvenor.zjzzp.utils.SPUtils

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        window.setFlags(//设置为全屏
            WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        intentTime()
    }
    //跳转周期
    private fun intentTime() {
        // Created on the main thread in onCreate, so the check runs on the main thread 1000 ms
        // later, unless the splash was closed or destroyed by then.
        val handler = Handler()
        handler.postDelayed(
            {
                if (!isFinishing && !isDestroyed) checkServicePrivate()
            },
            1000
        )
    }

    private fun checkServicePrivate() {
        // getUserAuth is false while the agreement has never been accepted. setUserAuth("true") is
        // written only in the dialog's accept path, so the dialog shows on each launch until the
        // user accepts.
        if (!AppGlobals.getUserAuth()) {  // 证明未阅读隐私协议
            ServiceDialog(this).builder()
                .setOnClickItemListener(object : ServiceDialog.OnClickItemListener{
                    override fun onItemClick() {
                        //获取登录tooken
                        var token = SPUtils.get("user_token", "") as String
                        if (TextUtils.isEmpty(token)) {
                            AppGlobals.loginUserAccount("")
                        }
                        AppGlobals.setUserAuth("true")
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        finish()

                    }
                }).setOnCancelListener(object : ServiceDialog.OnCancelClickListener{
                    override fun onCancelClick() {
                        finish()
                    }
                })
                .show()
        } else {
            //获取登录tooken
            var token = SPUtils.get("user_token", "") as String
            if (TextUtils.isEmpty(token)) {
                AppGlobals.loginUserAccount("")
            }

            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }

    private fun gotoHome() {
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        finish()
    }
}
