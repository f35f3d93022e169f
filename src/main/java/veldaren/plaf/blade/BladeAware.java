package veldaren.plaf.blade;

public interface BladeAware {

	void onBladeInstalled();
}
