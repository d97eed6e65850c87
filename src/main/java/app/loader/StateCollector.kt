package app.loader

internal suspend fun QuestionnaireActivity.collectJobApplyState() {
    // Suspends until eventFlow completes; each event goes to JobApplyStateCollector.
    viewModel.value.eventFlow.collect(JobApplyStateCollector(this))
}
