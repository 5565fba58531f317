/*
 * Stand-in for the persistence runtime's query: it selects the broker's instances of the candidate
 * class whose fields equal the parameters given by field name, or, with a result type set, their
 * simple fields' values.
 */
package kodo.kernel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kodo.meta.ClassMetaData;
import kodo.meta.FieldMetaData;

public class Query
{
    private final Broker _broker;
    private final Class _candidate;
    private Class _resultType;

    Query(Broker broker, Class candidate)
    {
        _broker = broker;
        _candidate = candidate;
    }

    public Broker getBroker()
    {
        return _broker;
    }

    public Class getCandidateType()
    {
        return _candidate;
    }

    /**
     * Null: the query returns candidate instances. Otherwise each result is an Object[] row of the
     * candidate's simple fields' values, those the SELECT reads, as a projection of them returns.
     */
    public Class getResultType()
    {
        return _resultType;
    }

    public void setResultType(Class type)
    {
        _resultType = type;
    }

    public Object execute(Map params)
    {
        FieldMetaData[] fields = getMetaData().getFields();
        List results = new ArrayList();
        for (Iterator i = _broker.getObjects().iterator(); i.hasNext();)
        {
            Object obj = i.next();
            boolean matches = _candidate.isInstance(obj);
            for (int j = 0; matches && j < fields.length; j++)
            {
                // Values compare by their text, so parameters typed in as strings match too.
                if (params.containsKey(fields[j].getName()))
                {
                    matches = String.valueOf(fields[j].getValue(obj)).equals
                        (String.valueOf(params.get(fields[j].getName())));
                }
            }
            if (matches && _resultType == null)
            {
                results.add(obj);
            }
            else if (matches)
            {
                List row = new ArrayList();
                for (int j = 0; j < fields.length; j++)
                {
                    if (fields[j].getTypeCode() < FieldMetaData.ARRAY)
                    {
                        row.add(fields[j].getValue(obj));
                    }
                }
                results.add(row.toArray());
            }
        }
        return results;
    }

    /**
     * The SQL SELECT a relational store would be sent for this query, each parameter as a "?".
     */
    public String[] getDataStoreActions(Map params)
    {
        FieldMetaData[] fields = getMetaData().getFields();
        StringBuffer select = new StringBuffer("SELECT t0.id");
        StringBuffer where = new StringBuffer();
        for (int i = 0; i < fields.length; i++)
        {
            if (fields[i].getTypeCode() < FieldMetaData.ARRAY)
            {
                select.append(", t0.").append(fields[i].getName());
            }
            if (params.containsKey(fields[i].getName()))
            {
                where.append(where.length() == 0 ? " WHERE " : " AND ");
                where.append("t0.").append(fields[i].getName()).append(" = ?");
            }
        }
        select.append(" FROM ").append(_candidate.getSimpleName()).append(" t0");
        return new String[] { select.append(where).toString() };
    }

    private ClassMetaData getMetaData()
    {
        return _broker.getConfiguration().getMetaDataRepository().getMetaData
            (_candidate, _broker.getClassLoader(), true);
    }
}
