// Stands in for firebase-common-ktx: the `Firebase` receiver of the ktx entry points.
package com.google.firebase.ktx

object Firebase
