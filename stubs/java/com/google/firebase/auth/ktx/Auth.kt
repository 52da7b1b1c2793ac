// Stand-in for com.google.firebase:firebase-auth-ktx (not served): the Firebase.auth(app) extension
// over the FirebaseAuth stand-in.
package com.google.firebase.auth.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

fun Firebase.auth(app: FirebaseApp): FirebaseAuth = FirebaseAuth.getInstance(app)
