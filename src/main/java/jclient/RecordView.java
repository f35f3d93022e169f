package jclient;

public class RecordView {
}
