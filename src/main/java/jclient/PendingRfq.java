package jclient;

public class PendingRfq {
}
