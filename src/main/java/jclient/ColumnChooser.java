package jclient;

public class ColumnChooser {
}
