package feature.liquidhours;

/**
 * Waits on a pending request's sink for its result.
 */
interface ResultListener extends ResultHandler {
}
