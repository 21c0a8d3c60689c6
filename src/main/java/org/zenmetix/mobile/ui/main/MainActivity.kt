package org.zenmetix.mobile.ui.main

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navigation.Navigator
import app.preferences.SessionRepository
import kotlinx.coroutines.flow.first
import org.zenmetix.mobile.ui.main.observer.CurrentActivityObserver

/**
 * Fixed four-entry list of view names; index 0 is homeView, index 3 privateUserView.
 */
val tabs = listOf("homeView", "eventsView", "cloudView", "privateUserView")

class MainActivity : Hilt_MainActivity() {
    lateinit var activityObserver: CurrentActivityObserver
    lateinit var firebaseNavigator: Navigator
    lateinit var sessionRepository: SessionRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(activityObserver)
        setContent {
            val navController = rememberNavController()
            val model: MainActivityViewModel = hiltViewModel()
            // A signed-in user opens at home; anyone else at login.
            val isHomeRoute = remember { sessionRepository.isLoggedIn() }
            DisposableEffect(navController) {
                val listener = DeepLinkIntentListener(this@MainActivity, navController)
                addOnNewIntentListener(listener)
                onDispose { removeOnNewIntentListener(listener) }
            }
            // The offline overlay follows the device's default network.
            DisposableEffect(model) {
                val connectivity = getSystemService(ConnectivityManager::class.java)!!
                val callback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) = model.setVisibilityNoInternetConnectionView(false)
                    override fun onLost(network: Network) = model.setVisibilityNoInternetConnectionView(true)
                }
                connectivity.registerDefaultNetworkCallback(callback)
                onDispose { connectivity.unregisterNetworkCallback(callback) }
            }
            LaunchedEffect(Unit) {
                if (isHomeRoute) {
                    model.fetchMobileConfiguration()
                    model.updateFirebaseToken()
                }
                // A cold start from a push: navigate once MainView's NavHost has set its graph.
                navController.currentBackStackEntryFlow.first()
                handleFirebaseNavigation(intent, navController)
                // The server refused the session: sign out and start again at login.
                model.userInactiveFlow.collect { inactive ->
                    if (inactive) {
                        model.logOut()
                        navController.navigate("mainRoute") { popUpTo(0) { inclusive = true } }
                    }
                }
            }
            MainView(isHomeRoute, navController, null)
        }
    }

    fun handleFirebaseNavigation(intent: Intent, navController: NavHostController) {
        firebaseNavigator.navigate(intent, navController)
    }
}
