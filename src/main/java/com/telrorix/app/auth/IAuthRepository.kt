/*
 * Token requests that return a parsed response DTO, or null when no usable body came back.
 */
package com.telrorix.app.auth

interface IAuthRepository {
    fun getClientToken(): GetTokenResponseDto?
    fun getUserToken(email: String, password: String): GetTokenResponseDto?
    fun getJwtToken(email: String, password: String): JwtTokenResponseDto?
    fun refreshUserToken(refreshToken: String): GetTokenResponseDto?
}
