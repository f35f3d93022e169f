package jclient;

public class LayoutSaveStrategy {
}
