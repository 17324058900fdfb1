/*
 * UI-thread runnable that passes the submission result code to the activity's onSubmitResult.
 */
package com.games.dota.activity;

class SubmitResultTask implements Runnable {

	final SubmitRequestTask task;
	private final int resultCode;

	SubmitResultTask(SubmitRequestTask task, int resultCode) {
		this.task = task;
		this.resultCode = resultCode;
	}

	@Override
	public void run() {
		task.listener.activity.onSubmitResult(resultCode);
	}
}
