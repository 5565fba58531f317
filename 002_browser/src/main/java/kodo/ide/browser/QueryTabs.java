/*
 * Tabbed pane that receives query output. Each show or set method first calls checkNewTabs, which
 * empties the pane unless new tabs are enabled, then adds one tab and selects it. setResults runs
 * the query itself, times it, and places a results tree above the datastore actions in a split
 * pane. getResults reads back from the selected tab when its content is a QueryConsumer.
 */
package kodo.ide.browser;

import com.solarmetric.ide.ui.CloseableTabbedPane;
import com.solarmetric.ide.ui.swing.XLabel;
import com.solarmetric.ide.ui.swing.XPanel;
import com.solarmetric.ide.ui.swing.XScrollPane;
import com.solarmetric.ide.ui.swing.XSplitPane;
import com.solarmetric.ide.ui.swing.XTextPane;
import com.solarmetric.ide.util.syntax.SyntaxDocument;
import com.solarmetric.ide.util.syntax.java.JavaLexer;
import com.solarmetric.util.Localizer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;

import kodo.ide.query.QueryCodeGenerator;
import kodo.kernel.Broker;
import kodo.kernel.Query;
import kodo.kernel.StoreContext;
import kodo.meta.ClassMetaData;

import serp.util.Strings;

/**
 * Tabbed pane, with pages for a query's commands and generated java,
 * as well as its results.
 */
public class QueryTabs extends CloseableTabbedPane
    implements QueryConsumer
{
    private static Localizer _loc = Localizer.forPackage(QueryTabs.class);

    /**
     * Off by default, so each new output replaces the previous tab.
     */
    private boolean _openNewTabs = false;

    public QueryTabs()
    {
        // Asks for 400 pixels of width, with a zero preferred height.
        setPreferredSize(new Dimension(400, 0));
    }

    public void showQuery(String[] queries)
    {
        checkNewTabs();

        QueryCommandsPane commands = new QueryCommandsPane();
        commands.showQuery(queries);

        Component c = add(_loc.get("querytabs-title"), 
            new XScrollPane(commands));
        setSelectedComponent(c);
    }

    /**
     * Shows the generated Java for the query in a read-only, syntax-highlighted pane, titled with
     * the candidate class's full name.
     */
    public void showJava(Query q, Map params)
    {
        checkNewTabs();

        JTextPane source = new XTextPane(new SyntaxDocument
                    (new JavaLexer()));
        source.setFont(new Font("Monospaced", Font.PLAIN, 12));
        source.setEditable(false);

        StringBuffer buf = QueryCodeGenerator.getCode(q, params);
        source.setText(buf.toString());

        Component c = add(q.getCandidateType().getName(), 
            new XScrollPane(source));
        setSelectedComponent(c);
    }

    public void showXML(String name, Query q, Map params)
    {
    }

    /**
     * A tab wrapped in a scroll pane is unwrapped to its view first. A tab whose content is not a
     * QueryConsumer gives an empty list.
     */
    public Collection getResults()
    {
        Component cur = getSelectedComponent();
        if (cur instanceof JScrollPane)
        {
            cur = ((JScrollPane) cur).getViewport().getView();
        }

        if (cur instanceof QueryConsumer)
        {
            return ((QueryConsumer) cur).getResults();
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * The query runs before any component is built, so if execute throws, the tabs already cleared
     * by checkNewTabs stay cleared and no new tab is added.
     */
    public void setResults(Query q, Map params)
    {
        checkNewTabs();

        // The time in milliseconds covers only execute, not copying the results or building the
        // table.
        long start = System.currentTimeMillis();
        Object results = q.execute(params);
        int executionTime = (int) (System.currentTimeMillis() - start);

        // Results are copied into an ArrayList so the table and the count share one fixed list; a
        // single non-collection result becomes a one-element list.
        if (results instanceof Collection)
        {
            ArrayList res = new ArrayList();
            for (Iterator i = ((Collection) results).iterator(); i.hasNext();)
            {
                res.add(i.next());
            }
            results = res;
        } 
        else 
        {
            results = Arrays.asList(results);
        }

        QueryResultTreeTable tree;
        if (q.getResultType() == null)
        {
            // We're executing as objects!  Get the fields, and add a 
            // column for each field (that we know how to handle).
            Broker broker = q.getBroker();
            Class candidate = q.getCandidateType();
            ClassMetaData meta = ((StoreContext) broker).getConfiguration()
                .getMetaDataRepository().getMetaData(candidate,
                ((StoreContext) broker).getClassLoader(), true);
            tree = QueryResultTreeTable.newInstance(meta, 
                (Collection) results, broker);
        }        
        else 
        {
            // Projected or result-class rows are values: each shows whole in the tree column.
            tree = QueryResultTreeTable.newInstance(new QueryResultTreeTable.Column[]
                { new QueryResultTreeTable.Column(" ", null) }, (Collection) results,
                q.getBroker());
        }

        JPanel panel = new XPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        int count = (results instanceof Collection) ? 
            ((Collection) results).size()
            : 1;
        JLabel time = new XLabel(_loc.get("query-execution-stats", 
            new Integer(count), new Integer(executionTime)));
        panel.add(time);
        panel.add(new XScrollPane(tree, 
            XScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
            XScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));

        // The lower pane lists the datastore actions for the same parameters, in the same commands
        // view that showQuery uses.
        QueryCommandsPane datasource = new QueryCommandsPane();
        String[] queries = q.getDataStoreActions(params);
        datasource.showQuery(queries);
        JScrollPane datasourceScroll = new XScrollPane(datasource);

        JSplitPane split = new XSplitPane(JSplitPane.VERTICAL_SPLIT, panel, 
            datasourceScroll);

        Component c = add(_loc.get("querytabs-results-class", 
            Strings.getClassName(q.getCandidateType())), split);
        setSelectedComponent(c);

        // The divider starts at three quarters of the height. A resize weight of 0.8 gives the
        // results panel 80 percent of any later extra space.
        split.setOneTouchExpandable(true);
        split.setDividerLocation(0.75);
        split.setResizeWeight(0.8);
    }

    public void setOpenNewTabs(boolean openNewTabs)
    {
        _openNewTabs = openNewTabs;
    }

    public boolean getOpenNewTabs()
    {
        return _openNewTabs;
    }

    /**
     * While new tabs are off, removes the first tab until none remain. With three tabs open, all
     * three go, so the caller's next add leaves a single tab.
     */
    public void checkNewTabs()
    {
        while (!getOpenNewTabs() && getTabCount() > 0)
        {
            remove(getComponentAt(0));
        }
    }
}
