package jclient;

public class BaseFrame {
}
