package com.bririra.calrorio.ui

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.bririra.calrorio.App
import com.bririra.calrorio.db.CalroRioDatabase
import com.bririra.calrorio.db.CalroRioDatabaseQueries
import com.bririra.calrorio.db.openDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/**
 * Runs the whole App headless on a database file of its own, named by the app's setting. Koin is
 * stopped (closing the database) only after the composition is gone.
 */
abstract class AppUiTest {
    private val folder = TemporaryFolder()
    val rule = createComposeRule()

    @get:org.junit.Rule
    val chain: RuleChain = RuleChain.outerRule(folder).around(object : ExternalResource() {
        override fun before() {
            Dispatchers.setMain(Dispatchers.Unconfined)
            System.setProperty("calrorio.db", folder.root.resolve("app.db").path)
        }

        override fun after() {
            stopKoin()
            System.clearProperty("calrorio.db")
            Dispatchers.resetMain()
        }
    }).around(rule)

    lateinit var navController: NavHostController

    /** The app's own queries, once it has started. */
    val queries: CalroRioDatabaseQueries get() = GlobalContext.get().get()

    /** Stores data before the app starts, as an earlier run would have, in one transaction. */
    fun seed(block: CalroRioDatabaseQueries.() -> Unit) {
        val driver = openDatabase()
        val seeding = CalroRioDatabase(driver).calroRioDatabaseQueries
        seeding.transaction { seeding.block() }
        driver.close()
    }

    fun startApp() = rule.setContent {
        navController = rememberNavController()
        App(navController)
    }

    @OptIn(ExperimentalTestApi::class)
    fun waitForText(text: String) = rule.waitUntilAtLeastOneExists(hasText(text), 5_000)
}
