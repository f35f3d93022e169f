package jfix;

public class FixText {
}
