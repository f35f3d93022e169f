package jclient;

import trader.common.factory.ManagedWindow;

public class QuoteLayout extends ManagedWindow implements ManagedWindow {
}
