/*
 * Repository that keeps a paging loader and a network data source for tech news.
 */
package app.technews;

import kotlin.jvm.internal.Intrinsics;
import app.technews3.TechNewsLoader;
import app.technews3.TechNewsNetworkDataSource;

public final class TechNewsRepositoryImpl implements TechNewsRepository {

    public final TechNewsLoader pagingSource;

    public final TechNewsNetworkDataSource networkDataSource;

    public TechNewsRepositoryImpl(TechNewsLoader techNewsPagingSource,
                                  TechNewsNetworkDataSource techNewsNetworkDataSource) {
        // Both dependencies are checked at construction, so a null one throws at once instead of
        // failing on first use; the order of the checks decides which parameter name appears in
        // the error.
        Intrinsics.checkNotNullParameter(techNewsPagingSource, "techNewsPagingSource");
        Intrinsics.checkNotNullParameter(techNewsNetworkDataSource, "techNewsNetworkDataSource");
        this.pagingSource = techNewsPagingSource;
        this.networkDataSource = techNewsNetworkDataSource;
    }
}
