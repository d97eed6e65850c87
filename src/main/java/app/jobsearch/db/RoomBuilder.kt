/*
 * Assembles the job search request Room database by hand. It settles the query and transaction
 * executors and the journal mode, packs them into a DatabaseConfiguration, then loads the
 * generated implementation class by reflection and wires the configuration into it. Along the way
 * it checks that every required auto migration spec and type converter is found in the supplied
 * lists and that every supplied one is used, failing with IllegalArgumentException otherwise. Only
 * the two executor fields are mutable, so they must be set before build().
 */
package app.jobsearch.db

import android.app.ActivityManager
import android.content.Context
import androidx.room.RoomDatabase.MigrationContainer
import com.telrorix.app.jobSearch.database.JobSearchRequestDatabase
import concurrent.ExecutorWrapper
import executor.TaskExecutors
import sqlite.OpenHelperFactory
import java.util.BitSet
import java.util.concurrent.Executor

class RoomBuilder(val context: Context) {
    val databaseClass = JobSearchRequestDatabase::class.java
    val databaseName = "job_search_request_database"
    /**
     * These lists start empty. Unless a caller adds entries before build(), the generated database
     * must require no type converters and no auto migration specs, or the lookups below fail.
     */
    val callbacks = ArrayList<Any>()
    val typeConverters = ArrayList<Any>()
    val autoMigrationSpecs = ArrayList<Any>()

    // 1 is resolved by device memory to 2 (no write-ahead logging) or 3 (write-ahead logging)
    val journalMode = 1
    var queryExecutor: Executor? = null
    var transactionExecutor: Executor? = null
    val multiInstanceInvalidation: Boolean = true
    /**
     * This is set to -1 in init, so the auto-closing check in build() is skipped.
     */
    val autoCloseTimeout: Long
    val migrationContainer: MigrationContainer
    val migrationNotRequiredFrom: MutableSet<Int> = LinkedHashSet()


    init {
        autoCloseTimeout = -1
        migrationContainer = MigrationContainer(1)
    }

