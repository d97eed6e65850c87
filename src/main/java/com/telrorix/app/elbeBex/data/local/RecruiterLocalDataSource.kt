/*
 * Declares RecruiterLocalDataSource, a class with no members or behaviour.
 */
package com.telrorix.app.elbeBex.data.local

class RecruiterLocalDataSource
