package com.bririra.calrorio

import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import com.bririra.calrorio.navigation.Screen
import kotlinx.coroutines.flow.FlowCollector

class StartupNavigationCollector(
    private val navController: NavHostController,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Go to startup and clear the whole back stack, unless startup is already shown.
        if (navController.currentDestination?.hasRoute(Screen.Startup::class) != true) {
            navController.navigate(Screen.Startup) {
                popUpTo(0) { inclusive = true }
            }
        }
    }
}
