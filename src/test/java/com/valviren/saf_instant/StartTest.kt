/*
 * Runs the whole start-up path against the local server and checks that a first launch stops on
 * the Welcome screen, which lists the server's countries. Each test starts its own server in
 * setUp() and stops it in tearDown(), so every run binds a fresh free port.
 */
package com.valviren.saf_instant

import com.valviren.saf_instant.server.StubServer
import com.valviren.saf_instant.view.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private lateinit var mServer: StubServer

    @Before
    fun setUp() {
        mServer = AppHost.startServer()
    }

    @After
    fun tearDown() {
        mServer.stop()
    }

    @Test
    fun firstLaunchReachesWelcomeWithTheServersCountries() {
        val screens = ArrayList<String>()
        val last = Start.follow { screens.add(it) }

        assertTrue(last is WelcomeActivity)
        // Three printed screens means the Welcome screen's texts are at index 2. Entries are
        // joined with " | ", so the country run is matched as a substring.
        assertEquals(3, screens.size)
        // the server's countries by name, without Nigeria and Algeria (GetCountries)
        assertTrue(screens[2], screens[2].contains("Argentina | Belgique | Canada | France | Maroc | Suisse | "))
    }
}
