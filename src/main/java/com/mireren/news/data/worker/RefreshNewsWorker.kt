/*
 * Runs one news refresh as a WorkManager job and maps the repository's Result onto success or
 * failure, never returning a retry result.
 */
package com.mireren.news.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.NewsRepository

class RefreshNewsWorker(
    context: Context,
    parameters: WorkerParameters,
    val newsRepository: NewsRepository
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result = newsRepository.refresh().fold(
        onSuccess = { Result.success() },
        onFailure = { Result.failure() }
    )
}
