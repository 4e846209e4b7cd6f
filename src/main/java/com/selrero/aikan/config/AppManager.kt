package com.selrero.aikan.config

import android.app.Activity
import java.util.Stack

/**
 * Keeps the started activities so that logout and an expired session can close them all.
 */
class AppManager private constructor() {

    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun finishAllActivity() {
        for (activity in activityStack) {
            if (!activity.isFinishing) activity.finish()
        }
        activityStack.clear()
    }

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager? = instance
    }
}
