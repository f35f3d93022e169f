package jclient.popup;

public class TopMenuAccessTag {
}
