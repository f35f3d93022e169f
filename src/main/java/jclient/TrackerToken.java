package jclient;

public class TrackerToken {
}
