package jclient;

import jfix.SecurityType;

/**
 * Something of a security type (a contract).
 */
public interface Instrument {
    SecurityType getSecurityType();
}
