/*
 * Recolours the whole text after every insert or remove: it resets all characters to plain, then
 * asks the lexer for tokens and styles each one. Each token is an int array of start, end
 * (exclusive) and kind, and the kind indexes COLORS. Because every edit recolours everything, the
 * cost of an edit grows with the length of the document.
 */
package com.solarmetric.ide.util.syntax;

import com.solarmetric.ide.util.syntax.java.JavaLexer;

import java.awt.Color;
import java.util.Iterator;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Styled document that colours the tokens its lexer finds each time its text changes.
 */
public class SyntaxDocument
    extends DefaultStyledDocument
{
    /**
     * Indexed by the lexer's token kinds: keyword, literal, comment.
     */
    private static final Color[] COLORS = 
        { new Color(0x7f, 0x00, 0x55), new Color(0x2a, 0x00, 0xff), new Color(0x3f, 0x7f, 0x5f) };

    private final JavaLexer _lexer;

    public SyntaxDocument(JavaLexer lexer)
    {
        _lexer = lexer;
    }

    public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException
    {
        // The text changes first, so the lexer sees the new content; the attributes passed in are
        // then overwritten by the recolouring.
        super.insertString(offs, str, a);
        colorTokens();
    }

    public void remove(int offs, int len)
        throws BadLocationException
    {
        super.remove(offs, len);
        colorTokens();
    }

    private void colorTokens()
        throws BadLocationException
    {
        String text = getText(0, getLength());
        // Clearing first is needed because text can stop being a token: deleting one slash of "//"
        // would otherwise leave the rest of the line in the comment colour.
        setCharacterAttributes(0, text.length(), SimpleAttributeSet.EMPTY, true);
        for (Iterator i = _lexer.getTokens(text).iterator(); i.hasNext();)
        {
            int[] token = (int[]) i.next();
            SimpleAttributeSet style = new SimpleAttributeSet();
            StyleConstants.setForeground(style, COLORS[token[2]]);
            StyleConstants.setBold(style, token[2] == JavaLexer.KEYWORD);
            // The length is end minus start: a keyword spanning 10 to 13 styles 3 characters, and
            // only keywords are bold.
            setCharacterAttributes(token[0], token[1] - token[0], style, true);
        }
    }
}
