package jclient;

public class ServiceRegistry {
}
