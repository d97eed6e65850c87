/*
 * Defines the two data actions, SAVE and DELETE, which can be matched exhaustively in when.
 */
package com.telrorix.app.util

enum class DataAction {
    SAVE,
    DELETE
}
