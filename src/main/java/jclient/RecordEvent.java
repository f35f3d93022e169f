package jclient;

public interface RecordEvent {

}
