package trader.common.page;

public class CompressibleView {
}
