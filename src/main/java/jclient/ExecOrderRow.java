package jclient;

public class ExecOrderRow extends OrderRow {
}
