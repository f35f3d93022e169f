package jclient;

public class TraderFrame {
}
