package jclient;

public class TriggerThread {
}
