/*
 * Binds job search entities into Room INSERT OR REPLACE statements for two tables, chosen by
 * statementType: 0 writes a JobSearchRequestDatabaseModel and any other value writes a
 * JobSearchFilterDatabaseModel. createQuery and bind must agree, since bind fills the placeholders
 * by position in the column order the SQL lists. The owning JobSearchRequestDao is kept so bind
 * can reach its converter. Callers acquire a statement from the adapter, bind one model, execute
 * it, then release it.
 */
package app.jobsearch.cleanup;

import com.telrorix.app.jobSearch.database.JobSearchRequestDatabase;

import androidx.room.EntityInsertionAdapter;

import app.jobsearch2.LocationScope;
import app.jobsearch2.SortOrder;
import app.jobsearch2.JobSearchFilterItem;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class JobSearchInsertAdapter extends EntityInsertionAdapter {
    /**
     * Selects both the SQL and the binding path; one value drives both, so a model of the other
     * type passed to bind fails the cast with ClassCastException.
     */
    public final int statementType;
    public final JobSearchRequestDao dao;

    public JobSearchInsertAdapter(JobSearchRequestDao jobSearchRequestDao, JobSearchRequestDatabase jobSearchDatabase, int statementType) {
        super(jobSearchDatabase);
        this.statementType = statementType;
        this.dao = jobSearchRequestDao;
    }

    @Override
    public final String createQuery() {
        switch (this.statementType) {
            case 0:
                // INSERT OR REPLACE means a row whose key collides with an existing row replaces
                // it instead of failing.
                return "INSERT OR REPLACE INTO `JobSearchRequestDatabaseModel` (`jobSearchRequestId`,`keyword`,`locationKeyword`,`latitude`,`longitude`,`radius`,`radiusUnit`,`page`,`sortBy`,`searchLocation`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `JobSearchFilterDatabaseModel` (`jobSearchFilterId`,`jobSearchRequestOwnerId`,`name`,`displayName`,`item`) VALUES (?,?,?,?,?)";
        }
    }

    /**
     * Placeholders are 1-based and follow the column list of createQuery; each nullable field
     * binds SQL NULL when null, because bindString and bindLong need a value.
     */
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        JobSearchRequestDao jobSearchRequestDao = this.dao;
        switch (this.statementType) {
            case 0:
                JobSearchRequestDatabaseModel jobSearchRequestDatabaseModel = (JobSearchRequestDatabaseModel) obj;
                Long jobSearchRequestId = jobSearchRequestDatabaseModel.jobSearchRequestId;
                if (jobSearchRequestId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, jobSearchRequestId.longValue());
                }
                String keyword = jobSearchRequestDatabaseModel.keyword;
                if (keyword == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, keyword);
                }
                String locationKeyword = jobSearchRequestDatabaseModel.locationKeyword;
                if (locationKeyword == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, locationKeyword);
                }
                // Latitude, longitude, radius and page are primitives, so they always bind a
                // value; radius and page widen from int to long for bindLong.
                supportSQLiteStatement.bindDouble(4, jobSearchRequestDatabaseModel.latitude);
                supportSQLiteStatement.bindDouble(5, jobSearchRequestDatabaseModel.longitude);
                supportSQLiteStatement.bindLong(6, (long) jobSearchRequestDatabaseModel.radius);
                String radiusUnit = jobSearchRequestDatabaseModel.radiusUnit;
                if (radiusUnit == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, radiusUnit);
                }
                supportSQLiteStatement.bindLong(8, (long) jobSearchRequestDatabaseModel.page);
                jobSearchRequestDao.converter.getClass();
                // Enums are stored by constant name, so renaming a SortOrder constant would stop
                // stored values matching any constant.
                SortOrder sortBy = jobSearchRequestDatabaseModel.sortBy;
                Intrinsics.checkNotNullParameter(sortBy, "value");
                String sortByName = sortBy.name();
                if (sortByName == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, sortByName);
                }
                jobSearchRequestDao.converter.getClass();
                // LocationScope is stored the same way, by constant name, into column 10, the last
                // placeholder, after which bind returns.
                LocationScope searchLocation = jobSearchRequestDatabaseModel.searchLocation;
                Intrinsics.checkNotNullParameter(searchLocation, "value");
                String searchLocationName = searchLocation.name();
                if (searchLocationName == null) {
                    supportSQLiteStatement.bindNull(10);
                    return;
                } else {
                    supportSQLiteStatement.bindString(10, searchLocationName);
                    return;
                }
            default:
                // Filter path: the cast assumes a non-zero statementType was given a filter model.
                JobSearchFilterDatabaseModel jobSearchFilterDatabaseModel = (JobSearchFilterDatabaseModel) obj;
                Integer jobSearchFilterId = jobSearchFilterDatabaseModel.jobSearchFilterId;
                if (jobSearchFilterId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    // The Integer id widens to long; null leaves the column NULL.
                    supportSQLiteStatement.bindLong(1, (long) jobSearchFilterId.intValue());
                }
                Long jobSearchRequestOwnerId = jobSearchFilterDatabaseModel.jobSearchRequestOwnerId;
                if (jobSearchRequestOwnerId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, jobSearchRequestOwnerId.longValue());
                }
                String filterName = jobSearchFilterDatabaseModel.name;
                if (filterName == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, filterName);
                }
                String displayName = jobSearchFilterDatabaseModel.displayName;
                if (displayName == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, displayName);
                }
                jobSearchRequestDao.converter.getClass();
                JobSearchFilterItem item = jobSearchFilterDatabaseModel.item;
                Intrinsics.checkNotNullParameter(item, "value");
                // The item is flattened to value and displayValue joined by one comma; for value
                // "ft" and displayValue "Full time", column 5 gets "ft,Full time".
                // JobSearchRequestDao.fillFiltersByRequestId splits on commas and needs exactly
                // two parts, so a comma inside either part reads back as two empty strings.
                String itemValue = item.value + "," + item.displayValue;
                if (itemValue == null) {
                    supportSQLiteStatement.bindNull(5);
                    return;
                } else {
                    supportSQLiteStatement.bindString(5, itemValue);
                    return;
                }
        }
    }
}
