/*
 * Signals a token answer whose user_type was "customer".
 */
package com.telrorix.app.jobs.network;

public final class EmployerLoginException extends Exception{
}
