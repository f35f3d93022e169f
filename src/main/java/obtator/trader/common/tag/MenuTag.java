package obtator.trader.common.tag;

public class MenuTag {
}
