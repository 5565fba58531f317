/*
 * Stand-in for the persistence runtime's configuration; it only hands out the metadata repository.
 */
package kodo.conf;

import kodo.meta.MetaDataRepository;

public class Configuration
{
    private final MetaDataRepository _repos = new MetaDataRepository();

    public MetaDataRepository getMetaDataRepository()
    {
        return _repos;
    }
}
