package feature.mt.client.news;

import java.util.Properties;

/**
 * The records a news answer holds.
 */
public interface NewsResult {

    int size();

    Properties get(int index);

    /**
     * All records in one set of properties; a later record's key replaces an earlier one.
     */
    Properties toProperties();
}
