package kodo.ide.browser;

import java.util.Collection;
import java.util.Map;

import kodo.kernel.Query;

/**
 * Takes a query from the browser: its datastore commands, its generated java and its results.
 */
public interface QueryConsumer
{
    public void showQuery(String[] queries);

    public void showJava(Query q, Map params);

    public void showXML(String name, Query q, Map params);

    /**
     * The results now shown.
     */
    public Collection getResults();

    /**
     * Executes the query with the given parameters and shows its results.
     */
    public void setResults(Query q, Map params);
}
