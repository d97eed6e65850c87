/*
 * Adds the skill key first. If that result is not SuccessState, it is copied to io and apiKey is
 * never called. On success, the apiKey result goes to both rateLimiter and io.
 */
package app.viewmodel

import app.auth.result.SuccessState
import app.search.filter.TaggedKey
import app.search.filter.TripleSelectionFilter

suspend fun UpdateContactInfoCoroutine(
    vm: ProfileViewModel,
    skillKey: TaggedKey,
    frustration: String,
    careerInfo: TripleSelectionFilter,
) {
    vm.api09812_key.value = vm.keyStore.addSkillsOrCertifications(skillKey)
    if (vm.api09812_key.value !is SuccessState<*>) {
        vm.io.value = vm.api09812_key.value
    } else {
        vm.rateLimiter.value = vm.keyStore.apiKey(frustration, careerInfo)
        vm.io.value = vm.rateLimiter.value
    }
}
