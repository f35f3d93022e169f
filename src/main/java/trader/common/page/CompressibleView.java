package trader.common.page;

public interface CompressibleView {

	boolean switchToCompressedView(Object p0);

	boolean switchToExpandedView(Object p0);
}
