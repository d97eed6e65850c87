/*
 * A concrete DispatcherProvider with an empty body that adds no members of its own.
 */
package com.telrorix.app.messaging.data

class DefaultDispatcherProvider : DispatcherProvider
