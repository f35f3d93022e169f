package veldaren;

public class TabOwner {
}
