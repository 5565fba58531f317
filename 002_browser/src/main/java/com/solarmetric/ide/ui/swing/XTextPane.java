/*
 * Text pane that shows a given styled document, such as a SyntaxDocument.
 */
package com.solarmetric.ide.ui.swing;

import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

/**
 * The browser's text pane.
 */
public class XTextPane
    extends JTextPane
{
    public XTextPane(StyledDocument doc)
    {
        super(doc);
    }
}
