/*
 * A local StubServer is started and AppConfig's base URL is pointed at it before ApiModule builds
 * the HTTP client and the GraphQL client that ApolloRepository wraps. Each test takes the first
 * emission of one repository flow, unwraps it and checks fields from the server's seeded answer.
 */
package app.delegate

import app.config2.AppConfig
import di.ApiModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The GraphQL CMS queries (InfoQuery, MGMQuery) through ApiModule's Apollo client, pointed at the stand-in by the base-URL setting. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ApolloRepositoryTest {

    private lateinit var server: StubServer
    private lateinit var repository: ApolloRepository

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // The base URL is written before the module builds its clients on the next lines.
        AppConfig.baseUrl = server.baseUrl()
        val module = ApiModule()
        repository = ApolloRepository(module.provideGraphqlClient(module.provideHttpClient()))
    }

    @After
    fun tearDown() {
        // AppConfig is a global setting, so it is cleared to keep this server's address from
        // carrying over into other tests.
        AppConfig.baseUrl = null
        server.stop()
    }

    @Test
    fun mgmContentComesBackAsTheScreenModel() = runBlocking {
        // first() takes only the first emitted value, and getOrThrow turns a failed result into an
        // exception, so a failed query fails the test with its cause rather than at a field
        // comparison.
        val item = repository.loadItem("/content/dam/cma/sampleco/04-fragments/mgm/main").first().getOrThrow().vmMgmByPath.item
        // The nested fields are nullable, so a missing one makes the assertion compare against
        // null instead of throwing.
        assertEquals("Invite a friend: you both get 5 euro of credit.", item.mgmDescription?.plaintext)
        assertEquals("/content/dam/cma/sampleco/images/mgm.png", item.mgmImage?.onImageRef?._path)
    }

    @Test
    fun securityInfoComesBack() = runBlocking {
        val item = repository.loadAll().first().getOrThrow().vmInfoByPath.item
        assertEquals("https://operator.example/MGM", item.infoUrl)
    }
}
