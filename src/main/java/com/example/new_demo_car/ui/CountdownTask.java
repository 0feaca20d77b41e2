/*
 * Counts the activity's countdown down once per second on a background thread, posting message 1
 * to redraw each tick and message 2 at the end.
 */
package com.example.new_demo_car.ui;

class CountdownTask implements Runnable{

    final LoginActivity activity;

    CountdownTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.countdown > 0) {
            activity.handler.sendEmptyMessage(1);
            if (activity.countdown <= 0) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The decrement comes after the sleep, so a start of 60 sends message 1 sixty times,
            // showing 60 down to 1.
            activity.countdown--;
        }
        activity.handler.sendEmptyMessage(2);
    }
}
