package veldaren;

public interface WindowHost {

	Object DemoPopup = null;
	Object ErrorCodesManager = null;
	Object FocusEffect = null;
	Object HtmlLinkFactory = null;
	Object RootPaneDecorator = null;
	Object TitleFormatter = null;
	Object WindowType = null;

	WindowHost getDecorator();

	boolean isBusy();
}
