package veldaren.plaf.blade;

public interface DetachAware {

	void onDetached();
}
