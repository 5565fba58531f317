package kodo.ide.browser;

import java.awt.Font;

import javax.swing.JTextArea;

/**
 * Read-only pane listing a query's datastore commands, one a line.
 */
public class QueryCommandsPane
    extends JTextArea
{
    public QueryCommandsPane()
    {
        setEditable(false);
        setFont(new Font("Monospaced", Font.PLAIN, 12));
    }

    public void showQuery(String[] queries)
    {
        setText(String.join("\n", queries));
    }
}
