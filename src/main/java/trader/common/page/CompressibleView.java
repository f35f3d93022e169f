package trader.common.page;

public class CompressibleView {

	public boolean switchToCompressedView(Object p0) {
		return false;
	}
}
