package trader.common.factory;

public interface ReusableWindow {

	void setInUse(boolean p0);
}