    fun build(): GeneratedDatabase {
        // Missing executors borrow from each other. When both are null, both get the IO executor;
        // when only one is set, the other receives it; when both are set, they are kept as they
        // are.
        if (queryExecutor == null && transactionExecutor == null) {
            transactionExecutor = TaskExecutors.ioExecutor
            queryExecutor = transactionExecutor
        } else if (queryExecutor != null && transactionExecutor == null) {
            transactionExecutor = queryExecutor
        } else if (queryExecutor == null) {
            queryExecutor = transactionExecutor
        }
        val factory = OpenHelperFactory()
        if (autoCloseTimeout > 0) {
            if (databaseName != null) {
                throw IllegalArgumentException("Required value was null.")
            }
            throw IllegalArgumentException("Cannot create auto-closing database for an in-memory database.")
        }
        var resolvedJournalMode = journalMode
        if (resolvedJournalMode == 1) {
            val activityManager = context.getSystemService("activity") as ActivityManager
            resolvedJournalMode = if (!activityManager.isLowRamDevice) 3 else 2
        }
        // The configuration carries the resolved journal mode and executors. requireNotNull throws
        // if an executor is still null after the step above.
        val config = DatabaseConfiguration(
            context,
            databaseName,
            factory,
            migrationContainer,
            callbacks,
            resolvedJournalMode,
            requireNotNull(queryExecutor),
            requireNotNull(transactionExecutor),
            multiInstanceInvalidation,
            migrationNotRequiredFrom,
            typeConverters,
            autoMigrationSpecs,
        )
        // The implementation name is derived by stripping the package and its dot, turning the
        // remaining dots of nested classes into underscores and appending _Impl. For example,
        // Outer.Inner in package p becomes p.Outer_Inner_Impl, and this class becomes
        // JobSearchRequestDatabase_Impl in its own package.
        val packageName = databaseClass.getPackage()!!.name
        var implName = databaseClass.canonicalName!!
        if (packageName.isNotEmpty()) {
            implName = implName.substring(packageName.length + 1)
        }
        implName = implName.replace('.', '_') + "_Impl"
        // The class is initialized through the database class's own loader and created with its
        // no-argument constructor. Each reflective failure is rethrown as a RuntimeException
        // carrying only a message.
        val instance: Any = try {
            val db = Class.forName(
                if (packageName.isEmpty()) implName else "$packageName.$implName",
                true,
                databaseClass.classLoader
            )
            db.newInstance()
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(
                "Cannot find implementation for ${databaseClass.canonicalName}. $implName does not exist"
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot access the constructor ${databaseClass}.canonicalName")
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to create an instance of ${databaseClass}.canonicalName")
        }
        val implInstance = instance as GeneratedDatabase
        // The open helper is created from the configuration before the spec and converter checks
        // run.
        implInstance.internalOpenHelper = implInstance.createOpenHelper(config)
        val requiredAutoMigrationSpecs = implInstance.requiredAutoMigrationSpecs()
        val usedSpecs = BitSet()
        // Each required spec takes the last supplied spec assignable to it and marks that index as
        // used. With supplied specs [A, B] that both fit the same required class, B at index 1 is
        // chosen and index 0 stays unmarked, which fails the check that follows.
        for (spec in requiredAutoMigrationSpecs) {
            var foundIndex = -1
            for (index in config.autoMigrationSpecs.indices.reversed()) {
                val migrationSpec = config.autoMigrationSpecs[index]
                if (spec.isAssignableFrom(migrationSpec::class.java)) {
                    usedSpecs.set(index)
                    foundIndex = index
                    break
                }
            }

            require(foundIndex >= 0) {
                "A required auto migration spec (${spec.canonicalName}) is missing in the" +
                        " database configuration."
            }
            implInstance.specsByClass[spec] = config.autoMigrationSpecs[foundIndex]
        }
        // Every supplied spec must have been picked by some required spec, so an extra or shadowed
        // spec aborts the build.
        for (i in config.autoMigrationSpecs.indices.reversed()) {
            require(usedSpecs[i]) {
                "Unexpected auto migration specs found. Annotate AutoMigrationSpec" +
                        " implementation with @ProvidedAutoMigrationSpec annotation or remove" +
                        " this spec from the builder."
            }
        }
        for (autoMigration in implInstance.unusedAutoMigrationSpecs(implInstance.specsByClass)) {
            // Any auto migration returned here is rejected
            throw NullPointerException()
        }
        GeneratedDatabase.findDelegate(WrappedOpenHelper::class.java, implInstance.openHelper)
        val autoCloser = GeneratedDatabase.findDelegate(
            AutoCloser::class.java, implInstance.openHelper
        )
        val autoCloseHelper = implInstance.autoCloseHelper

        if (autoCloser != null) {
            // No auto-closer is available to hand over here
            throw NullPointerException("autoCloser")
        }
        // Mode 3 is write-ahead logging
        implInstance.openHelper.setWriteAheadLoggingEnabled(config.journalMode == 3)
        implInstance.callbacks = config.callbacks
        implInstance.internalQueryExecutor = config.queryExecutor
        val executor = config.transactionExecutor
        implInstance.wrappedExecutor = ExecutorWrapper(executor, 1)
        implInstance.allowMainThreadQueries = config.allowMainThreadQueries
        // The invalidation client is created only when the configuration offers an intent, and
        // that path also requires a database name.
        config.multiInstanceIntent?.let {
            val dbName = requireNotNull(config.name)
            MultiInstanceInvalidationClient(
                config.context,
                dbName,
                it,
                autoCloseHelper,
                autoCloseHelper.database.internalQueryExecutor
            )
        }
        // This maps each class that uses converters to the converter classes it needs. Several
        // entries may need the same converter; they then reuse the same supplied instance and the
        // same bit.
        val converters: Map<Class<*>, List<Class<*>>> = implInstance.requiredTypeConverters()
        val usedConverterList = BitSet()
        for ((key, value) in converters) {
            for (converter in value) {
                var converterIndex = -1
                // Search the most recently added converters first in case of overrides.
                run {
                    var i = config.typeConverters.indices.last
                    while (i >= 0) {
                        if (converter.isAssignableFrom(config.typeConverters[i]::class.java)) {
                            usedConverterList.set(i)
                            converterIndex = i
                            break
                        }
                        i--
                    }
                }
                require(converterIndex >= 0) {
                    "A required type converter ($converter) for " +
                            "${key.canonicalName} is missing in the database configuration."
                }
                // The converter is registered under the required converter class, not under the
                // instance's own type.
                implInstance.typeConverters[converter] = config.typeConverters[converterIndex]
            }
        }
        // Check all provided converters were used.
        for (i in config.typeConverters.indices.reversed()) {
            // A supplied converter that no required class matched fails here with
            // IllegalArgumentException.
            require(usedConverterList[i]) {
                "Unexpected type converter ${config.typeConverters[i]}. " +
                        "Annotate TypeConverter class with @ProvidedTypeConverter annotation " +
                        "or remove this converter from the builder."
            }
        }
        // The returned instance has its open helper, executors, callbacks, specs and converters
        // set.
        return implInstance
    }
}
