package com.melraro.common.ui

/**
 * The single-fragment host with a toolbar (layout activity_coordinator: fragment_container and
 * job_search_tb); subclasses supply createFragment().
 */
typealias CoordinatorActivity = com.telrorix.app.jobs.custom.JobSearchCoordinatorActivity
