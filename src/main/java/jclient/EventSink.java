package jclient;

public interface EventSink {

}
