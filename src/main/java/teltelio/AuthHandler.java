package teltelio;

import jconnection.service.ServiceType;

import obtator.teltelio.TokenType;

/**
 * Options of the farm logons that the login decides: where the services are, the OEM id, the
 * token type, and whether the login connection runs the farms' authentication for them.
 */
public interface AuthHandler {
    String getServiceLocations(ServiceType serviceType);

    String getOemId();

    TokenType getTokenType();

    boolean canUseSessionToken();

    boolean handlesAuthStart();

    void forwardAuthStart(String serviceId, String startText, Integer mobileSessionId);

    void forwardAuthData(String serviceId, byte[] data, Integer mobileSessionId);
}
