/*
 * Builds profile request bodies, sends them synchronously through the injected Retrofit service,
 * and turns each HTTP response into a ProfileResponseDto. createProfile and updateResume each
 * assemble a ProfileRequestDto, prefix the token with "Bearer ", block on execute() and pass the
 * Response to readResponse, which sorts out success bodies, error bodies and empty failures. The
 * companion create() wires a Gson-backed Retrofit instance to the service. Because execute()
 * blocks the calling thread and can throw IOException, callers should run these methods on a
 * background thread.
 */
package com.telrorix.app.profile

import android.util.Log
import com.google.gson.GsonBuilder
import java.io.IOException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Implementation of [IProfileRepository] that uses Retrofit to make API calls. */
class ProfileRepository(
    private val _profileRestService: IProfileRestService,
) : IProfileRepository {
    @Throws(IOException::class)
    override fun createProfile(
        userToken: String,
        personId: Int,
        firstName: String,
        lastName: String,
        profileName: String,
        resumeName: String?,
        resumeData: String?
    ): ProfileResponseDto? {
        // Construct the request body DTO
        val profileRequestDto =
            ProfileRequestDto().apply {
                this.peopleId = personId
                this.profileName = profileName
                this.contact =
                    ProfileRequestDto.ContactDto().apply {
                        this.firstName = firstName
                        this.lastName = lastName
                    }
            }

        // Include resume upload if name and data are present
        if (!resumeName.isNullOrBlank() && !resumeData.isNullOrBlank()) {
            // The resume is attached only when both name and data are non-null and non-blank. For
            // example, a file name with an empty data string sends no resume.
            profileRequestDto.resume =
                ProfileRequestDto.ResumeDto().apply {
                    this.fileName = resumeName
                    this.resumeData = resumeData
                }
        }

        // Prepare the auth header
        val authHeader = "Bearer $userToken"

        // Execute the API call
        return readResponse(_profileRestService.createProfile(authHeader, profileRequestDto).execute())
    }

    @Throws(IOException::class)
    override fun updateResume(userToken: String, profileId: String, resumeName: String, resumeData: String): ProfileResponseDto? {
        // Only the resume is set on the body. The service states that null fields on this PUT are
        // kept, so the rest of the profile is meant to stay as it is.
        val profileRequestDto = ProfileRequestDto().apply {
            this.resume = ProfileRequestDto.ResumeDto().apply {
                this.fileName = resumeName
                this.resumeData = resumeData
            }
        }
        // Uses the same header format as createProfile, and profileId fills the path segment of
        // the PUT.
        return readResponse(_profileRestService.updateProfile("Bearer $userToken", profileId, profileRequestDto).execute())
    }

    /**
     * Has three outcomes. A 2xx response returns the converted body, which Retrofit may give as
     * null. A failure with a non-blank error body is parsed into the same DTO, so callers may
     * receive a DTO that describes an error. A failure with no error body or a blank one is logged
     * and yields null.
     */
    private fun readResponse(response: Response<ProfileResponseDto>): ProfileResponseDto? {
        // handle response; a non-blank error body is parsed into the same DTO
        val profileResponse: ProfileResponseDto? =
            if (response.isSuccessful) {
                response.body()
            } else if (response.errorBody() == null) {
                Log.e("ResponseHelper", "An unexpected error occurred while getting API response: $response")
                null
            } else {
                // string() consumes the error body stream, so it is read once here and the text is
                // reused.
                val errorJson = response.errorBody()!!.string()
                if (errorJson.isBlank()) {
                    Log.e("ResponseHelper", "An unexpected error occurred while getting API response: $response")
                    null
                } else {
                    // Malformed error JSON is not caught here; Gson's parse exception propagates
                    // to the caller.
                    GsonBuilder().create().fromJson(errorJson, ProfileResponseDto::class.java)
                }
            }

        return profileResponse
    }

    /**
     * Each call builds a new Retrofit instance and service against a fixed base URL, and returns
     * them as the interface type.
     */
    companion object {
        fun create(): IProfileRepository = ProfileRepository(Retrofit.Builder()
            .baseUrl("https://api.jobsite.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(IProfileRestService::class.java))
    }
}
