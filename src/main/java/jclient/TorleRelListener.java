package jclient;

public interface TorleRelListener {

}
