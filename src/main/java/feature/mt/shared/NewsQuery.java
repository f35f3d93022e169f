package feature.mt.shared;

import java.util.Properties;

/**
 * A news query: its parameters as properties and the auth status they are sent with.
 */
public interface NewsQuery extends RequestParameters {

    Properties toProperties();

    NewsAuthInfo getAuthInfo();
}
