package jclient;

public class TableSearch {
}
