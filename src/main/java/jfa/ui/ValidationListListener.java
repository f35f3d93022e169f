package jfa.ui;

import java.util.List;

import jalrotor.models.Callback;

class ValidationListListener implements Callback {
	final ValidationFacadeProvider facade;
	
	ValidationListListener(ValidationFacadeProvider facade) {
		this.facade = facade;
	}
	
	@Override
	public void execute( Object object) {
		updateValidation( (List) object );
	}
	
	public void updateValidation(List list) {
		ValidationFacadeProvider.a( facade ).setValidation( list );
	}
}
