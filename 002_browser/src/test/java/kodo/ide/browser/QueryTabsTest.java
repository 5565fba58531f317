/*
 * Drives the browser's query tabs against a broker holding a bolt Part with one child nut,
 * persisted before each test, and a query over Part. Helpers walk the components that the tabs
 * build: a results tab is a split pane whose top panel holds a timing label and a scrolled tree
 * table, and whose bottom holds the commands pane. Clicks and drags are simulated by dispatching
 * mouse events at a row's bounds in the tree that renders the first column. The tests cover the
 * three tab kinds, value picking for projected rows, tab replacement and closing, and what a
 * dragged row carries.
 */
package kodo.ide.browser;

import static org.junit.Assert.*;

import com.solarmetric.ide.ui.treetable.TreeTableModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.tree.TreePath;

import kodo.ide.util.PCTransferable;
import kodo.kernel.Broker;
import kodo.kernel.Query;

import org.junit.Before;
import org.junit.Test;

public class QueryTabsTest
{
    /**
     * Part has two simple fields (name, qty) and a list, an array, a map and a reference, one
     * field for each kind the results table treats differently.
     */
    public static class Part
    {
        String name;
        int qty;
        List parts = new ArrayList();
        Part[] spares = {};
        Map tags = new HashMap();
        Part other;

        Part(String name, int qty)
        {
            this.name = name;
            this.qty = qty;
        }
    }

    private final Broker broker = new Broker();
    private final QueryTabs tabs = new QueryTabs();
    private final Part bolt = new Part("bolt", 4);
    /**
     * These params supply the bound value for the expected WHERE t0.name = ? and the params.put
     * line expected in the generated java.
     */
    private final Map params = Collections.singletonMap("name", "bolt");
    private Query query;

    @Before
    public void persist()
    {
        Part nut = new Part("nut", 9);
        bolt.parts.add(nut);
        broker.persist(bolt);
        broker.persist(nut);
        query = broker.newQuery(Part.class);
    }

    /**
     * Each tab's content sits in a scroll pane, so this unwraps the viewport's view.
     */
    private static Component view(Component tab)
    {
        return ((JScrollPane) tab).getViewport().getView();
    }

    private QueryResultTreeTable showResults()
    {
        tabs.setResults(query, params);
        JSplitPane split = (JSplitPane) tabs.getSelectedComponent();
        Container panel = (Container) split.getTopComponent();
        // Removes the elapsed time, so "1 results in 12 ms" compares as "1 results in".
        assertEquals("1 results in", ((JLabel) panel.getComponent(0)).getText().replaceAll(" \\d+ ms", ""));
        assertEquals("SELECT t0.id, t0.name, t0.qty FROM Part t0 WHERE t0.name = ?",
            ((QueryCommandsPane) view(split.getBottomComponent())).getText());
        return (QueryResultTreeTable) view(panel.getComponent(1));
    }

    private static JTree tree(QueryResultTreeTable table)
    {
        // JTreeTable registers its tree as the default renderer for the TreeTableModel class, so
        // this returns that tree.
        return (JTree) table.getDefaultRenderer(TreeTableModel.class);
    }

    private static Rectangle rowBounds(QueryResultTreeTable table, int row)
    {
        // The tree column is column 0, so these tree coordinates also hit the row's node in the
        // table; JTreeTable shifts the x by the cell's x, which is 0 here.
        return tree(table).getPathBounds(tree(table).getPathForRow(row));
    }

