package jclient;

public interface MarketWindow {
}
