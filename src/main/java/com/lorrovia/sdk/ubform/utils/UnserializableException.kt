package com.lorrovia.sdk.ubform.utils

/** Stored targeting options that no longer read back (written by another version of their classes). */
internal class UnserializableException : Exception()
