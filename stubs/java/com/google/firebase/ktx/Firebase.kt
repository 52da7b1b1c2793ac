// Stand-in for com.google.firebase:firebase-common-ktx's Firebase entry object and its app(name)
// extension, over the FirebaseApp stand-in.
package com.google.firebase.ktx

import com.google.firebase.FirebaseApp

object Firebase

fun Firebase.app(name: String): FirebaseApp = FirebaseApp.getInstance(name)