    private static void doubleClick(QueryResultTreeTable table, int row)
    {
        Rectangle r = rowBounds(table, row);
        // A press with a click count of 2 in the tree column is forwarded to the tree, which
        // toggles the node on a double click.
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0,
            InputEvent.BUTTON1_DOWN_MASK, r.x + 2, r.y + 2, 2, false, MouseEvent.BUTTON1));
    }

    @Test
    public void showQueryOpensATabWithTheCommands()
    {
        tabs.showQuery(new String[] { "SELECT 1", "SELECT 2" });
        assertEquals("Query", tabs.getTitleAt(0));
        assertEquals("SELECT 1\nSELECT 2", ((QueryCommandsPane) view(tabs.getSelectedComponent())).getText());
    }

    @Test
    public void showJavaOpensATabWithColouredGeneratedJava() throws Exception
    {
        tabs.showJava(query, params);
        assertEquals(Part.class.getName(), tabs.getTitleAt(0));
        JTextPane pane = (JTextPane) view(tabs.getSelectedComponent());
        String text = pane.getText();
        assertTrue(text, text.contains("params.put(\"name\", \"bolt\");"));
        // The '$' of the nested class has become '.'.
        assertTrue(text, text.contains("broker.newQuery(kodo.ide.browser.QueryTabsTest.Part.class)"));

        StyledDocument doc = pane.getStyledDocument();
        // "new HashMap" begins at the keyword new, while the first "HashMap" is the plain name
        // just after it.
        int keyword = text.indexOf("new HashMap");
        int literal = text.indexOf("\"bolt\"");
        int comment = text.indexOf("// Runs");
        int plain = text.indexOf("HashMap");
        assertTrue(StyleConstants.isBold(doc.getCharacterElement(keyword).getAttributes()));
        assertFalse(StyleConstants.isBold(doc.getCharacterElement(plain).getAttributes()));
        // "instances", inside the comment, holds no keyword: the comment's colour runs on.
        int inComment = text.indexOf("instances") + 2;
        assertEquals(StyleConstants.getForeground(doc.getCharacterElement(comment).getAttributes()),
            StyleConstants.getForeground(doc.getCharacterElement(inComment).getAttributes()));
        // Literal and comment colours come from different COLORS entries.
        assertNotEquals(StyleConstants.getForeground(doc.getCharacterElement(literal).getAttributes()),
            StyleConstants.getForeground(doc.getCharacterElement(comment).getAttributes()));
    }

    @Test
    public void setResultsShowsInstancesWithAColumnPerSimpleField()
    {
        QueryResultTreeTable table = showResults();
        assertEquals("Results: QueryTabsTest$Part", tabs.getTitleAt(0));
        // The collection, array, map and managed reference fields get no column.
        assertEquals(3, table.getColumnCount());
        // Column 0 is the tree column, then name and qty follow.
        assertEquals("name", table.getColumnName(1));
        assertEquals(1, table.getRowCount());
        assertEquals("bolt", table.getValueAt(0, 1));
        assertEquals(4, table.getValueAt(0, 2));

        // Expands the bolt row, so its field rows appear below it.
        doubleClick(table, 0);
        JTree tree = tree(table);
        List rows = new ArrayList();
        for (int i = 0; i < table.getRowCount(); i++)
        {
            rows.add(tree.getPathForRow(i).getLastPathComponent().toString());
            // Field rows have no values in the data columns; for row 0 the check is trivially
            // null.
            assertNull(i > 0 ? table.getValueAt(i, 1) : null);
        }
        // Leaf fields first, then the fields that expand.
        assertEquals(Arrays.asList("QueryTabsTest$Part: 1", "(String)name=bolt", "(int)qty=4",
            "(Map)tags={}", "(List)parts", "(QueryTabsTest$Part;[])spares", "(QueryTabsTest$Part)other"), rows);

        // Row 4 is "(List)parts"; expanding it shows the nut as row 5.
        doubleClick(table, 4);
        assertEquals("QueryTabsTest$Part: 2", table.getValueAt(5, 0).toString());
        for (int i = 0; i < 6; i++)
        {
            TreePath path = tree.getPathForRow(i);
            JLabel label = (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree,
                path.getLastPathComponent(), false, false, false, i, false);
            assertNotNull(label.getIcon());
        }
        // Collapsing the root hides all of its field rows again.
        doubleClick(table, 0);
        assertEquals(1, table.getRowCount());
    }

    @Test
    public void setResultsShowsProjectedRowsWholeInTheTreeColumn()
    {
        // With Object[] results each row is a projection, so the table has only the tree column,
        // and it holds the whole row as a list.
        query.setResultType(Object[].class);
        QueryResultTreeTable table = showResults();
        assertEquals(1, table.getColumnCount());
        assertEquals(Arrays.asList("bolt", 4), table.getValueAt(0, 0));
    }

    @Test
    public void valueRowsPickTheirElementForEachColumn()
    {
        // A column with a null index is the tree column; the others pick element 1 or 2 of a row.
        QueryResultTreeTable.Column[] cols = {
            new QueryResultTreeTable.Column(" ", null),
            new QueryResultTreeTable.Column("a", 1),
            new QueryResultTreeTable.Column("b", 2) };
        Map map = new HashMap();
        map.put("a", "m1");
        map.put("b", "m2");
        List results = Arrays.asList(Arrays.asList("l0", "l1", "l2"), null,
            new Object[] { "r0", "r1", "r2" }, map, Collections.singleton(Arrays.asList("x")));
        QueryResultTreeTable table = QueryResultTreeTable.newInstance(cols, results, broker);
        // The null result gives no row, so five results give four rows; a list or array row is
        // picked by index, a map by column name, and the set is shown in the tree column as a
        // list.
        assertEquals(4, table.getRowCount());
        assertEquals("l1", table.getValueAt(0, 1));
        assertEquals("r2", table.getValueAt(1, 2));
        assertEquals("m1", table.getValueAt(2, 1));
        assertEquals("m2", table.getValueAt(2, 2));
        assertEquals(Arrays.asList(Arrays.asList("x")), table.getValueAt(3, 0));
    }

    @Test
    public void newTabsReplaceEarlierOnesUnlessKeptOpenAndCloseFromTheirButton()
    {
        tabs.showQuery(new String[] { "a" });
        tabs.showQuery(new String[] { "b" });
        // Without keeping tabs open, the second query replaces the first tab.
        assertEquals(1, tabs.getTabCount());
        tabs.setOpenNewTabs(true);
        tabs.setResults(query, params);
        // With new tabs kept open, the results tab is added beside the query tab.
        assertEquals(2, tabs.getTabCount());
        assertEquals(Collections.EMPTY_LIST, tabs.getResults());

        // The tab component is the label and close button panel, the button being child 1;
        // clicking it closes the Query tab and leaves the results.
        Container tab = (Container) tabs.getTabComponentAt(0);
        ((JButton) tab.getComponent(1)).doClick();
        assertEquals(1, tabs.getTabCount());
        assertEquals("Results: QueryTabsTest$Part", tabs.getTitleAt(0));
    }

    @Test
    public void draggingARowCarriesItsIdOrLeafValue() throws Exception
    {
        QueryResultTreeTable table = showResults();
        doubleClick(table, 0);
        // The instance row carries its object id as text, a simple field row carries its value,
        // type and field name, and the expandable list row carries nothing.
        assertEquals(broker.getObjectId(bolt).toString(), drag(table, 0).getTransferData(DataFlavor.stringFlavor));
        PCTransferable field = drag(table, 1);
        assertEquals("bolt", field.getTransferData(DataFlavor.stringFlavor));
        assertEquals("name", field.getFieldName());
        assertEquals(String.class, field.getType());
        assertNull(drag(table, 4));
    }

    private static PCTransferable drag(QueryResultTreeTable table, int row)
    {
        // A one-element array lets the anonymous DragSource hand the transferable back out; it
        // stays null if the table never starts a drag.
        final Transferable[] dragged = new Transferable[1];
        // Records the transferable instead of starting a real drag.
        DragSource source = new DragSource()
        {
            public void startDrag(DragGestureEvent trigger, Cursor cursor,
                Transferable transferable, DragSourceListener listener)
            {
                dragged[0] = transferable;
            }
        };
        Rectangle r = rowBounds(table, row);
        MouseEvent press = new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 2, r.y + 2, 1, false);
        // The listener hooks are empty, so nothing is attached to the table; the initializer
        // records the press as the gesture's trigger.
        DragGestureRecognizer recognizer = new DragGestureRecognizer(source, table,
            DnDConstants.ACTION_COPY, table)
        {
            {
                appendEvent(press);
            }

            protected void registerListeners() {}
            protected void unregisterListeners() {}
        };
        // Calls the table's gesture handler directly, as if a copy drag had begun at the press
        // point.
        table.dragGestureRecognized(new DragGestureEvent(recognizer, DnDConstants.ACTION_COPY,
            press.getPoint(), Collections.singletonList(press)));
        return (PCTransferable) dragged[0];
    }
}
