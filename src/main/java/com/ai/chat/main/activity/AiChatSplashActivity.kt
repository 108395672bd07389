/*
 * Splash activity that gives the splash manager no container for either the splash view or the
 * splash ad, because both provider methods return null.
 */
package com.ai.chat.main.activity

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.ai.chat.databinding.ActivityAiChatSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import splash.SplashManager

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class AiChatSplashActivity :
    Hilt_AiChatSplashActivity<ActivityAiChatSplashBinding>(),
    SplashManager.ContainerProvider {

    override fun getSplashContainer(): ViewGroup? {
        return null
    }

    override fun getSplashAdContainer(): ViewGroup? {
        return null
    }
}
