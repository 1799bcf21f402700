/*
 * Lets code in the util package name the navigation package's NavigationHelper without importing
 * it.
 */
package io.welsabex.glamour.util

typealias NavigationHelper = io.welsabex.glamour.navigation.NavigationHelper
