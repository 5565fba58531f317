package examples;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import kodo.ide.browser.QueryTabs;
import kodo.kernel.Broker;
import kodo.kernel.Query;

/**
 * Does the host's part: puts a few cities into a broker, makes a query of the field=value
 * parameters on the command line, and shows its commands, java and results in a frame.
 */
public class BrowserExample
{
    /**
     * A city: simple fields and the cities next to it.
     */
    public static class City
    {
        private String name;
        private String country;
        private int population;
        private List neighbours = new ArrayList();

        public City(String name, String country, int population)
        {
            this.name = name;
            this.country = country;
            this.population = population;
        }
    }

    public static void main(String[] args)
    {
        City paris = new City("Paris", "France", 2102650);
        City lyon = new City("Lyon", "France", 520774);
        City geneva = new City("Geneva", "Switzerland", 203856);
        paris.neighbours.add(lyon);
        lyon.neighbours.add(paris);
        lyon.neighbours.add(geneva);
        geneva.neighbours.add(lyon);
        Broker broker = new Broker();
        broker.persist(paris);
        broker.persist(lyon);
        broker.persist(geneva);

        Map params = new LinkedHashMap();
        for (int i = 0; i < args.length; i++)
        {
            int eq = args[i].indexOf('=');
            params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        Query query = broker.newQuery(City.class);

        SwingUtilities.invokeLater(() ->
        {
            QueryTabs tabs = new QueryTabs();
            tabs.setOpenNewTabs(true);
            tabs.showQuery(query.getDataStoreActions(params));
            tabs.showJava(query, params);
            tabs.setResults(query, params);

            JFrame frame = new JFrame("Query browser");
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.add(tabs);
            frame.setSize(700, 500);
            frame.setVisible(true);
        });
    }
}
