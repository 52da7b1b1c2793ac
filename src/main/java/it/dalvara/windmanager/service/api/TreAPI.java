package it.dalvara.windmanager.service.api;

/**
 * Retrofit interface of the TRE back end that WindManagerFactory creates on the TRE client.
 * Nothing in the tree calls a TRE endpoint yet, so it declares none.
 */
public interface TreAPI {
}
