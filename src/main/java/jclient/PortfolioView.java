package jclient;

public class PortfolioView {
}
