package jclient;

import trader.common.factory.ManagedWindow;

public class QuoteLayout implements ManagedWindow {
}
