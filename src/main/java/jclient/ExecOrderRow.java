package jclient;

public class ExecOrderRow {
}
