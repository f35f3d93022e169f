/*
 * Builds a panel that shows a question's message in a read-only text pane with yes and no buttons
 * on its east side, and turns a button click into an answer for the owning dialog. The constructor
 * creates both buttons first, because the button panel adds them, and both buttons share one
 * listener instance. handleAnswer reads the clicked button's text, compares it with the question's
 * yes and no texts, and passes the matching Question.Answer to the listener returned by
 * QuestionDialog.getAnswerListener.
 */
package veldaren.question;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;

import jutils.Logger;

import obtator.jutils.ColorUtils;

public class QuestionPanel extends JPanel {
   private final QuestionData question;
   /**
    * Initialized before the constructor body runs, so createButton can attach it to both buttons.
    */
   private final QuestionButtonListener buttonListener = new QuestionButtonListener( this, null );
   private final JButton yesButton;
   private final JButton noButton;
   final QuestionDialog owner;

   public JButton getYesButton() {
      return this.yesButton;
   }

   public JButton getNoButton() {
      return this.noButton;
   }

   public QuestionData getQuestion() {
      return this.question;
   }

   public QuestionPanel( QuestionDialog owner, QuestionData question ) {
      super();
      this.owner = owner;
      this.question = question;
      // question must be assigned before these calls because createButton is given its yes and no
      // texts.
      this.yesButton = this.createButton( this.question.getYesText() );
      this.noButton = this.createButton( this.question.getNoText() );
      JPanel buttonPanel = this.createButtonPanel();
      JPanel textPanel = this.createTextPanel();
      this.setLayout( new BorderLayout() );
      this.add( textPanel, "Center" );
      this.addEastPanel( buttonPanel );
   }

   protected JPanel createTextPanel() {
      JPanel panel = new JPanel();
      JTextPane textPane = new JTextPane();
      textPane.setEditable( false );
      textPane.setText( this.question.getMessage() );
      // Without a background color the text pane keeps its default colors.
      if ( this.question.getBackgroundColor() != null ) {
         textPane.setBackground( this.question.getBackgroundColor() );
         textPane.setForeground( ColorUtils.contrastColor( this.question.getBackgroundColor() ) );
      }

      panel.add( textPane );
      return panel;
   }

   protected void addEastPanel( JPanel panel ) {
      this.add( panel, "East" );
   }

   protected JPanel createButtonPanel() {
      JPanel panel = new JPanel();
      panel.setBorder( new EmptyBorder( 10, 0, 0, 0 ) );
      panel.add( this.yesButton );
      panel.add( this.noButton );
      return panel;
   }

   protected JButton createButton( String text ) {
      JButton button = new JButton( text );
      button.addActionListener( this.buttonListener );
      Dimension preferredSize = button.getPreferredSize();
      // Only the height is forced to 17 pixels; the width stays as computed for the button's text.
      preferredSize.height = 17;
      button.setPreferredSize( preferredSize );
      return button;
   }

   protected void handleAnswer( ActionEvent event ) {
      Object source = event.getSource();
      if ( !( source instanceof JButton ) ) {
         return;
      }

      JButton button = ( JButton )source;
      String text = button.getText();
      // Answers are matched by label, so if the yes and no texts were equal the yes branch would
      // always be taken.
      if ( Logger.isEqual( text, this.question.getYesText() ) ) {
         Question.Answer yes = Question.Answer.YES;
         QuestionDialog.getAnswerListener( this.owner ).answered( this.question, yes );
         return;
      }

      if ( Logger.isEqual( text, this.question.getNoText() ) ) {
         Question.Answer no = Question.Answer.NO;
         QuestionDialog.getAnswerListener( this.owner ).answered( this.question, no );
         return;
      }

      // Text matching neither label is logged as a warning and reported as CANCELED.
      Question.Answer canceled = Question.Answer.CANCELED;
      Logger.warn( "Unrecognized button text: " + text );
      QuestionDialog.getAnswerListener( this.owner ).answered( this.question, canceled );
   }
}
