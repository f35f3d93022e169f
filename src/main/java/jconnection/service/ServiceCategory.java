package jconnection.service;

/**
 * The group a service is listed under when the server's services are looked up.
 */
public enum ServiceCategory {
	DEFAULT
}
