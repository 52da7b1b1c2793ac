// Stand-in for com.google.firebase:firebase-analytics-ktx (not served at any version): the
// Firebase.analytics extension over the FirebaseAnalytics stand-in.
package com.google.firebase.analytics.ktx

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null as Context?)
