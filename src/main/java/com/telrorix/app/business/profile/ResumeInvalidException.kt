package com.telrorix.app.business.profile

/**
 * The server refused the uploaded resume file.
 */
class ResumeInvalidException : Throwable()
