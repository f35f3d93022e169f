/*
 * A Callback that casts its argument to List and passes it to setValidation on the content that
 * AdvisorWintabFactory.getContent returns for the stored factory.
 */
package jfa.ui;

import java.util.List;

import jalrotor.models.Callback;

class ValidationListListener implements Callback {
	final AdvisorWintabFactory facade;
	
	ValidationListListener(AdvisorWintabFactory facade) {
		this.facade = facade;
	}
	
	@Override
	public void execute( Object object) {
		updateValidation( (List) object );
	}
	
	public void updateValidation(List list) {
		AdvisorWintabFactory.getContent( facade ).setValidation( list );
	}
}
