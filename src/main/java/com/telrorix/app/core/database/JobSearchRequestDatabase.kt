package com.telrorix.app.core.database

import C2.A_2
import C2.f_2
import C2.g_2
import C2.o_2
import G2.b_2
import G2.d_2
import H2.c_2
import N1.h_2
import android.database.Cursor
import android.os.CancellationSignal
import android.os.Looper
import java.util.Collections
import java.util.concurrent.locks.ReentrantReadWriteLock
import jobsearch.JobSearchDao
import migration.MigrationHelper

abstract class JobSearchRequestDatabase {

    @Volatile
    var database: c_2? = null

    lateinit var internalQueryExecutor: h_2

    var autoMigrations: A_2? = null

    lateinit var internalOpenHelper: b_2

    var callbacks: ArrayList<Any>? = null

    /**
     * Tracker created by the subclass; it is synced when a transaction begins and its refresh is
     * scheduled once no transaction is open any more.
     */
    val invalidationTracker: o_2 = createInvalidationTracker()

    val migrationSpecs: LinkedHashMap<Class<*>, Any> = LinkedHashMap()

    val readWriteLock = ReentrantReadWriteLock()

    /**
     * Non-null while the current thread runs inside a suspending transaction.
     */
    val suspendingTransactionId = ThreadLocal<Int>()

    /**
     * Single calls are synchronized. Iterating over this map still needs a manual lock on the map.
     */
    val threadSafeMap: MutableMap<Class<*>, Any> =
        Collections.synchronizedMap(mutableMapOf())

    val typeConverters: LinkedHashMap<Class<*>, Any> = LinkedHashMap()

    /**
     * @return The open helper managed by this database instance.
     */
    val openHelper: b_2
        get() = internalOpenHelper

    abstract fun clearAllTables()

    /**
     * Asserts that we are not on the main thread.
     */
    fun assertNotMainThread() {
        // Threads are compared by identity. On the main thread this throws IllegalStateException
        // instead of blocking the UI.
        check(Looper.getMainLooper().thread !== Thread.currentThread()) { "Cannot access database on the main thread since it may potentially lock the UI for a long period of time." }
    }

    /**
     * Asserts that we are not on a suspending transaction coroutine context.
     *
     * @throws IllegalStateException If called within a suspending transaction coroutine context.
     */
    fun assertNotSuspendingTransaction() {
        // Passes when x0().Q() is true or this thread has no suspending transaction id set.
        // Otherwise it throws IllegalStateException.
        check(openHelper.x0().Q() || suspendingTransactionId.get() == null) {
            "Cannot access database on a different coroutine context inherited from a suspending transaction."
        }
    }

    /**
     * Queries the database and returns the cursor.
     *
     * @param query The SQL query statement.
     * @return [Cursor] from the query result.
     * @param cancellationSignal A signal to cancel the operation in progress, or `null`.
     */
    fun query(query: d_2,
              cancellationSignal: CancellationSignal?): Cursor {
        assertNotMainThread()
        assertNotSuspendingTransaction()
        // Only a non-null signal can cancel the query mid-run. Otherwise the overload without a
        // signal is used.
        return if (cancellationSignal != null) {
            openHelper.x0().E(query, cancellationSignal)
        } else {
            openHelper.x0().M(query)
        }
    }


    fun setTransactionSuccessful() {
        openHelper.x0().l0()
    }


    abstract fun createOpenHelper(config: f_2,): b_2

    /**
     * Called from the base-class initializer of invalidationTracker, before any subclass
     * constructor body runs, so it must not rely on subclass fields.
     */
    abstract fun createInvalidationTracker(): o_2

    open fun getRequiredTypeConverters(): Map<Class<*>, Any> = emptyMap()

    /**
     * Auto migrations for the given specs; none by default.
     */
    open fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<Any> = emptyList()


    open fun getRequiredAutoMigrationSpecs(): Set<Class<*>> = emptySet()


    abstract fun createMigrationHelper(): MigrationHelper

    abstract fun jobSearchDao(): JobSearchDao

    /**
     * Ends the current transaction. When no transaction is left open, a refresh of the
     * invalidation tracker is scheduled once on the query executor.
     */
    fun refreshInvalidationTracker() {
        openHelper.x0().m()
        if (!openHelper.x0().Q()) {
            val tracker = invalidationTracker
            // compareAndSet lets only one refresh be queued while f is true. Several transactions
            // ending before it runs queue nothing more.
            if (tracker.f.compareAndSet(false, true)) {
                tracker.a.internalQueryExecutor.execute(tracker.m)
            }
        }
    }

    /**
     * Syncs the invalidation tracker with the database and begins a transaction.
     */
    fun beginTransaction() {
        assertNotMainThread()
        assertNotMainThread()
        val database = openHelper.x0()
        // The tracker is synced on this database before the transaction is begun on it.
        invalidationTracker.d(database)
        if (database.g0()) {
            database.m0()
        } else {
            database.n()
        }
    }

    companion object {

        /**
         * Volatile so an instance set on one thread is seen by others without locking.
         */
        @Volatile
        @JvmField
        var INSTANCE: JobSearchRequestDatabase? = null

        /**
         * Returns [instance] or the open helper it wraps that is of type [klass], or `null`.
         */
        @JvmStatic
        fun findWrappedInstance(klass: Class<*>,
                                instance: b_2): Any? {
            // Unwraps g_2 layers through a() until one matches klass. For example, a g_2 wrapping
            // a matching helper returns that inner helper. A non-g_2 mismatch ends with null.
            return if (klass.isInstance(instance)) {
                instance
            } else if (instance is g_2) {
                findWrappedInstance(klass, instance.a())
            } else {
                null
            }
        }
    }
}
