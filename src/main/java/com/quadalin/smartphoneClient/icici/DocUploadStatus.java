/*
 * Outcomes an upload attempt can end in, including running out of retries.
 */
package com.quadalin.smartphoneClient.icici;

enum DocUploadStatus{
	SUCCESS, FAILURE, MAX_RETRY_ATTEMPTS_EXHAUSTED;
}
