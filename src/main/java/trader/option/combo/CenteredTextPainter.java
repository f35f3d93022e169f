/*
 * Hint overlay that draws the combo panel's hint text in the layout's font and colours. The text
 * sits over a filled band, centred horizontally and placed near the bottom of the component.
 */
package trader.option.combo;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import veldaren.HintOverlay;
import veldaren.HintSource;

import jutils.Logger;

import obtator.veldaren.plaf.TextPainter;

/**
 * Paints the hint text centred horizontally over a filled band.
 */
class CenteredTextPainter extends HintOverlay {
    final OptionComboPanel combo;


    CenteredTextPainter( OptionComboPanel combo, Component jc, HintSource ts)
    {
        super( jc, ts);
        this.combo = combo;
    }

    
    @Override
    protected void paintHint( Graphics2D g2)
    {
        final String hintText = OptionComboLayout.getTextSource( combo).getText();
        // Returns without painting anything when the text counts as empty.
        if ( Logger.isEmpty( hintText)) {
            return; 
        }
        // Paints on a copy so that font and paint changes stay out of the caller's context; the
        // copy is disposed at the end.
        Graphics2D hintGraphics = ( Graphics2D)g2.create();
        hintGraphics.setFont( OptionComboLayout.getTextFont());
        Rectangle2D textBounds = OptionComboLayout.getTextFont().getStringBounds( hintText, hintGraphics.getFontRenderContext());
        int x = ( int)( getWidth() - textBounds.getWidth()) / 2;
        // The baseline sits half a text height above the bottom; for example, height 70 with a
        // text height of 14 gives y = 63.
        int y = ( int)( getHeight() - textBounds.getHeight() / 2d);
        hintGraphics.setPaint( OptionComboLayout.getTextBackground());
        // The band starts 5 px left of the text and reaches 0.75 of the text height above the
        // baseline; with y = 63 and height 14 it spans 53 to 67.
        hintGraphics.fillRect( x - 5 /*width of the border*/, y - ( int)( textBounds.getHeight() * .75d), ( int)textBounds.getWidth() + 2 * 5 /* border on both sides */,  ( int)textBounds.getHeight());
        hintGraphics.setPaint( OptionComboLayout.getTextForeground());
        TextPainter.drawString( hintGraphics, hintText, x, y);
        hintGraphics.dispose();
    } // end of paintHint()
    
} // end of class  CenteredTextPainter
