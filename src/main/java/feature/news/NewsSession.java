package feature.news;

/**
 * The news requests of the session; the application's RequestDispatcher.
 */
public abstract class NewsSession extends NewsSupplierBase {
}
