package api;

/**
 * Retrofit endpoints of the Tre-stack gateway (SessionManagerFactory's treUrl), wrapped by
 * app.network2.CoreApi. The app calls none of them, so none is declared.
 */
public interface CoreService {
}
