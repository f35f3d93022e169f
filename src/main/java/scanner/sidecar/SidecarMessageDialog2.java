/*
 * A modal notice dialog whose body shows an icon beside a message formatted from the owning
 * SidecarMessageDialog's text and count. Accepting closes it with code 0 and cancelling closes it
 * with code 1. The two constructors differ only in whether the Swing parent is a Dialog or a
 * JFrame. The separate owner supplies the message arguments.
 */
package scanner.sidecar;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jutils.Icons;

import trader.common.Colors;
import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

import feature.messages.AbstractMessageDialog;
import feature.messages.BaseMessage;

@SuppressWarnings( { "rawtypes", "serial" } )
final class SidecarMessageDialog2 extends AbstractMessageDialog {
	
	final SidecarMessageDialog owner;

	@Override
	protected ColumnTag getTitleTag() {
		return DateTimeTags.SIDECAR_NOTICE;
	}
	@Override
	protected ColumnTag getButtonTag() {
		return DateTimeTags.OK;
	}	
	@Override
	protected boolean isModal() {
		return true;
	}
	// owner1 is the Swing parent passed to AbstractMessageDialog. owner is used only to read the
	// text and count when the content is built.
	public SidecarMessageDialog2(final SidecarMessageDialog owner, final Dialog owner1, BaseMessage message, String type) {
		super(owner1, message, type);
		this.owner = owner;
	}
	public SidecarMessageDialog2(final SidecarMessageDialog owner, final JFrame owner1, BaseMessage message, String type) {
		super(owner1, message, type);
		this.owner = owner;
	}
	@Override
	protected void onAccept() {
		close( 0 );
	}
	@Override
	protected void onCancel() {
		close( 1 );
	}
	@Override
	protected JComponent createContent() {
		final JPanel holder4 = Colors.createPanel( 2 );
		// A 10-pixel margin on every side of the content.
		holder4.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );
		final JPanel buttonImage = Colors.createPanel( 3 );
		buttonImage.add( new JLabel( Icons.getIcon( 3 ) ) );
		buttonImage.setBorder( BorderFactory.createEmptyBorder( 0, 0, 0, 10 ) );
		holder4.add( buttonImage );
		// The message tag is filled with two arguments in this order: the owner's text, then its
		// count converted to a string.
		holder4.add( new JLabel( DateTimeTags.SIDECAR_COUNT_MESSAGE.format(
				new String[] { SidecarMessageDialog.getText(owner),
						String.valueOf( SidecarMessageDialog.getCount(owner) )
				}
		) ) );
		return holder4;
	}
	@Override
	protected Component createSpacer() {
		return Box.createRigidArea( new Dimension( 20, 15 ) );
	}
}
