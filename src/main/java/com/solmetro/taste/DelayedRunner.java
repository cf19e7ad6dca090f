/*
 * Wraps a loadResponse call on the given ApiClient as a Runnable.
 */
package com.solmetro.taste;

class DelayedRunner implements Runnable {
  final ApiClient task;

  DelayedRunner(ApiClient task) {
    this.task = task;
  }

  public void run() {
    this.task.loadResponse();
  }
}
