package veldaren;

public class WindowAttachment {
}
