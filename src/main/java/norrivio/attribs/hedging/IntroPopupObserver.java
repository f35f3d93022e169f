package norrivio.attribs.hedging;

import java.util.Observable;
import java.util.Observer;

import feature.ui.popup.PopupWindow;

import jtable.basic.TableCellModel;

import trader.tab.TabModel;

/** Hides the delta hedging intro once its page is no longer the active one. */
class IntroPopupObserver implements Observer {

	final TabModel tabModel;
	final TableCellModel model;
	final PopupWindow popup;

	IntroPopupObserver(TabModel tabModel, TableCellModel model, PopupWindow popup) {
		this.tabModel = tabModel;
		this.model = model;
		this.popup = popup;
	}

	public void update(Observable o, Object arg) {
		if (tabModel.getActiveModel() != model) {
			popup.hide();
			tabModel.deleteObserver(this);
		}
	}
}
