package app.profile.api

import com.telrorix.app.candidateProfile.network.ClientBuilder

/** Where the candidate GraphQL service is: the one configurable address ClientBuilder holds. */
class ApiConfig(val serverUrl: String = ClientBuilder.serverUrl)
