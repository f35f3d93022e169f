package veldaren;

import obtator.trader.common.traverse.TabActionTraverser;

public class TraverserImpl extends TabActionTraverser {
}
