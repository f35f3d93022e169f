package jsecdef;

import jclient.SecurityDefinitions;
import jclient.SecurityUpdate;

/**
 * Told when the definition of a security changes.
 */
public interface SecurityListener {
    void onSecurityUpdate(SecurityDefinitions securityList, Contract2 contract, SecurityUpdate updates);
}
