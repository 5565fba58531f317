/*
 * Builds java source text that puts each query parameter in a map, creates a query on the
 * candidate class and executes it with that map. The text uses a variable named broker, which is
 * expected to be in scope where it runs. Values become literals through toLiteral.
 */
package kodo.ide.query;

import java.util.Iterator;
import java.util.Map;

import kodo.kernel.Query;

/**
 * Generates the java source that runs a query: its candidate class and each parameter with its
 * value.
 */
public class QueryCodeGenerator
{
    public static StringBuffer getCode(Query q, Map params)
    {
        // Nested class names use '.' in source, so QueryTabsTest$Part becomes QueryTabsTest.Part.
        String candidate = q.getCandidateType().getName().replace('$', '.');
        StringBuffer buf = new StringBuffer();
        buf.append("// Runs the query on instances of ").append(candidate).append('\n');
        buf.append("Map params = new HashMap();\n");
        // Lines come out in the map's own iteration order.
        for (Iterator i = params.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry entry = (Map.Entry) i.next();
            buf.append("params.put(").append(toLiteral(entry.getKey())).append(", ")
                .append(toLiteral(entry.getValue())).append(");\n");
        }
        buf.append("Query query = broker.newQuery(").append(candidate).append(".class);\n");
        buf.append("Object results = query.execute(params);\n");
        return buf;
    }

    /**
     * The java literal of a parameter value.
     */
    private static String toLiteral(Object val)
    {
        if (val instanceof String || val instanceof Character)
        {
            String quote = (val instanceof String) ? "\"" : "'";
            // Backslashes are doubled before quotes and newlines are escaped, because doing it the
            // other way round would double the backslashes just added: a"b becomes "a\"b", and a\b
            // becomes "a\\b".
            return quote + val.toString().replace("\\", "\\\\").replace(quote, "\\" + quote)
                .replace("\n", "\\n") + quote;
        }
        if (val instanceof Long)
        {
            // Without the suffix a long beyond int range would not compile: 5 becomes 5L.
            return val + "L";
        }
        // Other values use their string form; null becomes null and Integer 4 becomes 4.
        return String.valueOf(val);
    }
}
