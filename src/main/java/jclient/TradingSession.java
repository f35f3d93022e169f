package jclient;

public class TradingSession {
}
