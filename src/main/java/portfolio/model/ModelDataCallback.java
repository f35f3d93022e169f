package portfolio.model;

import java.util.Map;

/**
 * Receives a map of results.
 */
interface ModelDataCallback {
/**
 * Called with the collected results map.
 */
void onResult(Map results);
}
