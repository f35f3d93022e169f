package jclient;

public class RecordEntry {
}
