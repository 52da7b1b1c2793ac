package it.dalvara.dea.view.block

import androidx.lifecycle.MutableLiveData
import app.delegate.GraphService
import java.lang.reflect.Proxy

/**
 * Test double for GraphService (a very wide interface): records every call with its arguments and
 * answers each LiveData-returning call with one MutableLiveData per method name, so a test can push
 * results into what a ViewModel handed out.
 */
class GraphServiceRecorder {
    val calls = mutableListOf<Pair<String, List<Any?>>>()
    val results = mutableMapOf<String, MutableLiveData<Any?>>()

    val service: GraphService = Proxy.newProxyInstance(
        GraphService::class.java.classLoader, arrayOf(GraphService::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "GraphServiceRecorder"
            else -> {
                calls.add(method.name to (args?.toList() ?: emptyList()))
                if (method.returnType.isAssignableFrom(MutableLiveData::class.java)) {
                    results.getOrPut(method.name) { MutableLiveData() }
                } else null
            }
        }
    } as GraphService

    fun live(name: String): MutableLiveData<Any?> = results.getOrPut(name) { MutableLiveData() }
}
