package jclient;

public class ButtonOwner {
}
