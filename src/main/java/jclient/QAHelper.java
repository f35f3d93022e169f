package jclient;

public class QAHelper {
}
