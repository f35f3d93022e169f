package jclient;

public class GuardedComponent {
}
