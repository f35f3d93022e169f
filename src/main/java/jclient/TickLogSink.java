package jclient;

public class TickLogSink {
}
