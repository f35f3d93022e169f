package jconnection.service;

/**
 * How a service session is held.
 */
public enum ServiceFlags {
    DEFAULT,
    PERSISTENT
}
