package obtator.trader.common.traverse;

public class TabActionTraverser {
}
