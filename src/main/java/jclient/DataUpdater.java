package jclient;

public class DataUpdater {
}
