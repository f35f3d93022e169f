package jclient;

public interface ResponseHandler {
}
