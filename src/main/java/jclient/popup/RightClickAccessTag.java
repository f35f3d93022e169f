package jclient.popup;

public class RightClickAccessTag {
}
