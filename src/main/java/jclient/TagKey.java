package jclient;

public class TagKey {

}
