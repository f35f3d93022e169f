package trader.constrained;

/**
 * What a window that is bound to another frame does when that frame changes.
 */
public enum ConstrainedFrameOption {
	REFRESH_TIME_SALES_TAPE
}
