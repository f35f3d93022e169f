package jclient;

public class TriggerHostAccess {
}
