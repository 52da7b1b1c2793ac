/*
 * Tests MgmViewModel against a local StubServer through the real GraphQL client that ApiModule
 * builds. setUp starts the server and points the global AppConfig.baseUrl at it before the client
 * is made. tearDown clears the address, then stops the server. Each test blocks on the first
 * emission of a Flow of Result.
 */
package it.dalvara.dea.view.mgm

import app.config2.AppConfig
import app.delegate.ApolloRepository
import di.ApiModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Refer a friend: MgmViewModel reads the CMS variant MgmFragment asks for (by activated count) and the bonus info page. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class MgmViewModelTest {

    private lateinit var server: StubServer
    private lateinit var model: MgmViewModel

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // baseUrl is read only after start, so the client targets the address this server actually
        // got.
        AppConfig.baseUrl = server.baseUrl()
        val module = ApiModule()
        model = MgmViewModel(ApolloRepository(module.provideGraphqlClient(module.provideHttpClient())))
    }

    @After
    fun tearDown() {
        // AppConfig.baseUrl is process-wide, so it is reset to keep a later test off this stopped
        // server.
        AppConfig.baseUrl = null
        server.stop()
    }

    @Test
    fun contentForOneActivatedFriendComesFromTheCms() = runBlocking {
        val item = model.fetchContent("/content/dam/cma/app/04-fragments/mgm/mgm-1").first().getOrThrow().vmMgmByPath.item
        assertEquals("<p>One friend joined: invite more for more credit.</p>", item.mgmDescription?.html)
    }

    @Test
    fun aMissingVariantIsAFailureNotACrash() = runBlocking {
        // The mgm-7 path has no content, so the first emission is a failed Result instead of a
        // thrown exception.
        assertTrue(model.fetchContent("/content/dam/cma/app/04-fragments/mgm/mgm-7").first().isFailure)
    }

    @Test
    fun bonusInfoPageComesBack() = runBlocking {
        assertEquals("https://operator.example/MGM", model.loadInfoBonus().first().getOrThrow().vmInfoByPath.item.infoUrl)
    }
}
