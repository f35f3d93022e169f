package jconnection.service;

/**
 * Whether a historical data request may have its length adjusted by the service.
 */
public enum RequestStatus {
    ADJUSTABLE,
    FIXED
}
