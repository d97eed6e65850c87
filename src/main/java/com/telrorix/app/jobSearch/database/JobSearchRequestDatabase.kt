package com.telrorix.app.jobSearch.database

/**
 * This is a table name, shared by the entity and the DAO queries. Changing it points them at a
 * different table.
 */
const val JOB_SEARCH_REQUEST_DATABASE = "job_search_request_database"

/** The filters' table name, shared by the entity and the DAO queries. */
const val JOB_SEARCH_FILTER_DATABASE = "job_search_filter_database"
