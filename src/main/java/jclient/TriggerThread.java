package jclient;

public class TriggerThread extends Thread {
}
